/*
 * Shows the user's points balance and a paged list of points history. At start it sends two
 * separate requests: getCurrentUserAccount fills the balance text, and integralFlow loads page 1
 * of category 1 records, 20 per page. Pull-to-refresh is off, and each load-more raises pageNum
 * and appends the next page to dataList, which the adapter shows directly.
 */
package com.dravomex.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.mine.R;
import com.dravomex.mine.adapter.IntegralDetailAdapter;
import com.dravomex.mine.databinding.ActivityIntegralDetailBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.mine.IntegralHistoryBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntegralDetailActivity extends BaseActivity {

    private ActivityIntegralDetailBinding mBinding;
    private IntegralDetailAdapter integralDetailAdapter;
    private int pageNum = 1;
    /**
     * Shared with the adapter, so it is cleared and extended in place, never reassigned.
     */
    private List<IntegralHistoryBean> dataList=new ArrayList<>();


    public static void start(Context context) {
        Intent intent = new Intent(context, IntegralDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        integralDetailAdapter = new IntegralDetailAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(integralDetailAdapter);

        // The two requests are independent, and either may finish first.
        getCurrentUserAccount();
        integralFlow();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.srl.setEnableRefresh(false)
                .setOnLoadMoreListener(refreshLayout -> {
                    // Asks for the next page before the request; the PageObserver rollback can
                    // undo the increase.
                    pageNum++;
                    integralFlow();
                })
                .setEnableOverScrollDrag(true);
    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    /**
     * 获取积分
     */
    private void getCurrentUserAccount() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init().getCurrentUserAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CurrentUserAccountBean>() {
                    @Override
                    public void onSuccess(BaseRespone<CurrentUserAccountBean> response) {
                        CurrentUserAccountBean data = response.getData();
                        // The balance text is the account's getCostIntegral value.
                        mBinding.tvIntegralNum.setText(data.getCostIntegral());
                    }
                });
    }

    private void integralFlow() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        // Page numbers start at 1.
        params.put("page", pageNum + "");
        params.put("pageSize", 20 + "");
        // Every request uses the same fixed category value of 1.
        params.put("category", 1 + "");
        RetrofitUtils.init().integralFlow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<IntegralHistoryBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<IntegralHistoryBean>> response) {
                        List<IntegralHistoryBean> data = response.getData();
                        // Only finishLoadMore is needed because refresh is off. Load-more stays on
                        // after a full page of 20, so 20 rows allow another load and 7 end the
                        // list.
                        mBinding.srl.finishLoadMore().setEnableLoadMore(data.size() == 20);
                        // Page 1 clears the list first. Since refresh is off, this happens only
                        // for the initial load.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(data);
                        integralDetailAdapter.notifyDataSetChanged();
                    }
                });
    }
}
