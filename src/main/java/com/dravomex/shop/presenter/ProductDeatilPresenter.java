/*
 * Fetches one product's details by id, and a list of randomly chosen recommended products, for the
 * product detail view. Both requests start from ParamUtils' common parameters, run on the io
 * scheduler and hand their data to the view on the main thread.
 */
package com.dravomex.shop.presenter;

import com.dravomex.shop.contract.ProductDetailContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ProductDeatilPresenter extends BasePresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    @Override
    public void getGoodDetails(String id) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // The id is the only added parameter; the single ShopBean result goes to updateGoodDetail.
        map.put("id", id);
        RetrofitUtils.init().getGoodDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopBean>() {
                    @Override
                    public void onSuccess(BaseRespone<ShopBean> respone) {
                        getView().updateGoodDetail(respone.getData());
                    }
                });
    }

    /**
     * 获取随机商品列表
     */
    @Override
    public void getRecommandList() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // No extra parameters are added: the random recommendation endpoint gets only the common
        // map, and the returned list goes to updateRecommandList.
        RetrofitUtils.init().getRandomRecommandList(map)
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
