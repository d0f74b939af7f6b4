/*
 * Loads a topic's header data by id and a paged list of dynamics, passing each result to the view
 * on the main thread after a request on the IO scheduler. The two calls are independent and update
 * separate parts of the view.
 */
package com.dravomex.circle.presenter;

import com.dravomex.circle.contract.TopicDetailContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.TopicTopBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class TopicDetailPresenter extends BasePresenter<TopicDetailContract.View> implements TopicDetailContract.Presenter {

    @Override
    public void getTopicDetail(String id) {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        // The topic id is the only key added to the base map.
        normalParamsMap.put("id",id);
        RetrofitUtils.init().getTopicDetail(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TopicTopBean> () {
                    @Override
                    public void onSuccess(BaseRespone<TopicTopBean> respone) {

                        getView().updateTopicTop(respone.getData());
                    }
                });

    }

    @Override
    public void getTopicList(String orderBy, String petType, String typeId, String page) {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();

        normalParamsMap.put("orderBy",orderBy);
        normalParamsMap.put("petType",petType);
        normalParamsMap.put("typeId", typeId);
        normalParamsMap.put("page", page);
        normalParamsMap.put("pageSize","20");
        // Uses the same getCircleList endpoint and the same keys as
        // CircleContentPresenter.getCircleList, including the fixed pageSize of 20; only the view
        // callback differs, so a change to the request shape belongs in both places.
        RetrofitUtils.init().getCircleList(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CircleListBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<CircleListBean>> respone) {

                        // Results go to updateTopicList rather than to a circle-list update, so
                        // this screen's list is filled independently of the circle content screen.
                        getView().updateTopicList(respone.getData());
                    }
                });
    }
}
