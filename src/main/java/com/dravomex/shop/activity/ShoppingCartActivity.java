/*
 * Shopping cart screen: cart groups are listed in a header view placed above a two-column grid of
 * recommended products, and both sit inside one refreshable list. The presenter fetches data
 * through getShopCartList and getRecommandList and hands the results back through updateCartList
 * and updateRecommandList. The cart is reloaded on every onResume and on pull-to-refresh, while
 * recommendations are loaded once in init. The cart adapter's onUpdate callback recomputes the
 * total price, the select-all icon and the selected count. The right toolbar label switches
 * between checkout mode and delete mode, and the bottom buttons then act on whichever cart items
 * are selected.
 */
package com.dravomex.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.shop.R;
import com.dravomex.shop.adapter.ShopRecommandAdapter;
import com.dravomex.shop.adapter.ShoppingCartAdapter;
import com.dravomex.shop.contract.ShopppingCartContract;
import com.dravomex.shop.databinding.ActivityShoppingCartBinding;
import com.dravomex.shop.presenter.ShoppingCartPresenter;
import com.tong.lib.mvp.BaseMvpActivity;
import com.tong.lib.utils.JsonMapper;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.bean.shop.ShopCartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/shop/shoppingCart")
public class ShoppingCartActivity extends BaseMvpActivity<ShoppingCartPresenter> implements ShopppingCartContract.View {


    /**
     * 是否全选
     */
    private boolean isSelect;
    /**
     * Sum of getSelectNum over all cart groups, recomputed in onUpdate and shown in the checkout
     * label.
     */
    private int selectNum;
    private ActivityShoppingCartBinding mBinding;
    private ShopRecommandAdapter recommandAdapter;
    private ShoppingCartAdapter cartAdapter;
    private List<ShopBean> dataList = new ArrayList<>();
    private List<ShopCartBean> cartList = new ArrayList<>();
    /**
     * Empty-cart placeholder inside the header, shown whenever cartList has no groups.
     */
    private View llEmpty;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShoppingCartActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.tvTitle.setText("购物车");
        mBinding.tvRight.setText("管理");
        mBinding.rlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommandAdapter = new ShopRecommandAdapter(getContext(), dataList);
        recommandAdapter.setOther(true);
        // The header added here carries the whole cart list, so the cart and the recommendations
        // scroll together in one RecyclerView.
        recommandAdapter.addHeaderView(initHead());
        mBinding.rlv.setAdapter(recommandAdapter);
        getP().getRecommandList();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.tvRight.setOnClickListener(v -> {
            // The label text itself is the mode flag. Tapping on 管理 (manage) switches it to 完成
            // (done), hides the checkout bar and shows delete; tapping again restores checkout.
            if (mBinding.tvRight.getText().toString().equals("管理")) {
                mBinding.tvRight.setText("完成");
                mBinding.llSettlement.setVisibility(View.GONE);
                mBinding.tvDelete.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvRight.setText("管理");
                mBinding.llSettlement.setVisibility(View.VISIBLE);
                mBinding.tvDelete.setVisibility(View.GONE);
            }
        });
        // Load-more is off, and refresh reloads only the cart, not the recommendations.
        mBinding.srl.setEnableOverScrollDrag(true)
                .setEnableLoadMore(false)
                .setEnableRefresh(true)
                .setOnRefreshListener(refreshLayout -> {
                    getP().getShopCartList();
                });

        mBinding.imgSelectAllState.setOnClickListener(v -> {
            // Sets every group to the opposite of isSelect, so when all are selected one tap
            // clears them all, and otherwise it selects them all.
            for (int i = 0; i < cartList.size(); i++) {
                cartList.get(i).setSelect(!isSelect);
            }
            cartAdapter.myNotifyDataSetChanged();
        });
        // Same toggle as the icon, so tapping the label or the icon behaves the same.
        mBinding.tvSelectState.setOnClickListener(v -> {
            for (int i = 0; i < cartList.size(); i++) {
                cartList.get(i).setSelect(!isSelect);
            }
            cartAdapter.myNotifyDataSetChanged();
        });

