/*
 * Cart screen contract: the presenter loads the cart, loads recommendations and deletes a cart
 * entry by id string, and the View receives cart shops and recommended ShopBeans.
 */
package com.dravomex.shop.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.bean.shop.ShopCartBean;

import java.util.List;

public interface ShopppingCartContract {
    interface View extends IBaseView {
        void updateCartList(List<ShopCartBean> list);

        void updateRecommandList(List<ShopBean> list);
    }

    interface Presenter {
        void getShopCartList();

        void getRecommandList();

        void delShopCart(String id);
    }
}
