/*
 * Shows one paged list for the current user in a RecyclerView inside a refresh layout, loading
 * from the shield endpoint or the blacklist endpoint depending on the pos argument. newInstance
 * stores pos in the arguments, init reads it and builds the adapter over the shared dataList, and
 * initEvent wires pull-to-refresh and load-more to lazyLoad. Each request sends the current
 * pageNum; page 1 replaces the list and later pages append to it. The two request methods differ
 * only in the endpoint they call.
 */
package com.dravomex.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravomex.mine.R;
import com.dravomex.mine.adapter.ShieldBlockAdapter;
import com.dravomex.mine.databinding.FragmentShieldBlockBinding;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.mine.ShieldBlockBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.EmptyView;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShieldBlockFragment extends LazyFragment {

    private FragmentShieldBlockBinding mBinding;

    /**
     * Owned by this fragment and handed to the adapter by reference, so the request callbacks
     * change it in place and then notify the adapter instead of building a new list.
     */
    private List<ShieldBlockBean> dataList = new ArrayList<>();
    private ShieldBlockAdapter shieldBlockAdapter;
    private EmptyView emptyView;

    /**
     * One-based page number sent as "page"; refresh resets it to 1 and load-more raises it before
     * the request goes out.
     */
    private int pageNum = 1;
    private int pos;//0:屏蔽 1:拉黑

    /**
     * 新建实例
     */
    public static ShieldBlockFragment newInstance(int pos) {
        ShieldBlockFragment fragment = new ShieldBlockFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_shield_block;
    }

    @Override
    protected View initDataBinding(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Expects the arguments set through newInstance; a missing "pos" key falls back to 0, the
        // shield list.
        pos = getArguments().getInt("pos", 0);

        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        shieldBlockAdapter = new ShieldBlockAdapter(getContext(), dataList, pos);
        mBinding.rlv.setAdapter(shieldBlockAdapter);

        // Built once here but attached to the adapter only inside a first-page success handler, so
        // no empty placeholder appears before any data has arrived.
        emptyView = new EmptyView(getContext(), mBinding.rlv);
    }

    @Override
    protected void initEvent() {
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            // Restarting at page 1 makes the success handler clear the old rows before adding the
            // new ones.
            pageNum = 1;
            lazyLoad();
        }).setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the call; the lambda handed to PageObserver steps it back
            // by one, never below 1, whenever that observer invokes it, so the next load-more can
            // ask for the same page again.
            pageNum++;
            lazyLoad();
        }).setEnableOverScrollDrag(true);
    }

    @Override
    protected void lazyLoad() {
        // Any pos other than 0 takes the blacklist path.
        if (pos == 0) {
            shieldList();
        } else {
            findBlackListByUser();
        }
    }

    /**
     * 我的屏蔽列表
     */
    private void shieldList() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("page", pageNum + "");
        RetrofitUtils.init().findShieldList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<ShieldBlockBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<ShieldBlockBean>> respone) {
                        // Load-more stays enabled only when exactly 10 rows came back; for example
                        // 10 rows leave it on, while 7 rows turn it off as the last page.
                        mBinding.srl.finishRefresh()
                                .finishLoadMore()
                                .setEnableLoadMore(respone.getData().size() == 10);
                        // The first page replaces the list; a later page, such as page 3, is
                        // appended after the rows already shown.
                        if (pageNum == 1) {
                            shieldBlockAdapter.setEmptyView(emptyView.getView());
                            dataList.clear();
                        }
                        dataList.addAll(respone.getData());
                        shieldBlockAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 我的拉黑列表
     */
    private void findBlackListByUser() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("page", pageNum + "");
        RetrofitUtils.init().findBlackListByUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<ShieldBlockBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<ShieldBlockBean>> respone) {
                        // Same paging rules as shieldList: a 10-row page keeps load-more on, and
                        // page 1 clears the list before appending.
                        mBinding.srl.finishRefresh()
                                .finishLoadMore()
                                .setEnableLoadMore(respone.getData().size() == 10);
                        if (pageNum == 1) {
                            shieldBlockAdapter.setEmptyView(emptyView.getView());
                            dataList.clear();
                        }
                        dataList.addAll(respone.getData());
                        shieldBlockAdapter.notifyDataSetChanged();
                    }
                });
    }
}
