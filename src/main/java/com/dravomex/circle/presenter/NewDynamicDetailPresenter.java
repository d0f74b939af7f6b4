/*
 * Backs a dynamic detail screen: it fetches one dynamic by id, pages through its comment list,
 * sends a thumbup and calls editFans for a user. Each call builds on the map from
 * ParamUtils.getNormalParamsMap, runs the RetrofitUtils request on the IO scheduler and delivers
 * the result to the view on the main thread. thumbup and editFans report a boolean outcome to the
 * view, true from onSuccess and false from onOtherCodeResult after the response message is shown.
 */
package com.dravomex.circle.presenter;

import com.dravomex.circle.contract.NewDynamicDetailContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.CommentBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class NewDynamicDetailPresenter extends BasePresenter<NewDynamicDetailContract.View> implements NewDynamicDetailContract.Presenter {

    @Override
    public void getDynamicDetail(String id) {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        // The same id key is used by getAnswerList, so both requests are keyed by the one dynamic
        // id.
        normalParamsMap.put("id",id);
        RetrofitUtils.init().dynamicDetail(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CircleListBean> (){
                    @Override
                    public void onSuccess(BaseRespone<CircleListBean> respone) {
                        getView().updateDynamicDetail(respone.getData());

                    }
                });
    }

    @Override
    public void getAnswerList(String id, String page) {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        normalParamsMap.put("id",id);
        normalParamsMap.put("page",page);
        // pageSize is fixed at 20 while page comes from the caller unchecked.
        normalParamsMap.put("pageSize","20");
        RetrofitUtils.init().getAnswerList(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CommentBean>> (){
                    @Override
                    public void onSuccess(BaseRespone<List<CommentBean>> respone) {
                        getView().updateAnswerList(respone.getData());
                    }
                });
    }

    @Override
    public void thumbup(String id) {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        // type is fixed at "5" and is the only key added to the map; the dynamic id travels as a
        // separate argument to thumbup.
        normalParamsMap.put("type", "5");
        RetrofitUtils.init().thumbup(id, normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        getView().updateThumbupRsult(true);
                    }

                    // The base handling runs first, then the server message is shown and false is
                    // reported, so a response that does not reach onSuccess still produces a call
                    // to updateThumbupRsult.
                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        super.onOtherCodeResult(respone);
                        getView().show(respone.getMsg());
                        getView().updateThumbupRsult(false);
                    }
                });
    }

    @Override
    public void editFans(String userId) {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        // userId is passed as its own argument, and the base map gets no extra keys.
        RetrofitUtils.init().editFans(userId,normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        getView().updateFollowRusult(true);
                    }

                    // Same sequence as thumbup: base handling, then the server message, then false
                    // passed to updateFollowRusult.
                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        super.onOtherCodeResult(respone);
                        getView().show(respone.getMsg());
                        getView().updateFollowRusult(false);
                    }
                });
    }
}
