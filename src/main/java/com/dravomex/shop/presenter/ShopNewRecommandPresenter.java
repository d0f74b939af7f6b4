/*
 * Loads the shop recommendation screen's banner, its favorites tabs and one page of items for a
 * tab. Each method builds on ParamUtils' common parameters and delivers its result to
 * ShopNewRecommandContract.View on the main thread. findFavorites and getRecommand pass their type
 * argument back along with the data, so the view can tell which request a response answers.
 */
package com.dravomex.shop.presenter;

import com.google.gson.reflect.TypeToken;
import com.dravomex.shop.contract.ShopNewRecommandContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.JsonMapper;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.shop.ShopTabBean;
import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ShopNewRecommandPresenter extends BasePresenter<ShopNewRecommandContract.View> implements ShopNewRecommandContract.Presenter{

    @Override
    public void getBanner() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // The banner response is received as a plain Object and turned into a typed list below.
        map.put("imgType", "7");
        RetrofitUtils.init().getBanner(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // The observer is typed Object, so the data is serialized back to JSON and
                        // parsed with a TypeToken to obtain a List<BannerBean>.
                        List<BannerBean> bannerList = JsonMapper.nonEmptyMapper().fromJson(JsonMapper.nonEmptyMapper().toJson(respone.getData()), new TypeToken<List<BannerBean>>() {
                        }.getType());
                        getView().updateBanner(bannerList);
                    }
                });
    }

    @Override
    public void findFavorites(String type) {
        String petType = NormalParamsUtils.getInstance().getPetType();
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("type", type);
        // The stored pet type "0" maps to category "dog" and every other value maps to "cat"; only
        // page 1 of the tabs is requested.
        map.put("category", petType.equals("0") ? "dog" : "cat");
        map.put("pageNo", "1");
        map.put("platform", "2");
        RetrofitUtils.init().findV2Favorites(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopTabBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopTabBean>> respone) {
                        List<ShopTabBean> tabList = respone.getData();
                        getView().updateTab(tabList,type);
                    }
                });
    }

    @Override
    public void getRecommand(String pageNum , String type , String favoritesId) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // favoritesId is added only when both type and favoritesId are non-empty, and is otherwise
        // left out. For example, type "" with favoritesId "12" still omits it.
        if (!type.equals("") && !favoritesId.equals("")) {
            map.put("favoritesId" ,favoritesId);
        }
        map.put("category" ,"");
        map.put("pageNo" ,pageNum +"");
        // Fixed page size 10, empty category and platform "2", the same values the item query in
        // ShopTaoFragment sends.
        map.put("pageSize" ,"10");
        map.put("platform" ,"2");
        RetrofitUtils.init().findV2FavoritesItem(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopTaoBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopTaoBean>> respone) {
                        List<ShopTaoBean> dataList = respone.getData();
                        getView().updateRecommand(dataList,type);
                    }
                });
    }
}
