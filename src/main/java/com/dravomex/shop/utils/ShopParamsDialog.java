/*
 * Shows a full-screen dialog listing a ShopBean's goods parameters in a vertical list. The layout
 * is inflated and wired before the dialog is built, because the dialog is created with that view.
 * Tapping the empty area around the content closes it.
 */
package com.dravomex.shop.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;
import com.dravomex.shop.adapter.ShopParamsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopBean;

import java.util.List;

//商品参数 Dialog
public class ShopParamsDialog {
    private Context context;
    private AlertDialog dialog;
    private View view;
    private ShopBean shopBean;

    public ShopParamsDialog(Context context, ShopBean shopBean) {
        this.context = context;
        this.shopBean = shopBean;
        // With a null bean nothing is inflated or shown, and view and dialog stay null.
        if (shopBean==null) return;
        initView();
        initDialog();
    }

    private void initDialog() {
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .show();
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        StringUtil.setDialogFullScreen(dialog);
    }


    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_params, null);
        SmartRefreshLayout srl = view.findViewById(R.id.srl);
        // Over-scroll drag stays on while refresh and load-more are off, so the list can be
        // dragged past its ends without triggering either.
        srl.setEnableOverScrollDrag(true)
                .setEnableRefresh(false)
                .setEnableLoadMore(false);
        RecyclerView rlv = view.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(context));
        List<ShopBean.ShopGoodsParamsBean> shopGoodsParamsBeanList = shopBean.getShopGoodsParams();
        ShopParamsAdapter adapter = new ShopParamsAdapter(context,shopGoodsParamsBeanList);
        rlv.setAdapter(adapter);
        // The lambda reads the dialog field only when clicked; by then the constructor has already
        // run initDialog.
        view.findViewById(R.id.rl_empty).setOnClickListener(view1 -> dialog.dismiss());
        // 消费内容区的点击，避免触发外部关闭
        view.findViewById(R.id.ll_content).setOnClickListener(view1 -> {

        });
        view.findViewById(R.id.tv_sure).setOnClickListener(view1 -> {

        });
    }
}
