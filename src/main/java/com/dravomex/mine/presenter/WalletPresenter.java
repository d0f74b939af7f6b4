/*
 * Backs the wallet screen: it loads account data and continued-launch data, checks whether WeChat
 * is bound, and sends two kinds of withdrawal. Each call builds the common parameter map, runs on
 * the io scheduler and answers on the main thread. Both withdrawals show the server message on
 * success and on other result codes, and on success fetch the account and continued-launch data
 * again through this presenter's own methods.
 */
package com.dravomex.mine.presenter;

import com.dravomex.mine.contract.WalletContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.mine.UserContinuedBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {

    @Override
    public void getCurrentUserAccount() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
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
    public void findUserLaunchContinued() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().findUserLaunchContinued(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserContinuedBean>() {
                    @Override
                    public void onSuccess(BaseRespone<UserContinuedBean> respone) {
                        getView().updateUserContinue(respone.getData());
                    }
                });
    }

    @Override
    public void checkBindWechat() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().checkBindWechat(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(BaseRespone<Boolean> respone) {
                        // The Boolean is passed through unchanged, so null data reaches the view
                        // as null.
                        getView().isBindWechat(respone.getData());
                    }
                });
    }

    @Override
    public void activityWithdraw(String pay) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // The argument named pay is sent as "type" here but as "amount" in ordinaryWithdraw, so
        // the same parameter name carries different values in the two calls.
        map.put("type", pay);
        RetrofitUtils.init().activityWithdraw(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // The text shown comes from the response message as-is, not from the app.
                        getView().show(respone.getMsg());
                        //刷新账户信息，刷新连续打开信息
                        getCurrentUserAccount();
                        findUserLaunchContinued();
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        super.onOtherCodeResult(respone);
                        // super runs first, then the server message is shown, so a response with
                        // another code still displays the message it carries.
                        getView().show(respone.getMsg());
                    }
                });
    }

    @Override
    public void ordinaryWithdraw(String pay) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Here pay is the withdrawal amount string, sent without parsing or range checks.
        map.put("amount", pay);
        RetrofitUtils.init().ordinaryWithdraw(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // Same success handling as activityWithdraw: show the message, then fetch
                        // both data sets again.
                        getView().show(respone.getMsg());
                        //刷新账户信息，刷新连续打开信息
                        getCurrentUserAccount();
                        findUserLaunchContinued();
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        super.onOtherCodeResult(respone);
                        // As in activityWithdraw, the message of a reply with another code is
                        // shown after BaseObserver's own handling.
                        getView().show(respone.getMsg());
                    }
                });
    }
}
