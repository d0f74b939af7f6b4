/*
 * Builds and shows a full-screen confirm dialog as soon as it is constructed, with a title and a
 * message. The cancel button and the sure button both dismiss it and then call Success with false
 * or true. Closing it by back press or by an outside tap, when cancelable, calls no callback.
 */
package hjt.com.base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tong.lib.mvp.Callback;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.R;

public class CustomSureCancleDialog {

    private Context context;
    private Callback callback;
    private View view;
    private AlertDialog dialog;

    public CustomSureCancleDialog(Context context, String title, String msg, Callback callback) {
        // Defaults to cancelable, so back press and an outside tap can close the dialog.
        this(context,title,msg,true,callback);
    }

    public CustomSureCancleDialog(Context context, String title, String msg, boolean cancelable, Callback callback) {
        this.context = context;
        this. callback = callback;
        // The view must be inflated before the builder uses it; the listeners read the dialog
        // field only when clicked, after it has been assigned.
        initView(title,msg);
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(cancelable)
                .show();
        StringUtil.setDialogFullScreen(dialog);
    }

    private void initView(String title, String msg) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_sure_cancle, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);

        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            dialog.dismiss();
            callback.Success(false);
        });

        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dialog.dismiss();
            callback.Success(true);
        });
    }

}
