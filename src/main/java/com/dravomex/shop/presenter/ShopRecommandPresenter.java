/*
 * Loads each section of the shop recommendation screen: banners, goods categories, limited-time
 * goods, novice coupon goods, brands and paged recommendations. Every public method follows the
 * same path: it builds the shared base parameter map, adds its own filter, runs the request on the
 * IO scheduler and hands the response data to one matching update method on the attached view on
 * the Android main thread. No state is kept between calls, so the methods can be called in any
 * order and repeated for refreshes.
 */
package com.dravomex.shop.presenter;

import com.google.gson.reflect.TypeToken;
import com.dravomex.shop.contract.ShopRecommandContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.JsonMapper;

import hjt.com.base.bean.BannerBean;
import hjt.com.base.bean.mine.IntegralGoodsBean;
import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ShopRecommandPresenter extends BasePresenter<ShopRecommandContract.View> implements ShopRecommandContract.Presenter {

    @Override
    public void getBanner() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // The banner endpoint is filtered by image type; the value is sent as the string "6"
        // because the parameter map holds only strings.
        map.put("imgType", "6");
        RetrofitUtils.init().getBanner(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // The banner response is typed as Object, so the data is written back to
                        // JSON and then parsed as List<BannerBean>; the anonymous TypeToken
                        // carries the generic element type that erasure would otherwise lose.
                        List<BannerBean> list = JsonMapper.nonEmptyMapper().fromJson(JsonMapper.nonEmptyMapper().toJson(respone.getData())
                                , new TypeToken<List<BannerBean>>() {
                                }.getType());
                        // Runs on the main thread because of observeOn, so the view can touch
                        // widgets directly.
                        getView().updateBanner(list);
                    }
                });
    }

    @Override
    public void getShopGoodsType() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().getShopGoodsType(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<IntegralGoodsBean>>() {//不用管名字
                    @Override
                    public void onSuccess(BaseRespone<List<IntegralGoodsBean>> respone) {
                        getView().updateGoodsType(respone.getData());
                    }
                });
    }

    @Override
    public void getLimitTimeList() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().limitTimeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopBean>> respone) {
                        getView().updateLimitList(respone.getData());
                    }
                });
    }

    @Override
    public void getRecommandCouponList() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Uses the same endpoint as getRecommandList(int), but with this flag and no page number,
        // and the result goes to updateCouponList instead of updateRecommandList.
        map.put("noviceRecommend", "1");
        RetrofitUtils.init().getRecommandList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopBean>> respone) {
                        getView().updateCouponList(respone.getData());
                    }
                });
    }

    @Override
    public void getShopBrands() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().getShopBrands(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopBean.ShopBrandBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopBean.ShopBrandBean>> respone) {
                        // Brand results are delivered through updateSpecailList, not a method
                        // named after brands.
                        getView().updateSpecailList(respone.getData());
                    }
                });
    }

    @Override
    public void getRecommandList(int page) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // The page number is turned into a string, e.g. page 2 is sent as "2", because the map
        // holds only strings.
        map.put("page", page + "");
        RetrofitUtils.init().getRecommandList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopBean>> respone) {
                        getView().updateRecommandList(respone.getData());
                    }
                });
    }

}
