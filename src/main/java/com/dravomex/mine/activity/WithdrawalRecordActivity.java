/*
 * Shows withdrawal records in a paged list of 10 per page, with pull-to-refresh and load-more.
 * Refresh sets pageNum back to 1, and load-more raises it before calling findWithdrawRecord. On
 * success, page 1 replaces the list and later pages are appended; load-more stays enabled only
 * while full pages come back. The lambda given to PageObserver lowers pageNum again, never below
 * 1.
 */
package com.dravomex.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.mine.R;
import com.dravomex.mine.adapter.WithdrawalRecordAdapter;
import com.dravomex.mine.databinding.ActivityWithdrawalRecordBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.mine.UserContinuedBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提现记录
 */
public class WithdrawalRecordActivity extends BaseActivity {
    private ActivityWithdrawalRecordBinding mBinding;
    private WithdrawalRecordAdapter adapter;
    /**
     * Shared by reference with the adapter, which is notified after each change.
     */
    private List<UserContinuedBean.WithdrawChancesBean> dataList = new ArrayList<>();//数据列表
    private int pageNum = 1;


    /**
     * Starts this screen; it needs no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawalRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WithdrawalRecordAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(adapter);

        // Loads the first page as soon as the list is set up.
        findWithdrawRecord();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });

        mBinding.srl
                .setOnRefreshListener(refreshLayout -> {
                    // Resetting to 1 makes onSuccess clear the old records before adding the new
                    // page.
                    pageNum = 1;
                    findWithdrawRecord();
                })
                .setOnLoadMoreListener(refreshLayout -> {
                    // Raised before the request so that the request asks for the next page.
                    pageNum++;
                    findWithdrawRecord();
                })
                .setEnableOverScrollDrag(true);
    }


    /**
     * 获取提现记录
     *
     */
    private void findWithdrawRecord() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("page", pageNum + "");
        // The page size of 10 must match the size check in onSuccess.
        map.put("pageSize", "10");

        RetrofitUtils.init()
                .findWithdrawRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<UserContinuedBean.WithdrawChancesBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<UserContinuedBean.WithdrawChancesBean>> respone) {
                        List<UserContinuedBean.WithdrawChancesBean> beanList = respone.getData();
                        // A full page of 10 keeps load-more on. A shorter page, for example 4
                        // records, turns it off.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(beanList.size() == 10);

                        // Page 1, whether from the first load or a refresh, replaces the list;
                        // later pages are appended.
                        if (pageNum == 1) {
                            dataList.clear();
                        }

                        dataList.addAll(beanList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }


}
