/*
 * Splits the confirm-order flow into presenter requests and View callbacks. The requests cover
 * addresses, goods confirmation by ids, two kinds of payment info and the current account. The
 * callbacks receive address lists, cart shops, payment beans and account data.
 */
package com.dravomex.shop.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.shop.AddressBean;
import hjt.com.base.bean.shop.AliPayBean;
import hjt.com.base.bean.shop.ShopCartBean;
import hjt.com.base.bean.shop.WXPayBean;

import java.util.List;

public interface ConfirmOrderContract {
    interface View extends IBaseView {
        void updateConfirmGoods(List<ShopCartBean> list);

        void updateAddress(List<AddressBean> list);

        void updateWXPayInfo(WXPayBean wxPayBean);

        void updateAlipayInfo(AliPayBean aliPayBean);

        void updateIntegral(CurrentUserAccountBean currentUserAccountBean);
    }

    interface Presenter {
        void findShopUserAddress();

        void confirmGoods(String goodsIds);

        /**
         * Both payment requests take the same five arguments: address id, goods ids, integral
         * amount, a validateUse flag and a coupon id.
         */
        void getWXPayInfo(String userAdressId, String goodsIds, String integral, boolean validateUse, String couponId);

        void getAliPayInfo(String userAdressId, String goodsIds, String integral, boolean validateUse, String couponId);

        void getCurrentUserAccount();
    }
}
