/*
 * Shows a paged, sortable product list for one shop tab in a RecyclerView whose header holds the
 * sort tabs. A tab click, the first lazy load, pull-to-refresh and load-more all lead into
 * findFavoritesItem. That method sends the current page, sort code and favorites id, then either
 * replaces or extends dataList and notifies the adapter. pageNum, orderBy and isTop are the shared
 * state: selectTab rewrites the sort state and resets paging, while the refresh listeners only
 * move pageNum. Vertical scrolling also posts shopTabMove events over EventBus, chosen by
 * ShopParams' tab-position flag.
 */
package com.dravomex.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;
import com.dravomex.shop.adapter.ShopTaoAdapter;
import com.dravomex.shop.databinding.FragmentShopTaoBinding;
import com.dravomex.shop.utils.ShopParams;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商城-淘
 */
public class ShopTaoFragment extends LazyFragment {
    private FragmentShopTaoBinding mBinding;
    private List<ShopTaoBean> dataList = new ArrayList<>();
    private ShopTaoAdapter taoAdapter;
    /**
     * Tab index taken from the arguments; 0 sends an empty favoritesId, and any other value n
     * reads the favorites id at index n - 1 of ShopParams' tab list.
     */
    private int num;
    /**
     * 1-based page number sent as pageNo; page 1 replaces the list and later pages append to it.
     */
    private int pageNum = 1;
    /**
     * Child views of the header's ll_type row, in layout order; a tab's position here is the pos
     * that selectTab switches on.
     */
    private List<View> tabList = new ArrayList<>();
    private ImageView imgPriceSelcet;
    /**
     * Direction flag for the price tab: it is read when the price tab is chosen, then flipped, and
     * it is reset to true whenever another tab is chosen.
     */
    private boolean isTop = true;
    /**
     * Sort code sent as sortNum; it is empty for the first tab.
     */
    private String orderBy = "";

    /**
     * Stores the tab index in the arguments bundle, where init reads it back under the same "num"
     * key.
     */
    public static ShopTaoFragment newInstance(int num) {
        ShopTaoFragment fragment = new ShopTaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_shop_tao;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int resId, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, resId, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reads the index stored by newInstance, then builds the header, and with it tabList,
        // before any selectTab call can use them.
        num = getArguments().getInt("num");
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        taoAdapter = new ShopTaoAdapter(getContext(), dataList);
        taoAdapter.addHeaderView(initHead());
        mBinding.rlv.setAdapter(taoAdapter);
    }

    @Override
    protected void initEvent() {
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts from page 1 and keeps the current sort.
            pageNum = 1;
            findFavoritesItem();
        }).setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page; the callback handed to PageObserver in
            // findFavoritesItem can step it back again.
            pageNum++;
            findFavoritesItem();
        });

        mBinding.rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up (negative dy) while ShopParams reports the tab bar at the top posts
                // "down", and scrolling down while it is not at the top posts "up". Neither branch
                // changes the flag, so every further scroll event in the same state posts again.
                if (ShopParams.getInstance().isTabTop() && dy < 0) {
                    EventBus.getDefault().post(new MessageEvent("shopTabMove", "down"));
                }

                if (!ShopParams.getInstance().isTabTop() && dy > 0) {
                    EventBus.getDefault().post(new MessageEvent("shopTabMove", "up"));
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Returns to the first page and the top of the list, then selects the default tab, whose
        // selectTab call clears the sort code and performs the fetch.
        pageNum = 1;
        mBinding.rlv.scrollToPosition(0);
        selectTab(0);
    }

    private View initHead() {
        // Inflated without a parent and later added as the adapter header; it also supplies the
        // price icon that selectTab updates.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_rlv_shop_tao, null);
        imgPriceSelcet = headView.findViewById(R.id.img_priceSelect);
        LinearLayout llType = headView.findViewById(R.id.ll_type);
        for (int i = 0; i < llType.getChildCount(); i++) {
            tabList.add(llType.getChildAt(i));
            // Copies the loop index into an effectively final variable so each listener keeps its
            // own tab position.
            int finalI = i;
            llType.getChildAt(i).setOnClickListener(v -> selectTab(finalI));
        }
        return headView;
    }

    private void selectTab(int pos) {
        // Only the chosen tab stays selected; get(pos) requires pos to be below tabList.size().
        for (int j = 0; j < tabList.size(); j++) {
            tabList.get(j).setSelected(false);
        }
        tabList.get(pos).setSelected(true);

        switch (pos) {
            case 0:
                orderBy = "";
                break;
            case 1:
                orderBy = "2";
                break;
            case 2:
                // The price tab alternates between two sort codes. With isTop true it sends "4"
                // and shows the up icon, then isTop becomes false, so the next tap sends "3" with
                // the down icon and flips it back.
                orderBy = isTop ? "4" : "3";
                break;
        }

        if (pos == 2) {
            imgPriceSelcet.setImageResource(isTop ? R.mipmap.ic_shop_price_up : R.mipmap.ic_shop_price_down);
            isTop = !isTop;
        } else {
            // Leaving the price tab resets the direction, so the next price tap starts again with
            // "4".
            isTop = true;
            imgPriceSelcet.setImageResource(R.mipmap.ic_shop_price_grey);
        }
        // Any tab change restarts paging before fetching.
        pageNum = 1;
        findFavoritesItem();
    }

    private void findFavoritesItem() {
        // Builds the query from the common parameter map: a fixed empty category, platform "2" and
        // page size 10, plus the tab's favorites id, the page and the sort code. For num = 3 it
        // sends the favorites id of tab-list entry 2.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("category", "");
        map.put("favoritesId", num == 0 ? "" : ShopParams.getInstance().getTabInfoList().get(num - 1).getFavoritesId());
        map.put("pageNo", "" + pageNum);
        map.put("pageSize", "" + 10);
        map.put("platform", "2");
        map.put("sortNum", orderBy);
        // The request runs on the io scheduler and its result arrives on the main thread. The
        // callback given to PageObserver steps pageNum back only when it is above 1, so page 1 is
        // never undone.
        RetrofitUtils.init().findV2FavoritesItem(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<ShopTaoBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopTaoBean>> respone) {
                        List<ShopTaoBean> list = respone.getData();
                        // A full page of 10 items keeps load-more enabled; a shorter page, say 7
                        // items, turns it off.
                        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(list.size() == 10);
                        // Page 1 replaces the contents and later pages append. The adapter was
                        // built over this same list, and the notify call after the change is what
                        // redraws the rows.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(list);
                        taoAdapter.notifyDataSetChanged();
                    }
                });
    }
}
