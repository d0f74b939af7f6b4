/*
 * Backs the shopping cart screen with three requests: the cart contents, a random recommendation
 * list shown beside the cart, and the deletion of one cart entry. Each one builds the shared base
 * parameter map, runs on the IO scheduler and reports back on the Android main thread. Only the
 * two list requests call back into the view; the deletion reports nothing to it.
 */
package com.dravomex.shop.presenter;

import com.dravomex.shop.contract.ShopppingCartContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.bean.shop.ShopCartBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ShoppingCartPresenter extends BasePresenter<ShopppingCartContract.View> implements ShopppingCartContract.Presenter {
    @Override
    public void getShopCartList() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Asks for up to 100 cart entries in a single request; no page number is sent, so entries
        // beyond that size are not fetched here.
        map.put("pageSize", "100");
        RetrofitUtils.init().getShopCartList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopCartBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopCartBean>> respone) {
                        getView().updateCartList(respone.getData());
                    }
                });
    }

    @Override
    public void getRecommandList() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Uses the random recommendation endpoint, which takes no extra parameters beyond the base
        // map.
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

    @Override
    public void delShopCart(String id) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("id", id);
        RetrofitUtils.init().delShopCart(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    // The success response is ignored, so the view is not refreshed by this call;
                    // any update of the shown cart list has to be triggered by the caller.
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                    }
                });
    }

}
