/*
 * Declares the topic detail MVP pair: one call loads the topic header by id, the other loads its
 * dynamics page by page.
 */
package com.dravomex.circle.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.TopicTopBean;

import java.util.List;

/**
 * Contract for the topic detail screen: the topic's header and its dynamics page by page.
 */
public interface TopicDetailContract {
    interface View extends IBaseView {
        void updateTopicTop(TopicTopBean bean);

        void updateTopicList(List<CircleListBean> list);
    }

    interface Presenter {
        void getTopicDetail(String id);

        /**
         * Takes the same four string arguments as the circle feed's getCircleList.
         */
        void getTopicList(String orderBy, String petType, String typeId, String page);
    }
}
