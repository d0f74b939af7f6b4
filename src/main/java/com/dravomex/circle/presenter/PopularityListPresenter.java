/*
 * Supplies a popularity ranking screen with hot users, a rank cover and hot dynamics, each
 * filtered by the pet type read from the NormalParamsUtils singleton when the call is made. Every
 * request starts from ParamUtils.getNormalParamsMap, runs on the IO scheduler and has its result
 * handled on the main thread. editFans sends only the base parameters plus the user id as a
 * separate argument.
 */
package com.dravomex.circle.presenter;

import com.dravomex.circle.contract.PopularityListContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.HotUserBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class PopularityListPresenter extends BasePresenter<PopularityListContract.View> implements PopularityListContract.Presenter {

    @Override
    public void hotUserList(String type) {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        // petType is read fresh on each call, so switching the global pet type affects the next
        // request and leaves any list already shown unchanged.
        normalParamsMap.put("petType", NormalParamsUtils.getInstance().getPetType());
        // type is passed through as given, without checks.
        normalParamsMap.put("type",type);
        RetrofitUtils.init().hotUserList(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HotUserBean>> (){
                    @Override
                    public void onSuccess(BaseRespone<List<HotUserBean>> respone) {
                        getView().updateHotUser(respone.getData());
                    }
                });
    }

    @Override
    public void getRankCover() {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        // Sends the same petType filter as hotUserList and gets the same List<HotUserBean>
        // response type back.
        normalParamsMap.put("petType", NormalParamsUtils.getInstance().getPetType());
        RetrofitUtils.init().getRankCover(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HotUserBean>> (){
                    @Override
                    public void onSuccess(BaseRespone<List<HotUserBean>> respone) {
                        List<HotUserBean> data = respone.getData();
                        // Only the first user becomes the cover; an empty list leaves the view
                        // untouched.
                        if (data.size() > 0) {
                            getView().updateCover(data.get(0));
                        }

                    }
                });
    }

    @Override
    public void hotDynamicList() {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        // Uses the same petType filter as the other two list requests, with no paging keys.
        normalParamsMap.put("petType", NormalParamsUtils.getInstance().getPetType());
        RetrofitUtils.init().hotDynamicList(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CircleListBean>> (){
                    @Override
                    public void onSuccess(BaseRespone<List<CircleListBean>> respone) {
                        getView().updateHotDynmict(respone.getData());
                    }
                });
    }

    @Override
    public void editFans(String userId) {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().editFans(userId,normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {

                    }
                });
    }
}
