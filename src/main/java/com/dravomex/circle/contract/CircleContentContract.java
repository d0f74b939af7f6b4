/*
 * Declares the circle feed's MVP pair. Presenter methods start loads for banners, hot topics, feed
 * pages, followed users and a top dynamic, and View methods take each loaded result. All request
 * arguments, including page numbers, are strings.
 */
package com.dravomex.circle.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.HotTopicBean;

import java.util.List;

/**
 * Contract for the circle feeds (home and follow). The presenter fetches data, and each result
 * comes back through the matching View update.
 */
public interface CircleContentContract {
    interface View extends IBaseView {
        void updateBanner(List<BannerBean> bannerList);

        void updateHot(List<HotTopicBean> list);

        void updateCicleList(List<CircleListBean> list);

        void updateRecommand(List<CircleListBean.UserBean> list);

        void updateTopDynamic(CircleListBean data);
    }

    interface Presenter {
        void getBanner();

        void getHotTopic();

        /**
         * orderBy, petType and typeId filter the feed; page is the page number as text.
         */
        void getCircleList(String orderBy, String petType, String typeId, String page);

        /**
         * The follow feed takes only a page and no filters.
         */
        void getCircleFollowList(String page);

        void findDynamicByIdsToMap(String dynamicIds);

        void getFollowUser();

        void getPetList();

        void findTopDynamic();
    }
}
