/*
 * Shows a confirm/cancel dialog with the given message immediately on construction, and calls
 * callback.Success(true) only when the positive button is pressed.
 */
package hjt.com.base.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.tong.lib.mvp.Callback;

public class NormalSureCancleDialog {
    public NormalSureCancleDialog(Context context, String showContent, Callback callback) {
        new AlertDialog.Builder(context)
                .setMessage(showContent)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    // The callback runs before the dialog is dismissed; the cancel button just
                    // closes the dialog without calling the callback.
                    callback.Success(true);
                    dialog.dismiss();
                })
                .show();
    }
}
