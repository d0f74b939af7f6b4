/*
 * Loads sign-in screen data (account, sign-in count and task list), each fetched on its own with
 * the common parameter map and delivered to the view on the main thread. A successful addSigninLog
 * triggers new fetches of the account and the sign-in count; the task list is not reloaded.
 */
package com.dravomex.mine.presenter;

import com.dravomex.mine.contract.SignInContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.mine.IntegralNumBean;
import hjt.com.base.bean.mine.SignTaskBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SignInPresenter extends BasePresenter<SignInContract.View> implements SignInContract.Presenter {

    @Override
    public void getCurrentUserAccount() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Sends no extra parameters beyond the common map.
        RetrofitUtils.init().getCurrentUserAccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CurrentUserAccountBean>() {
                    @Override
                    public void onSuccess(BaseRespone<CurrentUserAccountBean> respone) {
                        getView().updateUserAccount(respone.getData());
                    }
                });
    }

    @Override
    public void findSigninCount() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().findSigninCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IntegralNumBean>() {
                    @Override
                    public void onSuccess(BaseRespone<IntegralNumBean> respone) {
                        getView().updateSignNum(respone.getData());
                    }
                });
    }

    @Override
    public void getTaskNum() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().getTaskNum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SignTaskBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<SignTaskBean>> respone) {
                        // The list goes to the view unchanged, so empty or null data reaches it as
                        // it came.
                        getView().updateTask(respone.getData());
                    }
                });
    }

    @Override
    public void addSigninLog() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().addSigninLog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // These are two separate requests, so their view updates may arrive in
                        // either order.
                        getCurrentUserAccount();
                        findSigninCount();
                    }
                });
    }
}
