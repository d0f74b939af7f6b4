/*
 * Shows a full-screen dialog with the given title and content and a button that dismisses it;
 * constructing it is enough to show it.
 */
package com.dravomex.mine.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravomex.mine.R;
import com.tong.lib.utils.StringUtil;

public class WithdrawalTipsDialog {


    private Context context;

    private AlertDialog dialog;

    public WithdrawalTipsDialog(Context context, String title, String content) {

        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdrawl_tips, null);

        ((TextView) view.findViewById(R.id.tv_title)).setText(title);

        ((TextView) view.findViewById(R.id.tv_content)).setText(content);

        // The listener reads the dialog field only when clicked, which is after the assignment
        // below, so it can be set before the dialog exists.
        view.findViewById(R.id.tv_iKnow).setOnClickListener(v -> dialog.dismiss());

        dialog = new AlertDialog.Builder(context).setView(view).show();

        StringUtil.setDialogFullScreen(dialog);

    }

}
