/*
 * Shows a full-screen dialog that lets the user link a WeChat account. Tapping the bind image
 * sends a SendAuth request through the WeChat SDK. The dialog then waits on EventBus for a
 * "mineBindWechat" message carrying the openId, which it posts to the bindWechatV2 endpoint. While
 * the dialog is alive it stays registered on EventBus, and the shared MineParams bind flag marks
 * that an authorization is under way; dismissing the dialog undoes both.
 */
package com.dravomex.mine.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dravomex.mine.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.MessageEvent;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindWechatDialog {

    private Context context;
    private View view;
    private AlertDialog dialog;
    private IWXAPI iwxapi;

    /**
     * Building the dialog also shows it at once, so callers only construct it and never call a
     * separate show method.
     */
    public BindWechatDialog(Context context){

        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_wechat,null);

        dialog = new AlertDialog.Builder(context).setView(view).show();

        StringUtil.setDialogFullScreen(dialog);

        // Dismissal, whether from the close image or after a successful bind, is the one place
        // that unregisters from EventBus and clears the flag, so a dismissed dialog no longer
        // reacts to bind messages.
        dialog.setOnDismissListener(dialogInterface -> {

            EventBus.getDefault().unregister(BindWechatDialog.this);

            MineParams.getInstance().setBindWechat(false);

        });

        view.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());


        view.findViewById(R.id.img_bindWechat).setOnClickListener(v -> bindWechat());


        // Registration comes last, after the listeners are set; EventBus finds the public
        // @Subscribe method below as the handler.
        EventBus.getDefault().register(this);


    }


    private void bindWechat() {

        MineParams.getInstance().setBindWechat(true);

        // A new API object is created and registered with the app id on each tap, before the
        // install check uses it.
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",true);

        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(context, "请安装微信", Toast.LENGTH_SHORT).show();
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            iwxapi.sendReq(req);
        }

    }


    /**
     * Every MessageEvent posted while this dialog is registered arrives here; only
     * "mineBindWechat" is acted on, and its getDate value is taken as the openId.
     */
    @Subscribe
    public void myEvent(MessageEvent event) {

        if (event.getMsg().equals("mineBindWechat")) {

            toBind(event.getDate());

        }

    }


    private void toBind(String openId) {

        Map<String, String> paramsMap = ParamUtils.getNormalParamsMap();

        paramsMap.put("openId", openId);

        // The request runs on the io scheduler and its result is handled on the main thread, where
        // dismissing the dialog and showing a toast are allowed.
        RetrofitUtils.init().bindWechatV2(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Object>() {


            @Override
            public void onSuccess(BaseRespone<Object> respone) {

                dialog.dismiss();

                Toast.makeText(context, respone.getMsg(), Toast.LENGTH_SHORT).show();

            }


        });


    }


}
