/*
 * Shows a full-screen dialog with a fixed explanation layout. Tapping either the empty area around
 * the content or the confirm button closes it. The view is built first because the dialog is
 * created with it.
 */
package com.dravomex.shop.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravomex.shop.R;
import com.tong.lib.utils.StringUtil;

public class ShopServiceExplainDialog {
    private Context context;
    private AlertDialog dialog;
    private View view;

    public ShopServiceExplainDialog(Context context) {
        this.context = context;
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
        view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_service_explain, null);
        // The dialog field is only read when the view is clicked, which is after the constructor
        // has assigned it.
        view.findViewById(R.id.rl_empty).setOnClickListener(view1 -> dialog.dismiss());
        // 消费内容区的点击，避免触发外部关闭
        view.findViewById(R.id.ll_content).setOnClickListener(view1 -> {

        });
        view.findViewById(R.id.tv_sure).setOnClickListener(view1 -> dialog.dismiss());
    }
}
