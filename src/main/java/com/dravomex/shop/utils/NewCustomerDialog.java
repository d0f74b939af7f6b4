/*
 * Decides, for a logged-in user, whether to show the new-customer gift dialog, and reports whether
 * every new-customer coupon has been received. The constructor starts a coupon query; the response
 * counts the received coupons and shows the dialog only if none is received and the process-wide
 * "show once" flag in ShopParams is still set. The view and the dialog are built only at that
 * point, so the click handlers exist only when the dialog does.
 */
package com.dravomex.shop.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravomex.shop.R;
import com.dravomex.shop.activity.NewCustomersActivity;
import com.tong.lib.mvp.Callback;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.CouponBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class NewCustomerDialog {
    private Context mContext;
    private View view;
    private AlertDialog dialog;
    private Callback callback;
    //已经领取过了不弹出对话框，没有领取过才弹出

    public NewCustomerDialog(Context context, Callback callback) {
        this.mContext = context;
        this.callback = callback;
        // Logged-out users get no request, no dialog and no callback.
        if (ParamUtils.isLogin()) {
            findShopCoupon();
        }
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_customers, null);
        view.findViewById(R.id.tv_toGetCoupon).setOnClickListener(view -> {
            NewCustomersActivity.start(mContext);
            dialog.dismiss();
        });
        view.findViewById(R.id.img_close).setOnClickListener(view -> dialog.dismiss());
    }

    private void initDialog() {
        // Not cancelable, so the back key and outside taps do not close it; only the two buttons
        // in initView do.
        dialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .setCancelable(false)
                .show();

        StringUtil.setDialogFullScreen(dialog);
    }

    private void findShopCoupon() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("type", "1");
        //1代表新人礼券，如果当前接口所有新人都没有领取过任何一张券的时候，才往上弹新人对话框
        RetrofitUtils.init().findShopCoupon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CouponBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<CouponBean>> respone) {
                        //是否已经领取过新人券
                        List<CouponBean> list = respone.getData();
                        // num counts received coupons; a single received coupon is enough to stop
                        // the dialog.
                        int num = 0;
                        boolean isShowDialog = true;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isIsReceive()) {
                                isShowDialog = false;
                                num++;
                            }
                        }
                        // The flag is cleared before isShowDialog is checked, so after the first
                        // response the dialog is never offered again in this process, even if it
                        // was not shown. For example, if one coupon was already received, nothing
                        // shows now and nothing will show on later calls.
                        if (ShopParams.getInstance().isShowNewCustuomerDialog()) {
                            ShopParams.getInstance().setShowNewCustuomerDialog(false);
                            if (isShowDialog) {
                                initView();
                                initDialog();
                            }
                        }
                        // true is passed only when every coupon is received; an empty list also
                        // passes, because 0 equals a size of 0.
                        if (num == list.size()) {
                            //已经全部领取
                            callback.Success(true);
                        }
                    }
                });
    }


}
