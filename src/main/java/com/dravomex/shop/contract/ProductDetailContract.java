/*
 * Product-detail contract: the presenter fetches one good by id and a recommendation list, and the
 * View receives a single ShopBean and a list of them.
 */
package com.dravomex.shop.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.shop.ShopBean;

import java.util.List;

public interface ProductDetailContract {
    interface View extends IBaseView {
        void updateGoodDetail(ShopBean shopBean);
        void updateRecommandList(List<ShopBean> list);
    }

    interface Presenter {
        void getGoodDetails(String id);
        void getRecommandList();
    }
}
