/*
 * Declares the ranking screen's MVP pair. PopularityListActivity starts the three loads on open
 * and on refresh, and calls editFans from a podium follow tap.
 */
package com.dravomex.circle.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.HotUserBean;

import java.util.List;

/**
 * Contract for the popularity ranking: the ranked users, the cover of the ranking and the hot
 * dynamics.
 */
public interface PopularityListContract {
    interface View extends IBaseView {
        void updateHotUser(List<HotUserBean> list);

        void updateCover(HotUserBean bean);

        void updateHotDynmict(List<CircleListBean> list);
    }

    interface Presenter {
        /**
         * PopularityListActivity passes "0" as type.
         */
        void hotUserList(String type);

        void getRankCover();

        void hotDynamicList();

        void editFans(String userId);
    }
}
