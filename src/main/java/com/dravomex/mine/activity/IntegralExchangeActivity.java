/*
 * Shows the points-exchange catalog: a horizontal row of point-range tabs above a two-column grid
 * of goods, plus the user's current point balance. Choosing a tab sets neededStart, resets pageNum
 * to 1 and reloads; load-more increments pageNum and appends the next page. findMaterielList sends
 * both values as request parameters and, on page 1, replaces dataList instead of appending to it.
 * The balance is re-fetched on every onResume and handed to the grid adapter along with the goods.
 */
package com.dravomex.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.mine.R;
import com.dravomex.mine.adapter.IntegralExchangeAdapter;
import com.dravomex.mine.adapter.IntegralTabAdapter;
import com.dravomex.mine.databinding.ActivityIntegralExchangeBinding;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.CurrentUserAccountBean;
import hjt.com.base.bean.mine.IntegralGoodsBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 积分兑换页
 */
@Route(path = "/mine/integralExchange")
public class IntegralExchangeActivity extends BaseActivity {
    private ActivityIntegralExchangeBinding mBinding;

    /**
     * Backing list given to exchangeAdapter at construction; findMaterielList only clears and
     * refills it in place, then notifies the adapter, and never reassigns it.
     */
    private List<IntegralGoodsBean> dataList = new ArrayList<>();

    private IntegralExchangeAdapter exchangeAdapter;
    private IntegralTabAdapter tabAdapter;
    /**
     * 1-based page index sent as the "page" parameter: reset to 1 on a tab change, incremented on
     * load-more, and decremented by the callback passed to PageObserver while above 1.
     */
    private int pageNum = 1;

    /**
     * Range labels for the tabs; a tab's position indexes this array through tabList and also
     * drives the switch in the tab click handler.
     */
    private String[] tabTitle = {"全部", "1-800", "801-2000", "2001-5000", "5000以上"};
    private List<String> tabList = new ArrayList<>();

    /**
     * Lower bound of the points range, sent as "neededStart"; derived from the tab position, e.g.
     * tapping position 3 sets 2000.
     */
    private int neededStart = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, IntegralExchangeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_integral_exchange;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Copies the titles into tabList, the List that IntegralTabAdapter is built with.
        for (int i = 0; i < tabTitle.length; i++) {
            tabList.add(tabTitle[i]);
        }

        LinearLayoutManager tabManager = new LinearLayoutManager(getContext());
        tabManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mBinding.rlvTab.setLayoutManager(tabManager);
        tabAdapter = new IntegralTabAdapter(getContext(), tabList);
        mBinding.rlvTab.setAdapter(tabAdapter);

        mBinding.rlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        exchangeAdapter = new IntegralExchangeAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(exchangeAdapter);

        // The first request uses the initial field values, neededStart 0 and pageNum 1, so it
        // fills the grid with the unfiltered first page.
        findMaterielList();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(view -> finish());
        mBinding.imgIntegralGet.setOnClickListener(view -> SignInActivity.start(getContext()));
        // Pull-down refresh is off; only load-more is used, and each load-more asks for the page
        // after the current one.
        mBinding.srl
                .setEnableRefresh(false)
                .setOnLoadMoreListener(refreshLayout -> {
                    pageNum++;
                    findMaterielList();
                })
                .setEnableOverScrollDrag(true);
        tabAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions 0 and 1 both map to 0; a position outside 0 to 4 would leave
                // neededStart at its previous value.
                switch (position) {
                    case 0:
                    case 1:
                        neededStart = 0;
                        break;
                    case 2:
                        neededStart = 800;
                        break;
                    case 3:
                        neededStart = 2000;
                        break;
                    case 4:
                        neededStart = 5000;
                        break;
                }

                // A new range starts again from page 1, so the result replaces dataList rather
                // than being appended to the old range's items.
                pageNum = 1;
                mBinding.tvCurrentNum.setText(tabList.get(position));
                // setSelectNum marks the tapped tab in the adapter, while tvCurrentNum shows the
                // same label as text.
                tabAdapter.setSelectNum(position);
                findMaterielList();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mBinding.rlExchangeHistory.setOnClickListener(view -> ExchangeHistoryActivity.start(getContext()));
        mBinding.rlIntegralRule.setOnClickListener(view -> ArouterUtils.webview("https://h5.app.example/integralRule/"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume rather than once in init, so the shown balance and the value given
        // to exchangeAdapter are re-fetched whenever the activity returns to the foreground.
        getCurrentUserAccount();
    }

    /**
     * 获取用户积分
     */
    private void getCurrentUserAccount() {
        Map<String, String> paramMap = ParamUtils.getNormalParamsMap();

        RetrofitUtils.init()
                .getCurrentUserAccount(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CurrentUserAccountBean>() {
                    @Override
                    public void onSuccess(BaseRespone<CurrentUserAccountBean> respone) {
                        CurrentUserAccountBean bean = respone.getData();
                        // The raw string is shown as is; only the adapter gets the parsed number.
                        mBinding.tvIntegralNum.setText(bean.getCostIntegral());
                        // An empty costIntegral counts as 0; any other must be a decimal integer
                        // string, because Integer.parseInt throws otherwise.
                        exchangeAdapter.setIntegralNum(StringUtil.isEmpty(bean.getCostIntegral()) ? 0 : Integer.parseInt(bean.getCostIntegral()));
                    }
                });
    }

    /**
     * 获取物资列表
     */
    private void findMaterielList() {
        Map<String, String> paramMap = ParamUtils.getNormalParamsMap();
        // Both values go as strings through empty-string concatenation, e.g. neededStart 800
        // becomes "800".
        paramMap.put("neededStart", "" + neededStart);
        paramMap.put("page", "" + pageNum);
        RetrofitUtils.init()
                .findMaterielList(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<IntegralGoodsBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<IntegralGoodsBean>> respone) {
                        List<IntegralGoodsBean> beanList = respone.getData();
                        // Load-more stays enabled only when exactly 10 items came back; e.g. a
                        // page of 7 items turns it off, so paging ends there.
                        mBinding.srl.finishLoadMore().setEnableLoadMore(beanList.size() == 10);
                        // Page 1 replaces the list, while later pages append to it, keeping
                        // earlier pages in order.
                        if (pageNum == 1) dataList.clear();
                        dataList.addAll(beanList);
                        exchangeAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

}
