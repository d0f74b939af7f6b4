/*
 * Requests one page of the recommended goods list, optionally filtered by keyword and type, and
 * passes the results to the view.
 */
package com.dravomex.shop.presenter;

import com.dravomex.shop.contract.SelfGoodsTypeContract;
import com.tong.lib.mvp.BasePresenter;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SelfGoodsTypePresenter extends BasePresenter<SelfGoodsTypeContract.View> implements SelfGoodsTypeContract.Presenter{

    @Override
    public void getRecommandList(int pageNum ,String keyword, String typeId, String orderBy) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // page and orderBy are always sent. keyword and typeId are added only when StringUtil
        // reports them non-empty, so a blank filter leaves the key out instead of sending an empty
        // value.
        map.put("page" ,pageNum +"");
        if (!StringUtil.isEmpty(keyword)) {
            map.put("keyword" ,keyword);
        }

        if (!StringUtil.isEmpty(typeId)) {
            map.put("typeId" ,typeId);
        }
        map.put("orderBy" ,orderBy);
        RetrofitUtils.init().getRecommandList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopBean>> respone) {
                        // The list goes to updateRecommandList with no merging here, so the view
                        // receives each page by itself.
                        getView().updateRecommandList(respone.getData());
                    }
                });
    }
}