        mBinding.tvSettlement.setOnClickListener(v -> {
            toConfirmOrder();
        });
        mBinding.tvDelete.setOnClickListener(v -> {
            toDeletProduct();
        });
    }

    private View initHead() {
        // The header's inner RecyclerView shows the cart groups as a vertical list inside the
        // outer grid.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.head_rlv_shop_cart, null);
        RecyclerView rlv = view.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        cartAdapter = new ShoppingCartAdapter(getContext(), cartList);
        // price and select come from the adapter, and select true means everything is chosen and
        // sets the yellow icon. selectNum sums each group's getSelectNum; for example, groups with
        // 2 and 1 give 3 and the label 结算(3). With 0 the label stays plain 结算, which
        // toConfirmOrder treats as nothing chosen.
        cartAdapter.setOnUpdate((price, select) -> {
            mBinding.tvPriceTotal.setText("￥" + price);
            isSelect = select;
            mBinding.imgSelectAllState.setImageResource(select ? R.mipmap.ic_circle_yellow_selected : R.mipmap.ic_circle_grey_unselected);
            selectNum = 0;
            for (int i = 0; i < cartList.size(); i++) {
                selectNum += cartList.get(i).getSelectNum();
            }

            mBinding.tvSettlement.setText("结算" + (selectNum == 0 ? "" : "(" + selectNum + ")"));
            llEmpty.setVisibility(cartList.size() == 0 ? View.VISIBLE : View.GONE);
        });
        rlv.setAdapter(cartAdapter);
        llEmpty = view.findViewById(R.id.ll_empty);
        return view;
    }

    @Override
    public void updateCartList(List<ShopCartBean> list) {
        // The whole cart is replaced rather than merged, and the empty placeholder then follows
        // the new group count.
        mBinding.srl.finishRefresh();
        cartList.clear();
        cartList.addAll(list);
        cartAdapter.myNotifyDataSetChanged();
        llEmpty.setVisibility(cartList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateRecommandList(List<ShopBean> list) {
        dataList.clear();
        dataList.addAll(list);
        recommandAdapter.notifyDataSetChanged();
    }

    private void toConfirmOrder() {
        // The plain 结算 label without a count is set only when selectNum is 0, so checkout is
        // refused.
        if (mBinding.tvSettlement.getText().toString().equals("结算")) {
            show("您还没有选择商品喔");
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        String cartIds = "";
        // Each selected item becomes a map of num, brandId, gooId and specsId, and its cart id is
        // appended comma-separated; for example, ids 5 and 9 give 5,9.
        for (int i = 0; i < cartList.size(); i++) {
            List<ShopCartBean.ShopCartsBean> carts = cartList.get(i).getShopCarts();
            for (int j = 0; j < carts.size(); j++) {
                if (carts.get(j).isSelect()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("num", carts.get(j).getNum());
                    map.put("brandId", carts.get(j).getBrandId());
                    map.put("gooId", carts.get(j).getGoodId());
                    map.put("specsId", carts.get(j).getSpecsId());
                    list.add(map);
                    if (cartIds.equals(""))
                        cartIds += carts.get(j).getId();
                    else
                        cartIds += "," + carts.get(j).getId();
                }
            }
        }
        // The item list goes to the confirm screen as JSON, together with the cart ids.
        String goodList = JsonMapper.nonEmptyMapper().toJson(list);
        ConfirmOrderActivity.start(getContext(), goodList, cartIds);

    }

    private void toDeletProduct() {
        // Ids are collected before any removal so that the request lists every selected item; with
        // none selected, nothing changes.
        String cartIds = "";
        for (int i = 0; i < cartList.size(); i++) {
            List<ShopCartBean.ShopCartsBean> carts = cartList.get(i).getShopCarts();
            for (int j = 0; j < carts.size(); j++) {
                if (carts.get(j).isSelect()) {
                    if (cartIds.equals(""))
                        cartIds += carts.get(j).getId();
                    else
                        cartIds += "," + carts.get(j).getId();
                }
            }
        }

        if (cartIds.equals(""))
            return;

        for (int i = 0; i < cartList.size(); i++) {
            List<ShopCartBean.ShopCartsBean> carts = cartList.get(i).getShopCarts();
            // Walks each group backwards so that removing index j does not shift the items still
            // to be checked.
            for (int j = carts.size() - 1; j >= 0; j--) {
                if (carts.get(j).isSelect()) {
                    carts.remove(j);
                }
            }
        }
        // The list updates on screen first, and then delShopCart passes the comma-separated ids to
        // the presenter.
        cartAdapter.myNotifyDataSetChanged();
        llEmpty.setVisibility(cartList.size()==0?View.VISIBLE:View.GONE);
        getP().delShopCart(cartIds);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the cart every time the screen comes to the front, including right after init.
        getP().getShopCartList();
    }
}
