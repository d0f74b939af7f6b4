/*
 * Holds process-wide shop state in one lazily created instance: the tab lists for dogs and cats,
 * the layout state for the top tabs and a flag that allows the new-customer dialog to show only
 * once. It also fetches the cart item count and hands it to a callback on the main thread. Callers
 * fill the lists through the setters; getTabInfoList then picks one by the current pet type.
 */
package com.dravomex.shop.utils;

import com.tong.lib.mvp.Callback;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.ShopTabBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopParams {

    private static ShopParams mInstance = null;

    private List<ShopTabBean> dogList = new ArrayList<>();
    private List<ShopTabBean> catList = new ArrayList<>();


    private ShopParams() {
    }

    /**
     * Double-checked creation: the lock is taken only while the instance is still null, so later
     * calls return without synchronizing.
     */
    public static ShopParams getInstance() {
        if (mInstance == null) {
            synchronized (ShopParams.class) {
                if (mInstance == null) {
                    mInstance = new ShopParams();
                }
            }
        }
        return mInstance;
    }

    public List<ShopTabBean> getTabInfoList() {
        // Pet type "0" picks the dog list and "1" the cat list; any other value falls back to the
        // dog list.
        switch (NormalParamsUtils.getInstance().getPetType()) {
            case "0":
                return dogList;
            case "1":
                return catList;
        }
        return dogList;
    }

    public void setDogList(List<ShopTabBean> dogList) {
        // Stores the given list reference itself, so later changes by the caller show up here.
        this.dogList = dogList;
    }

    public void setCatList(List<ShopTabBean> catList) {
        this.catList = catList;
    }

    public void getShopCartNum(Callback callback) {//客户购物车个数，进行返回
        // When logged out the callback is never called, so callers keep their current count.
        if (!ParamUtils.isLogin()) return;
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().getShopCartNum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // The count is read through its string form as a float and truncated; e.g.
                        // data printing as "3.0" gives 3 and "2.7" gives 2.
                        callback.Success((int) Float.parseFloat(respone.getData().toString()));
                    }
                });
    }

    //ShopFragment切换顶部布局
    private boolean isTabTop;

    public boolean isTabTop() {
        return isTabTop;
    }

    public void setTabTop(boolean tabTop) {
        isTabTop = tabTop;
    }

    //新客礼包弹窗只能弹一次
    private boolean isShowNewCustuomerDialog = true;

    public boolean isShowNewCustuomerDialog() {
        return isShowNewCustuomerDialog;
    }

    public void setShowNewCustuomerDialog(boolean showNewCustuomerDialog) {
        isShowNewCustuomerDialog = showNewCustuomerDialog;
    }
}
