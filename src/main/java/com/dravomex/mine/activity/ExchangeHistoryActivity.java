/*
 * Shows the user's redemption records as a paged list, 20 per page, with pull-to-refresh and
 * load-more. pageNum and dataList are shared by the listeners and getHistory: refresh resets to
 * page 1, load-more increments before its request, and the response replaces dataList on page 1 or
 * appends to it otherwise. Tapping a row opens ExchangeSuccessActivity for that record.
 */
package com.dravomex.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.mine.R;
import com.dravomex.mine.adapter.ExchangeHistoryAdapter;
import com.dravomex.mine.databinding.ActivityExchangeHistoryBinding;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.mine.ExchangeHistoryBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.EmptyView;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/mine/exchangeHistory")
//兑换记录
public class ExchangeHistoryActivity extends BaseActivity {

    private ActivityExchangeHistoryBinding mBinding;

    private ExchangeHistoryAdapter historyAdapter;
    /**
     * This same list object is given to the adapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<ExchangeHistoryBean> dataList = new ArrayList<>();

    /**
     * A page index that starts at 1 and is sent as "page".
     */
    private int pageNum = 1;

    private EmptyView emptyView;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExchangeHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_exchange_history;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        //历史记录
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new ExchangeHistoryAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(historyAdapter);

        // Built over the RecyclerView once; it is attached to the adapter whenever a first-page
        // response comes in.
        emptyView = new EmptyView(getContext(), mBinding.rlv);

        // Loads page 1 as soon as the list is set up.
        getHistory();
    }

    @Override
    protected void initEvent() {

        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getHistory();
        })
                .setOnLoadMoreListener(refreshLayout -> {
                    // Raised before the request. The rollback callback given to PageObserver can
                    // lower it again.
                    pageNum++;
                    getHistory();
                })
                .setEnableOverScrollDrag(true);


        //列表点击事件
        historyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
               //兑换成功页面
                ExchangeSuccessActivity.start(getContext(),dataList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    private void getHistory() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("page", "" + pageNum);
        // The page size of 20 is also what onSuccess checks to decide whether more pages may
        // exist.
        map.put("pageSize", "" + 20);
        RetrofitUtils.init().redeemRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<ExchangeHistoryBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<ExchangeHistoryBean>> response) {
                         // This local hides the field, which is why the field is reached through
                         // ExchangeHistoryActivity.this below.
                         List<ExchangeHistoryBean> dataList = response.getData();

                        // Load-more stays on only after a full page: 20 items means there may be
                        // more, while 13 means the list has ended.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(dataList.size() == 20);
                        // A first page replaces the old rows and attaches the empty view, so an
                        // empty result shows it.
                        if (pageNum == 1) {
                            ExchangeHistoryActivity.this.dataList.clear();
                            historyAdapter.setEmptyView(emptyView.getView());
                        }
                        ExchangeHistoryActivity.this.dataList.addAll(dataList);
                        historyAdapter.notifyDataSetChanged();
                    }
                });
    }


}
