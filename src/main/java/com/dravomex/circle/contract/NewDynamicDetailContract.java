/*
 * Declares the dynamic detail screen's MVP pair. Each presenter call takes a string id and its
 * answer comes back through the View, with comments arriving one page at a time.
 */
package com.dravomex.circle.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.CommentBean;

import java.util.List;

/**
 * Contract for the dynamic detail screen: the dynamic, its comments page by page, likes and
 * follows. Like and follow report whether the server accepted them.
 */
public interface NewDynamicDetailContract {
    interface View extends IBaseView {
        void updateDynamicDetail(CircleListBean circleListBean);

        void updateAnswerList(List<CommentBean> dataList);

        void updateFollowRusult(boolean isSuccess);

        void updateThumbupRsult(boolean isSuccess);
    }

    interface Presenter {
        void getDynamicDetail(String id);

        /**
         * id is the dynamic's id and page is the comment page number, both as text.
         */
        void getAnswerList(String id, String page);

        void thumbup(String id);

        /**
         * userId is the author to follow or unfollow.
         */
        void editFans(String userId);
    }
}
