/*
 * Submits a report built from five caller-supplied fields and, on success, shows a message and
 * closes the current screen. The request runs on the IO scheduler and its result is handled on the
 * main thread.
 */
package com.dravomex.circle.presenter;

import android.app.Activity;

import com.dravomex.circle.contract.ReportContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {
    @Override
    public void report(String category, String remarks, String relatPic, String linkId, String reportType) {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        // Each of the five values goes into the base map unchecked, under its own key.
        normalParamsMap.put("category", category);
        normalParamsMap.put("remarks",remarks);
        normalParamsMap.put("relatPic", relatPic);
        normalParamsMap.put("linkId", linkId);
        normalParamsMap.put("reportType", reportType);

        RetrofitUtils.init().report(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // Closing the screen casts the view's context to Activity, so this only
                        // works when the view is backed by an Activity; any other context type
                        // makes the cast throw a ClassCastException.
                        getView().show("提交成功");
                        ((Activity)getView().getContext()).finish();
                    }
                });
    }
}
