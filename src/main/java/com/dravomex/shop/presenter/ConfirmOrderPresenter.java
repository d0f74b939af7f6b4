/*
 * Loads the data a confirm-order screen needs and requests payment details, passing each result to
 * the view through ConfirmOrderContract. Every method starts from ParamUtils' common parameter map
 * and adds its own fields. It runs the Retrofit call on the io scheduler and handles results on
 * the main thread, where getView() must still return the attached view. The Alipay and WeChat Pay
 * requests send the same five fields and differ only in endpoint and result type. When either
 * payment request reaches onOtherCodeResult, a modal dialog says the order holds invalid items,
 * asks the user to return to the cart, and closes the screen on confirm.
 */
package com.dravomex.shop.presenter;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.dravomex.shop.contract.ConfirmOrderContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.shop.AddressBean;
import hjt.com.base.bean.shop.AliPayBean;
import hjt.com.base.bean.shop.ShopCartBean;
import hjt.com.base.bean.shop.WXPayBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {

    @Override
    public void findShopUserAddress() {
        // Only the common parameters are sent, and the returned address list goes to updateAddress
        // as received.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().findShopUserAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AddressBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<AddressBean>> respone) {
                        getView().updateAddress(respone.getData());
                    }
                });
    }

    @Override
    public void getCurrentUserAccount() {
        // The current user's account data is handed to updateIntegral as one bean.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().getCurrentUserAccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CurrentUserAccountBean>() {
                    @Override
                    public void onSuccess(BaseRespone<CurrentUserAccountBean> respone) {
                        CurrentUserAccountBean bean = respone.getData();
                        getView().updateIntegral(bean);
                    }
                });
    }

    @Override
    public void confirmGoods(String item) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // item is forwarded as given, and the list of ShopCartBean that comes back goes to
        // updateConfirmGoods.
        map.put("item", item);
        RetrofitUtils.init().confirmGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopCartBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopCartBean>> respone) {
                        getView().updateConfirmGoods(respone.getData());
                    }
                });
    }

    @Override
    public void getAliPayInfo(String addressId, String cartIds, String couponId, boolean deduction, String orderItemJson) {
        // addressId, cartIds, couponId and orderItemJson go into the map as given, and the
        // resulting AliPayBean is passed straight to updateAlipayInfo.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("addressId", addressId);
        map.put("cartIds", cartIds);
        map.put("couponId", couponId);
        // The boolean is sent as the text "true" or "false", because the parameter map holds only
        // strings.
        map.put("deduction", deduction + "");
        map.put("orderItemJson", orderItemJson);
        RetrofitUtils.init().getAliPayInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AliPayBean>() {
                    @Override
                    public void onSuccess(BaseRespone<AliPayBean> respone) {
                        getView().updateAlipayInfo(respone.getData());
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<AliPayBean> respone) {
                        // After the base handling, a dialog that cannot be cancelled by back or
                        // outside taps offers one button. Pressing it dismisses the dialog and
                        // finishes the hosting screen, which requires the view's context to be an
                        // Activity or the cast throws.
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


    /**
     * 获取微信支付信息
     */
    @Override
    public void getWXPayInfo(String addressId, String cartIds, String couponId, boolean deduction, String orderItemJson) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Same fields and string encoding as getAliPayInfo, sent to the WeChat Pay endpoint; the
        // WXPayBean result goes to updateWXPayInfo.
        map.put("addressId", addressId);
        map.put("cartIds", cartIds);
        map.put("couponId", couponId);
        map.put("deduction", deduction + "");
        map.put("orderItemJson", orderItemJson);
        RetrofitUtils.init().getWXPayInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WXPayBean>() {
                    @Override
                    public void onSuccess(BaseRespone<WXPayBean> respone) {
                        getView().updateWXPayInfo(respone.getData());
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<WXPayBean> respone) {
                        // Same blocking dialog as the Alipay path: confirming finishes the
                        // Activity behind the view's context.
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
