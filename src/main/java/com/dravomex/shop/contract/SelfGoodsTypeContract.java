/*
 * Contract whose presenter request takes a type, brand id, keyword and sort, with the View
 * receiving results as ShopBeans.
 */
package com.dravomex.shop.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.shop.ShopBean;

import java.util.List;

public interface SelfGoodsTypeContract {
    interface View extends IBaseView {
        void updateRecommandList(List<ShopBean> list);
    }

    interface Presenter {
        void getRecommandList(int type, String branderId, String kw, String sort);
    }
}
