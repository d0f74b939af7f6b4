/*
 * Pairs the order-detail screen's presenter requests with View callbacks. Presenter methods take
 * ids and return nothing, so loaded order data and Alipay or WeChat payment info can only reach
 * the screen through the View's update methods.
 */
package com.dravomex.mine.contract;

import com.tong.lib.mvp.IBaseView;

import hjt.com.base.bean.mine.OrderDetailBean;
import hjt.com.base.bean.shop.AliPayBean;
import hjt.com.base.bean.shop.WXPayBean;

public interface OrderDetailContract {
    interface Presenter {
        /**
         * Stock and price are passed as strings, alongside the spec and product ids.
         */
        void addShopCart(String specId, String productCartStock, String productId, String productCartPrice);

        void closeOder(String orderId);

        void finishOrder(String orderId);

        void delOrder(String orderId);

        /**
         * 获取支付宝支付信息
         * */
        void getAliPayInfo(String orderId);
        /**
         * 获取微信支付信息
         */
        void getWXPayInfo(String orderId);

        /**
         * 获取订单详情
         * */
        void getOrderDetail(String orderId);

    }

    interface View extends IBaseView{

        /***
         * 更新支付宝支付信息
         */
        void updateAlipayInfo(AliPayBean aliPayBean);
        /**
         * 更新微信支付信息
         */
        void updateWXPayInfo(WXPayBean wxPayBean);
        /**
         * 更新订单数据
         * */
        void updateOrderDetail(OrderDetailBean orderDetailBean);

    }
}
