/*
 * Drives the order detail screen: each method adds its arguments to the common parameter map,
 * calls one order or payment endpoint on the io scheduler, and handles the reply on the main
 * thread. Fetched data is pushed to the view through update callbacks, while delete, close and
 * finish each end the hosting Activity and post a "mineUpdateMyOrder" EventBus message. The two
 * payment lookups share one other-code path: a non-cancelable dialog whose confirm button closes
 * the screen. Several handlers cast the view's context to Activity, so the view must be hosted by
 * one.
 */
package com.dravomex.mine.presenter;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.mine.contract.OrderDetailContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.bean.mine.OrderDetailBean;
import hjt.com.base.bean.shop.AliPayBean;
import hjt.com.base.bean.shop.WXPayBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    @Override
    public void getOrderDetail(String orderId) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("orderId", orderId);
        // Only the success path is handled here; every other outcome is left to BaseObserver.
        RetrofitUtils.init().getOrderDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(BaseRespone<OrderDetailBean> respone) {
                        getView().updateOrderDetail(respone.getData());
                    }
                });
    }

    @Override
    public void delOrder(String orderNo) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("orderNo", orderNo);
        RetrofitUtils.init().delOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    // Casts the view's context to Activity to close the screen; a context that is
                    // not an Activity would throw ClassCastException here.
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        ((Activity) getView().getContext()).finish();
                        // The string is the key that EventBus subscribers compare against, so
                        // changing it here breaks that match.
                        EventBus.getDefault().post(new MessageEvent("mineUpdateMyOrder"));
                    }
                });
    }

    @Override
    public void closeOder(String orderNo) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("orderNo", orderNo);
        // Same success handling as delOrder: close the screen and post the same key.
        RetrofitUtils.init().closeOder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        ((Activity) getView().getContext()).finish();
                        EventBus.getDefault().post(new MessageEvent("mineUpdateMyOrder"));
                    }
                });
    }

    @Override
    public void finishOrder(String orderNo) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("orderNo", orderNo);
        // Same again; the three order actions differ only in the endpoint they call.
        RetrofitUtils.init().finishOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        ((Activity) getView().getContext()).finish();
                        EventBus.getDefault().post(new MessageEvent("mineUpdateMyOrder"));
                    }
                });
    }

    @Override
    public void addShopCart(String brandId, String goodId, String num, String specsId) {
        // All four values are sent as strings exactly as given, so num is not parsed or checked;
        // "2" goes out as "2".
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("brandId", brandId);
        map.put("goodId", goodId);
        map.put("num", num);
        map.put("specsId", specsId);
        RetrofitUtils.init().addShopCart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // Moves to the cart by ARouter path instead of reporting back to the view;
                        // the path must match a registered route.
                        ARouter.getInstance().build("/shop/shoppingCart").navigation();
                    }
                });
    }

    @Override
    public void getAliPayInfo(String orderId) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("orderId", orderId);
        RetrofitUtils.init().aliPayByOrderId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AliPayBean>() {
                    @Override
                    public void onSuccess(BaseRespone<AliPayBean> respone) {
                        getView().updateAlipayInfo(respone.getData());
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<AliPayBean> respone) {
                        // super runs first so BaseObserver's own handling of the code still
                        // happens before the dialog opens.
                        super.onOtherCodeResult(respone);
                        // Because the dialog cannot be cancelled, its confirm button is the only
                        // way out, and that button finishes the Activity; the message tells the
                        // user the order holds goods that are no longer valid and to change the
                        // cart.
                        new AlertDialog.Builder(getView().getContext())
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage("您的订单中存在失效商品，请返回购物车修改")
                                .setPositiveButton("确认", (dialog, which) -> {
                                    dialog.dismiss();
                                    ((Activity) getView().getContext()).finish();
                                })
                                .show();
                    }
                });

    }

    @Override
    public void getWXPayInfo(String orderId) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("orderId", orderId);
        // Mirrors getAliPayInfo; only the endpoint, the data type and the view callback differ.
        RetrofitUtils.init().wxPayByOrderId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WXPayBean>() {
                    @Override
                    public void onSuccess(BaseRespone<WXPayBean> respone) {
                        getView().updateWXPayInfo(respone.getData());
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<WXPayBean> respone) {
                        super.onOtherCodeResult(respone);
                        new AlertDialog.Builder(getView().getContext())
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage("您的订单中存在失效商品，请返回购物车修改")
                                .setPositiveButton("确认", (dialog, which) -> {
                                    dialog.dismiss();
                                    ((Activity) getView().getContext()).finish();
                                })
                                .show();
                    }
                });
    }
}
