/*
 * Builds and shows the pay-type dialog in the constructor, so creating one is all a caller does.
 * The window gets the dialog_anim animation and is stretched by StringUtil.setDialogFullScreen.
 * The empty area closes the dialog, and the two options go through choose. choose writes PayParams
 * before the callback runs, so the callback can read the choice back.
 */
package hjt.com.base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tong.lib.mvp.Callback;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.R;

/**
 * Bottom dialog for the pay type, shown on construction. A pick sets PayParams' WeChat/Alipay
 * choice, closes the dialog and passes the choice to the callback (true for WeChat); tapping
 * outside closes it without a call.
 */
public class PayTypeChooseDialog {

    private final AlertDialog dialog;
    private final Callback callback;

    public PayTypeChooseDialog(Context context, Callback callback) {
        this.callback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type_choose, null);
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .show();
        // getWindow() is used after show(), when the dialog has been created and has its window.
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        StringUtil.setDialogFullScreen(dialog);

        view.findViewById(R.id.rl_empty).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.ll_wx).setOnClickListener(v -> choose(true));
        view.findViewById(R.id.ll_alipay).setOnClickListener(v -> choose(false));
    }

    /**
     * Order matters: the choice is stored first, then the dialog closes, and only then does the
     * callback run.
     */
    private void choose(boolean isWXPay) {
        PayParams.getInstance().setWXPay(isWXPay);
        dialog.dismiss();
        callback.Success(isWXPay);
    }
}
