package com.dravomex.shop.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravomex.shop.R;
import com.tong.lib.utils.StringUtil;

public class IntegralUseRuleDialog {

	private Context mContext;
	private View view;

	public IntegralUseRuleDialog(Context context) {
		this.mContext = context;
		view = LayoutInflater.from(mContext).inflate(R.layout.dialog_integral_use_rule, null);
		AlertDialog dialog = new AlertDialog.Builder(mContext)
				.setView(view)
				.show();
		StringUtil.setDialogFullScreen(dialog);
		// The lambda parameter hides the field named view; the dialog it captures is the local one
		// shown above.
		view.findViewById(R.id.tv_iKnow).setOnClickListener(view -> dialog.dismiss());
	}

}
