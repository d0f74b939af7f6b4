/*
 * Shows a full-screen confirmation dialog as soon as it is constructed and, on confirm, sends a
 * request that adds the given user to the blacklist. The dialog stays open while the request runs.
 * It closes on cancel, or once the server answers with either success or another code, showing the
 * server message in a toast.
 */
package hjt.com.base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.R;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BlockDialog {

    private Context context;
    private AlertDialog dialog;

    public BlockDialog(Context context, String userId) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_block, null);
        // show() both creates and displays the dialog, so it is already visible before the
        // full-screen setting and the listeners are applied.
        dialog = new AlertDialog.Builder(context).setView(inflate).show();
        StringUtil.setDialogFullScreen(dialog);

        inflate.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            dialog.dismiss();
        });
        inflate.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            addBlackList(userId);
        });
    }

    private void addBlackList(String userId) {
        Map<String, String> baseParamsMap = ParamUtils.getNormalParamsMap();
        // Starts from the shared base parameters and adds the blocked user's id under blackUser.
        baseParamsMap.put("blackUser", userId);
        // The call runs on the io scheduler and its results arrive on the main thread, which the
        // Toast and dismiss calls need.
        RetrofitUtils.init().addBlackList(baseParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> baseRespone) {
                        Toast.makeText(context, baseRespone.getMsg(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> baseRespone) {
                        // The base handling runs first; then the message is shown and the dialog
                        // is closed, the same as on success.
                        super.onOtherCodeResult(baseRespone);
                        Toast.makeText(context, baseRespone.getMsg(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
    }
}
