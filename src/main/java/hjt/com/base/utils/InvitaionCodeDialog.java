/*
 * Shows a full-screen invitation-code dialog as soon as it is constructed, then sends the entered
 * code to the server for verification. The constructor inflates the layout and wires the close and
 * confirm buttons. The confirm handler passes non-empty input to authByCode. authByCode sends the
 * code on an IO thread, shows the server's outcome as a toast on the main thread, and then closes
 * the dialog.
 */
package hjt.com.base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.R;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InvitaionCodeDialog {
    private AlertDialog dialog;
    private Context context;

    public InvitaionCodeDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invitation_code, null);
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .show();

        StringUtil.setDialogFullScreen(dialog);

        view.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
        EditText et_invitationCode = view.findViewById(R.id.et_invitationCode);
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Only an exactly empty string is rejected, so whitespace-only input is still sent.
            if (et_invitationCode.getText().toString().equals("")){
                Toast.makeText(context, "请输入邀请码", Toast.LENGTH_SHORT).show();
            }else {
                authByCode(et_invitationCode.getText().toString());
            }
        });

    }

    /**
     * Starts from the shared parameter map and adds the code under the "code" key.
     */
    private void authByCode(String code){
        Map<String,String> map = ParamUtils.getNormalParamsMap();
        map.put("code",code);
        RetrofitUtils.init().authByCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // Success is recognised only when the response message matches exactly.
                        // Any other message shows the response data instead, and a null data value
                        // appears as the text "null" through string concatenation.
                        if (respone.getMsg().equals("认证成功")){
                            Toast.makeText(context, "认证成功", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(context, respone.getData()+"", Toast.LENGTH_SHORT).show();
                        }

                        // The dialog closes after either branch, so a rejected code also closes
                        // it.
                        dialog.dismiss();
                    }
                });
    }
}
