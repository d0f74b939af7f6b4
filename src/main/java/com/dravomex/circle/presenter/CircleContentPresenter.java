/*
 * Loads the data behind a circle content screen and hands each result to the view: banners, hot
 * topics, paged circle and follow lists, dynamics looked up by ids, followed users, and a top
 * dynamic. Every method follows one pattern: take the map from ParamUtils.getNormalParamsMap, add
 * request-specific keys, call the matching RetrofitUtils endpoint on the IO scheduler, and handle
 * onSuccess on the Android main thread by calling one method on getView(). The presenter keeps no
 * fields of its own, so calls are independent and may overlap, and results arrive in whatever
 * order the requests finish. getPetList is the exception: it chooses a navigation route from the
 * returned pet list instead of updating the view.
 */
package com.dravomex.circle.presenter;

import com.google.gson.reflect.TypeToken;
import com.dravomex.circle.contract.CircleContentContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.JsonMapper;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.HotTopicBean;
import hjt.com.base.bean.mine.PetBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CircleContentPresenter extends BasePresenter<CircleContentContract.View> implements CircleContentContract.Presenter {

    @Override
    public void getBanner() {
        // The shared parameter map is the starting point of every request here; keys put below are
        // added on top of whatever it already holds, and Map.put replaces any entry with the same
        // key.
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();

        // imgType carries three type codes as one comma-separated string, passed through as is.
        normalParamsMap.put("imgType", "8,9,10");
        RetrofitUtils.init().getBanner(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // The response data is typed Object, so it is turned back into JSON and
                        // parsed again with a TypeToken, which keeps the List<BannerBean> element
                        // type that erasure would otherwise lose.
                        List<BannerBean> list =  JsonMapper.nonEmptyMapper().fromJson(JsonMapper.nonEmptyMapper().toJson(respone.getData()), new TypeToken<List<BannerBean>>() {
                        }.getType());

                        getView().updateBanner(list);
                    }
                });
    }

    @Override
    public void getHotTopic() {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();

        // Always asks for page 1 with 10 items, so repeated calls fetch the same slice rather than
        // paging onward.
        normalParamsMap.put("page", "1");
        normalParamsMap.put("pageSize", "10");
        // petType is read from the NormalParamsUtils singleton at call time, so a changed pet type
        // affects the next request only.
        normalParamsMap.put("petType", NormalParamsUtils.getInstance().getPetType());
        RetrofitUtils.init().getHotTopic(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HotTopicBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<HotTopicBean>> respone) {
                        getView().updateHot(respone.getData());
                    }
                });
    }

    /**
     * All four arguments go into the map unchecked; only pageSize is fixed, at 20 items per page.
     */
    @Override
    public void getCircleList(String orderBy, String petType, String typeId,String page) {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();

        normalParamsMap.put("orderBy",orderBy);
        normalParamsMap.put("petType",petType);
        normalParamsMap.put("typeId", typeId);
        normalParamsMap.put("page", page);
        normalParamsMap.put("pageSize","20");
        RetrofitUtils.init().getCircleList(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CircleListBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<CircleListBean>> respone) {

                        // Same view method as getCircleFollowList and findDynamicByIdsToMap use,
                        // so the view cannot tell which request produced a given list.
                        getView().updateCicleList(respone.getData());
                    }
                });
    }

    @Override
    public void getCircleFollowList(String page) {
        // Only paging keys are added here: no orderBy, petType or typeId, unlike getCircleList.
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        normalParamsMap.put("page", page);
        normalParamsMap.put("pageSize","20");

        RetrofitUtils.init().getCircleFollowList(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CircleListBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<CircleListBean>> respone) {
                        getView().updateCicleList(respone.getData());
                    }
                });
    }

    @Override
    public void findDynamicByIdsToMap(String dynamicIds) {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();
        // All ids travel as one string under a single key; the reply is a map whose values are
        // converted into beans below.
        normalParamsMap.put("dynamicIds", dynamicIds);

        RetrofitUtils.init().findDynamicByIdsToMap(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onSuccess(BaseRespone<Map<String, Object>> respone) {

                        // Map keys are dropped, and the list order is the key set's iteration
                        // order, which depends on the Map implementation behind getData().
                        List<CircleListBean> list = new ArrayList<>();
                        Map<String, Object> data = respone.getData();
                        Set<String> strings = data.keySet();
                        Iterator<String> iterator = strings.iterator();

                        // each map value is re-serialized and parsed as a CircleListBean
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            Object o = data.get(next);
                            String s = JsonMapper.nonEmptyMapper().toJson(o);
                            list.add(JsonMapper.nonEmptyMapper().fromJson(s, CircleListBean.class));
                        }
                        // An empty map gives an empty list, which is still passed to the view.
                        getView().updateCicleList(list);
                    }
                });
    }

    @Override
    public void getFollowUser() {
        // Only the base parameters are sent; the result goes to updateRecommand rather than to any
        // circle list.
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();

        RetrofitUtils.init().getFollowUser(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CircleListBean.UserBean>> () {
                    @Override
                    public void onSuccess(BaseRespone<List<CircleListBean.UserBean>> respone) {
                        getView().updateRecommand(respone.getData());
                    }
                });
    }

    @Override
    public void getPetList() {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();

        RetrofitUtils.init().getPetList(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PetBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<PetBean>> respone) {
                        // A non-empty pet list opens the "/main/myPet" route; an empty one calls
                        // ArouterUtils.addPets with "0", an empty string and false instead. No
                        // view method is called on either branch.
                        if (respone.getData().size() > 0) {
                            ArouterUtils.navigation("/main/myPet");
                        } else {
                            ArouterUtils.addPets("0","",false);
                        }
                    }
                });
    }

    @Override
    public void findTopDynamic() {
        Map<String, String> normalParamsMap = ParamUtils.getNormalParamsMap();

        RetrofitUtils.init().findTopDynamic(normalParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CircleListBean>> () {
                    @Override
                    public void onSuccess(BaseRespone<List<CircleListBean>> respone) {
                        List<CircleListBean> data = respone.getData();
                        // Only the first dynamic reaches the view; an empty list leaves the view
                        // untouched.
                        if (data.size() > 0) {
                            getView().updateTopDynamic(data.get(0));
                        }
                    }
                });
    }
}
