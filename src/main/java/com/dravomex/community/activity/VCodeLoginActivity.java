/*
 * Lets a user sign in with a phone number and SMS verification code, or hand off to WeChat
 * authorization, registration or password login. Taps reach onClick, which checks the trimmed
 * inputs, stores them in the shared phone and code fields, and starts one of two background tasks.
 * SendSMSAsynctask asks DataProvider to send a code and, on code 200, starts a 60-second countdown
 * that locks the get-code button. CodeLoginAsynctask posts phone and code and, on 200, writes the
 * returned token and user fields to the "use_info" preferences and ParamUtils before finishing.
 * Both tasks blank the stored credentials and open LoginActivity on 401, and a successful login
 * sends the user id through mHandler to JPush as an alias.
 */
package com.dravomex.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.helper.Logger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.community.R;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.ActivityTaskManager;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.NetUtil;
import com.dravomex.community.util.StatusBarUtils;
import com.dravomex.community.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter, so this screen can also be opened by this path string rather than by
 * class reference.
 */
@Route(path = "/main/vCodeLogin")
public class VCodeLoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_vcodelogin_phone, et_vcodelogin_vcode;

    private TextView tv_vcodelogin_reg, tv_vcodelogin_passwad, tv_vcodelogin_get, tv_vcodelogin_login;

    private LinearLayout lin_vcodelogin_back, lin_vcodelogin_wchat;

    /**
     * Set in onClick just before a task is built and read later by the tasks' doInBackground, not
     * passed in as task parameters.
     */
    private String phone, code;

    /**
     * Opened in initUI on the "use_info" file; the success and 401 branches of both tasks write
     * the same five keys here.
     */
    private SharedPreferences share_userinfo;

    private SendSMSAsynctask sendSMSAsynctask;

    private CodeLoginAsynctask codeLoginAsynctask;

    private String RId;

    //微信
    private IWXAPI iwxapi;

    /**
     * What-code for mHandler messages whose obj is the user id String to set as the JPush alias;
     * both the login success path and the 6002 retry in mAliasCallback send it.
     */
    private static final int MSG_SET_ALIAS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light-status-bar flag exists only from API 23 (M), so older devices skip it; it
        // draws dark status icons that stay visible on the white bar set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);

        // Registered by name in ActivityTaskManager, the same registry from which a successful
        // code login removes "LoginActivity" and "PassWordLoginActivity".
        ActivityTaskManager.getInstance().putActivity("VCodeLoginActivity", this);

        setContentView(R.layout.activity_vcode_login);
        // initUI must follow setContentView because findViewById only finds views in the inflated
        // layout, and setLister must follow initUI or it would call setOnClickListener on null
        // fields.
        initUI();
        getData();
        setLister();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page timing; each call here is paired with its end call in onPause
        // under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("VCodeLoginActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("VCodeLoginActivity");
    }

    private void initUI() {
        lin_vcodelogin_back = (LinearLayout) findViewById(R.id.lin_vcodelogin_back);
        et_vcodelogin_phone = (EditText) findViewById(R.id.et_vcodelogin_phone);
        et_vcodelogin_vcode = (EditText) findViewById(R.id.et_vcodelogin_vcode);
        tv_vcodelogin_get = (TextView) findViewById(R.id.tv_vcodelogin_get);
        tv_vcodelogin_login = (TextView) findViewById(R.id.tv_vcodelogin_login);
        tv_vcodelogin_passwad = (TextView) findViewById(R.id.tv_vcodelogin_passwad);
        tv_vcodelogin_reg = (TextView) findViewById(R.id.tv_vcodelogin_reg);
        lin_vcodelogin_wchat = (LinearLayout) findViewById(R.id.lin_vcodelogin_wchat);
        share_userinfo = getSharedPreferences("use_info", Context.MODE_PRIVATE);
    }

    private void setLister() {
        lin_vcodelogin_back.setOnClickListener(this);
        tv_vcodelogin_get.setOnClickListener(this);
        tv_vcodelogin_login.setOnClickListener(this);
        tv_vcodelogin_passwad.setOnClickListener(this);
        tv_vcodelogin_reg.setOnClickListener(this);
        lin_vcodelogin_wchat.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_vcodelogin_back:
                finish();
                break;
            case R.id.tv_vcodelogin_get:
                // Only an empty trimmed string is rejected here; any other text is sent to the
                // server as given.
                phone = et_vcodelogin_phone.getText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtil.makeText(VCodeLoginActivity.this, "请输入正确的手机号");
                    return;
                }
                // A new task object is built on each tap, and its doInBackground reads the phone
                // value stored just above.
                sendSMSAsynctask = new SendSMSAsynctask();
                sendSMSAsynctask.execute();
                break;
            case R.id.tv_vcodelogin_login:
                phone = et_vcodelogin_phone.getText().toString().trim();
                // Both fields are re-read on every tap, so the task always uses the current text,
                // not a value from an earlier get-code tap.
                code = et_vcodelogin_vcode.getText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtil.makeText(VCodeLoginActivity.this, "请输入正确的手机号");
                    return;
                }
                if ("".equals(code)) {
                    ToastUtil.makeText(VCodeLoginActivity.this, "请输入验证码");
                    return;
                }
                codeLoginAsynctask = new CodeLoginAsynctask();
                codeLoginAsynctask.execute();
                break;
            case R.id.tv_vcodelogin_reg:
                startActivity(new Intent(VCodeLoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_vcodelogin_passwad:
                startActivity(new Intent(VCodeLoginActivity.this, PassWordLoginActivity.class));
                break;
            //微信登录
            case R.id.lin_vcodelogin_wchat:
                wxLogin(this);
                break;
            default:
                break;
        }

    }

    //微信登陆的方法 (LoginActivity's too)
    public static void wxLogin(Activity activity) {
        // Creates and registers an IWXAPI for NetUtil.WX_APP_ID from whatever Activity is passed,
        // shows a toast and stops if WeChat is not installed, and otherwise sends an auth request;
        // the method returns nothing, and the authorization reply comes back through the WeChat
        // SDK rather than to this method.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, NetUtil.WX_APP_ID, true);
        iwxapi.registerApp(NetUtil.WX_APP_ID);
        boolean isWXAppInstalled = iwxapi.isWXAppInstalled();
        if (!isWXAppInstalled) {
            ToastUtil.makeText(activity, "请安装微信");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for permission to read the user's profile, not only their
        // identifier.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }

    private void getData() {
    }

    /**
     * 发送短信
     */
    private class SendSMSAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... params) {
            // Runs off the UI thread and returns DataProvider's response, which onPostExecute
            // casts to String and parses as JSON; "2", an empty string and the current millis are
            // passed as DataProvider's arguments.
            Log.e("当前时间==", System.currentTimeMillis() + "");
            return DataProvider.sendSMS(getBaseHander(), phone, "2", "", System.currentTimeMillis() + "", getApplication());
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                // A malformed body or a missing "code" or "msg" key throws JSONException, which is
                // only printed, so no toast and no countdown follow.
                JSONObject jsonObject = new JSONObject((String) result);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 200) {
                    ToastUtil.makeText(VCodeLoginActivity.this, "" + msg);
                    // 60000 ms in total, with a tick every 500 ms; onTick shows
                    // millisUntilFinished / 1000 by integer division, so 59500 ms displays as
                    // "59s".
                    TimeCountReg timeCount = new TimeCountReg(60000, 500);
                    timeCount.start();
                } else if (code == 401) {
                    SharedPreferences.Editor editor = share_userinfo.edit();
                    editor.putString("userId", "");
                    editor.putString("phone", "");
                    editor.putString("userName", "");
                    editor.putString("avatar", "");
                    editor.putString("accessToken", "");
                    ParamUtils.AccessToken = "";
                    ParamUtils.UserId = "";

                    // commit writes synchronously, so the cleared values are saved before
                    // LoginActivity starts.
                    editor.commit();

                    startActivity(new Intent(VCodeLoginActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.makeText(VCodeLoginActivity.this, "" + msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }


    }

    /**
     * Locks the get-code button while the resend wait runs: onTick makes it unclickable and grey
     * with the seconds left, and onFinish restores its text, blue color and clickability.
     */
    private class TimeCountReg extends CountDownTimer {


        public TimeCountReg(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_vcodelogin_get.setClickable(false);
            tv_vcodelogin_get.setText(millisUntilFinished / 1000 + "s");
            tv_vcodelogin_get.setTextColor(getResources().getColor(R.color.bg_gray));
        }

        @Override
        public void onFinish() {
            tv_vcodelogin_get.setText("获取验证码");
            tv_vcodelogin_get.setTextColor(getResources().getColor(R.color.blue1));
            tv_vcodelogin_get.setClickable(true);
        }

    }

    /**
     * 验证码登录
     */
    private class CodeLoginAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... params) {
            // Same flow as the SMS task: the response String is returned for onPostExecute, with
            // "1", NetUtil.APPLICATION_CHANNEL, phone, code, an empty string and the current
            // millis as arguments.
            return DataProvider.codeLogin(getBaseHander(), "1", NetUtil.APPLICATION_CHANNEL, phone, code, "", System.currentTimeMillis() + "", getApplication());
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                JSONObject jsonObject = new JSONObject((String) result);
                int code = jsonObject.getInt("code");
                // Defaults to "" and is read in its own try, so a response without "msg" still
                // reaches the branches below instead of aborting the parse.
                String msg = "";
                try {

                    msg = jsonObject.getString("msg");
                } catch (Exception e) {

                }
                if (code == 200) {
                    ToastUtil.makeText(VCodeLoginActivity.this, "登录成功");
                    // Expected shape: data.accessToken, data.isRegisterOper and data.userInfo with
                    // userId, userName and avatar; if any of these is missing, JSONException skips
                    // the saving and finish below.
                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                    String accessToken = jsonObject2.getString("accessToken");

                    boolean isRegisterOper = jsonObject2.getBoolean("isRegisterOper");

                    JSONObject jsonObject3 = jsonObject2.getJSONObject("userInfo");
                    String userId = jsonObject3.getString("userId");
                    String userName = jsonObject3.getString("userName");
                    String avatar = jsonObject3.getString("avatar");
                    // Has its own try so a response without InviterRecord leaves the new-user flag
                    // as it was and login continues; isDraw 0 sets the flag true, any other value
                    // sets it false.
                    try {
                        //是否查看过新人赠送内容
                        JSONObject InviterRecord = jsonObject2.getJSONObject("InviterRecord");
                        if (InviterRecord != null) {
                            int isDraw = InviterRecord.getInt("isDraw");
                            NormalParamsUtils.getInstance().setShowNewPeopleInvitation(isDraw == 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The alias is set only for a non-empty userId, and it goes through mHandler
                    // so the timeout retry in mAliasCallback can resend the same message type.
                    if (!"".equals(userId)) {
                        RId = JPushInterface.getRegistrationID(VCodeLoginActivity.this);
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, userId));
                    }

                    SharedPreferences.Editor editor = share_userinfo.edit();
                    editor.putString("userId", userId);
                    editor.putString("phone", phone);
                    editor.putString("userName", "" + userName);
                    editor.putString("avatar", "" + avatar);
                    editor.putString("accessToken", accessToken);
                    ParamUtils.AccessToken = accessToken;
                    ParamUtils.UserId = userId;
                    // Committed before the other login screens are removed and this one finishes,
                    // so the token and user id are already saved when those screens close.
                    editor.commit();
                    ActivityTaskManager.getInstance().removeActivity("LoginActivity");
                    ActivityTaskManager.getInstance().removeActivity("PassWordLoginActivity");

                    // When the server marks this login as a new registration, the
                    // profile-completion screen is opened before this activity finishes.
                    if (isRegisterOper) {
                        //完善用户信息
                        ArouterUtils.modifyUserInfo(1);
                    }
                    finish();
                } else if (code == 401) {
                    SharedPreferences.Editor editor = share_userinfo.edit();
                    editor.putString("userId", "");
                    editor.putString("phone", "");
                    editor.putString("userName", "");
                    editor.putString("avatar", "");
                    editor.putString("accessToken", "");
                    ParamUtils.AccessToken = "";
                    ParamUtils.UserId = "";

                    editor.commit();

                    startActivity(new Intent(VCodeLoginActivity.this, LoginActivity.class));
                    finish();
                } else if (1031 == code) {
                    // Code 1031 shows a fixed message that the account is restricted and to
                    // contact support; the server's msg is not used.
                    ToastUtil.makeText(VCodeLoginActivity.this, "你的账号因违规或存在风险问题，请与客户联系。");
                } else {
                    ToastUtil.makeText(VCodeLoginActivity.this, "" + msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }

    }

    /**
     * JPush result for setAliasAndTags: 0 is logged as success, 6002 (timeout) requeues the same
     * alias after 1000 * 6 = 6000 ms, and any other code is only logged. Because each 6002 result
     * requeues again, retries go on while timeouts continue.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Logger.i("TAG", "Set tag and alias success");
                    break;

                case 6002:
                    Logger.i("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 6);
                    break;

                default:
                    Logger.e("TAG", "Failed with errorCode = " + code);
            }
        }
    };

    /**
     * Built without a Looper argument, so it binds to the thread that creates the activity, the
     * main thread, and handleMessage runs there; msg.obj is cast straight to String, so senders
     * must put the alias String in obj.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_SET_ALIAS:
                    Logger.d("TAG", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Logger.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

}
