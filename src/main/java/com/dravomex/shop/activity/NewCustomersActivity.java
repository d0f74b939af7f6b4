/*
 * Shows a list of shop coupons and lets the user claim all unclaimed ones with one tap. init
 * attaches an adapter built on dataList, then findShopCoupon loads the coupons on an IO thread and
 * refills that list on the main thread. The claim button builds a comma-separated id string from
 * the unclaimed entries and passes it to receiveCoupon. On success, receiveCoupon flags every
 * entry as received and refreshes the adapter. dataList is never reassigned, so the list object
 * given to the adapter in init is the one that later gets refilled.
 */
package com.dravomex.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.shop.R;
import com.dravomex.shop.adapter.NewCustomersAdapter;
import com.dravomex.shop.databinding.ActivityNewCustomersBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.CouponBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewCustomersActivity extends BaseActivity {

    private ActivityNewCustomersBinding mBinding;
    private NewCustomersAdapter customersAdapter;
    /**
     * Shared by the adapter, the claim button and both network callbacks. It starts empty, so a
     * claim tap before the first load finishes sends nothing.
     */
    private List<CouponBean> dataList=new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, NewCustomersActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_new_customers;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        customersAdapter = new NewCustomersAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(customersAdapter);
        mBinding.rlv.setNestedScrollingEnabled(false);
        // The first load starts only after the adapter exists, so onSuccess always has a non-null
        // customersAdapter to notify.
        findShopCoupon();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });

        // Refresh and load-more are both off, so the layout only gives overscroll bounce and the
        // coupons load once per screen.
        mBinding.srl.setEnableRefresh(false).setEnableLoadMore(false).setEnableOverScrollDrag(true);
        
        //领取
        mBinding.tvAllReceive.setOnClickListener(v -> {
            // Example: entries with ids 5 (already claimed), 7 and 9 give "7,9". The empty-string
            // check decides whether a comma goes before the next id.
            String ids="";
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isIsReceive()){
                    continue;
                }
                if (ids.equals("")){
                    ids+=dataList.get(i).getId();
                }else {
                    ids+=","+dataList.get(i).getId();
                }
            }
            // If the list is empty or every coupon is already claimed, no request is sent.
            if (ids.equals("")){
                return;
            }
            receiveCoupon(ids);
        });
    }

    /**
     * 查询店铺优惠券
     */
    private void findShopCoupon() {
        Map<String, String> parMap = ParamUtils.getNormalParamsMap();
        parMap.put("type","1");

        RetrofitUtils.init().findShopCoupon(parMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CouponBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<CouponBean>> baseRespone) {
                        List<CouponBean> shopCouponList = baseRespone.getData();
                        // Clearing before addAll stops the list from doubling if the load runs
                        // again.
                        dataList.clear();
                        dataList.addAll(shopCouponList);
                        customersAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 领取优惠券
     *
     * @param id id
     */
    private void receiveCoupon(String id) {
        Map<String, String> parMap = ParamUtils.getNormalParamsMap();
        parMap.put("id", id);

        RetrofitUtils.init().receiveCoupon(parMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> baseRespone) {
                        // Every entry is flagged, including ones claimed earlier, so a second tap
                        // finds no ids and returns early.
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setIsReceive(true);
                        }
                        customersAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> baseRespone) {
                        super.onOtherCodeResult(baseRespone);
                        // For non-success codes the server's message is shown to the user after
                        // the base handling runs.
                        show(baseRespone.getMsg());
                    }
                });
    }
    
}
