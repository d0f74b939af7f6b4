/*
 * Lists goods in a two-column grid, filtered by keyword and type id, with sort tabs, a search box,
 * pull-to-refresh and load-more paging. Each query goes through the presenter's
 * getRecommandList(pageNum, keyword, typeId, orderBy), built from fields that the tabs, the search
 * box and the refresh listeners share. The presenter answers in updateRecommandList, which
 * replaces the list on page 1 and appends on later pages. init fills tabList before calling
 * selectTab(0), and that call sends the first request.
 */
package com.dravomex.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.shop.R;
import com.dravomex.shop.adapter.ShopRecommandAdapter;
import com.dravomex.shop.contract.SelfGoodsTypeContract;
import com.dravomex.shop.databinding.ActivitySelfGoodsTypeBinding;
import com.dravomex.shop.presenter.SelfGoodsTypePresenter;
import com.dravomex.shop.utils.ShopParams;
import com.tong.lib.mvp.BaseMvpActivity;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.utils.EmptyView;
import hjt.com.base.utils.ParamUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/selfGoodsType")
public class SelfGoodsTypeActivity extends BaseMvpActivity<SelfGoodsTypePresenter> implements SelfGoodsTypeContract.View {
    private ActivitySelfGoodsTypeBinding mBinding;
    /**
     * Both come from the intent and are null when the no-argument start is used. A search replaces
     * keyword and sets typeId to "".
     */
    private String keyword, typeId;
    private List<View> tabList = new ArrayList<>();
    /**
     * Sort code sent with each query: "" for tab 0, "2" for tab 1, and "4" or "3" for the price
     * tab.
     */
    private String orderBy = "";
    /**
     * Which price direction the next click on tab 2 applies; any other tab resets it to true.
     */
    private boolean isTop = true;
    /**
     * One-based page number. Every new query resets it to 1, and load-more increments it before
     * sending the request.
     */
    private int pageNum = 1;
    private List<ShopBean> dataList = new ArrayList<>();
    private ShopRecommandAdapter recommandAdapter;
    private EmptyView emptyView;

    public static void start(Context context) {
        Intent intent = new Intent(context, SelfGoodsTypeActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String keyword, String typeId) {
        Intent intent = new Intent(context, SelfGoodsTypeActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_self_goods_type;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        keyword = getIntent().getStringExtra("keyword");
        typeId = getIntent().getStringExtra("typeId");
        mBinding.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.rlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommandAdapter = new ShopRecommandAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(recommandAdapter);
        emptyView = new EmptyView(getContext(), mBinding.rlv);
        // Child i of llType becomes tab i, and a click passes i to selectTab. The switch there
        // sets orderBy only for 0, 1 and 2.
        for (int i = 0; i < mBinding.llType.getChildCount(); i++) {
            tabList.add(mBinding.llType.getChildAt(i));
            int finalI = i;
            mBinding.llType.getChildAt(i).setOnClickListener(v -> {
                selectTab(finalI);
            });
        }
        selectTab(0);
    }

    @Override
    protected void initEvent() {

        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the search IME action or an Enter key event. Returning true consumes the
            // event, including when the prompt for empty input is shown; other actions return
            // false and go on to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (StringUtil.isEmpty(mBinding.etSearch.getText().toString())) {
                    show("请输入商品名称");
                    return true;
                }
                hideSolfKeyboard(mBinding.etSearch);
                keyword = mBinding.etSearch.getText().toString();
                // The type filter is set to an empty string and the current sort order is kept,
                // starting again from page 1.
                typeId = "";
                pageNum = 1;
                getP().getRecommandList(pageNum, keyword, typeId, orderBy);

                return true;
            }
            return false;
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text.
                mBinding.imgClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.imgClear.setOnClickListener(v -> {
            mBinding.etSearch.setText("");
        });
        // Set after the watcher is attached, so the clear icon already matches the keyword passed
        // in.
        mBinding.etSearch.setText(keyword);
        mBinding.imgShopCart.setOnClickListener(v -> {
            if (ParamUtils.checkLogin())
                ShoppingCartActivity.start(getContext());
        });

        // Refresh reloads page 1; load-more asks for the next page with the same filters.
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getP().getRecommandList(pageNum, keyword, typeId, orderBy);

        }).setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getP().getRecommandList(pageNum, keyword, typeId, orderBy);
        }).setEnableOverScrollDrag(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShopParams.getInstance().getShopCartNum(cartNum -> {
            mBinding.tvShoppingCartNum.setVisibility((int) cartNum == 0 ? View.GONE : View.VISIBLE);
            mBinding.tvShoppingCartNum.setText(cartNum + "");
        });
    }

    private void selectTab(int pos) {
        // On tab 2 the first click sends "4" with the up icon and flips isTop to false; the next
        // click sends "3" with the down icon and flips it back. Any other tab shows the grey icon.
        // Every call restarts at page 1 and reloads.
        for (int i = 0; i < tabList.size(); i++) {
            tabList.get(i).setSelected(false);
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
                orderBy = isTop ? "4" : "3";
                break;
        }
        if (pos == 2) {
            mBinding.imgPriceSelect.setImageResource(isTop ? R.mipmap.ic_shop_price_up : R.mipmap.ic_shop_price_down);
            isTop = !isTop;
        } else {
            isTop = true;
            mBinding.imgPriceSelect.setImageResource(R.mipmap.ic_shop_price_grey);
        }
        pageNum = 1;
        getP().getRecommandList(pageNum, keyword, typeId, orderBy);
    }

    @Override
    public void updateRecommandList(List<ShopBean> dataList) {
        // Both refresh states finish either way. Load-more stays enabled only when exactly 10
        // items arrived; a page of 7 is taken as the last.
        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(dataList.size() == 10);
        // Page 1 replaces the old items and attaches the empty view, so an empty first result
        // shows it; later pages append.
        if (pageNum == 1) {
            this.dataList.clear();
            recommandAdapter.setEmptyView(emptyView.getView());
        }
        this.dataList.addAll(dataList);
        recommandAdapter.notifyDataSetChanged();
    }
}
