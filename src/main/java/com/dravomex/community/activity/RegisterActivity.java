/*
 * Registers a phone account in two requests. A tap on the get button sends an SMS code and, on a
 * 200 answer, locks the button for a minute with a countdown. A tap on submit checks the fields
 * and sends the registration. Both requests are BaseAsynctask subclasses that read this activity's
 * phone, code and password fields, so onClick must set those before execute(). A successful
 * registration goes through PassWordLoginActivity.loggedIn, then routes to the profile setup and
 * closes.
 */
package com.dravomex.community.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravomex.community.R;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.NetUtil;
import com.dravomex.community.util.ToastUtil;

import hjt.com.base.utils.ArouterUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration: the phone, the SMS code sent to it and a password. The new account is logged in
 * as the password login keeps a session, then goes on to set its nickname and avatar, as a new
 * account does after the SMS-code login.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_register_phone, et_register_vcode, et_register_password;

    private TextView tv_register_get;

    /**
     * These are shared with the tasks: onClick fills them on every tap, and doInBackground reads
     * them later on its worker thread. A tap made before a task runs therefore changes what that
     * task sends.
     */
    private String phone, code, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        et_register_phone = (EditText) findViewById(R.id.et_register_phone);
        et_register_vcode = (EditText) findViewById(R.id.et_register_vcode);
        et_register_password = (EditText) findViewById(R.id.et_register_password);
        tv_register_get = (TextView) findViewById(R.id.tv_register_get);
        tv_register_get.setOnClickListener(this);
        findViewById(R.id.lin_register_back).setOnClickListener(this);
        findViewById(R.id.tv_register_sub).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All three fields are read on every click, back included, before the switch picks the
        // action.
        phone = et_register_phone.getText().toString().trim();
        code = et_register_vcode.getText().toString().trim();
        // Not trimmed, so spaces count toward the six-character minimum.
        password = et_register_password.getText().toString();
        switch (view.getId()) {
            case R.id.lin_register_back:
                finish();
                break;
            case R.id.tv_register_get:
                // Only an empty phone is refused here; any other text is sent.
                if ("".equals(phone)) {
                    ToastUtil.makeText(this, "请输入正确的手机号");
                } else {
                    new SendSMSAsynctask().execute();
                }
                break;
            case R.id.tv_register_sub:
                if ("".equals(phone)) {
                    ToastUtil.makeText(this, "请输入正确的手机号");
                } else if ("".equals(code)) {
                    ToastUtil.makeText(this, "请输入验证码");
                } else if (password.length() < 6) {
                    ToastUtil.makeText(this, "密码至少6位");
                } else {
                    new RegisterAsynctask().execute();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送注册验证码
     */
    private class SendSMSAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... params) {
            return DataProvider.sendSMS(getBaseHander(), phone, "1", "", System.currentTimeMillis() + "", getApplication());
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                // The msg is toasted before the code is checked, so failures show the server's
                // text too. An answer that fails to parse or lacks a code ends in the catch, with
                // the button still enabled.
                JSONObject jsonObject = new JSONObject((String) result);
                ToastUtil.makeText(RegisterActivity.this, jsonObject.optString("msg"));
                if (jsonObject.getInt("code") == 200) {
                    // The code can be asked for again after a minute.
                    tv_register_get.setEnabled(false);
                    // Counts down sixty seconds in one-second ticks. onTick shows the whole
                    // seconds left by integer division, so 42500 ms left shows "42s".
                    new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_register_get.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            // Restores the label and enables the button for a new request.
                            tv_register_get.setText("获取验证码");
                            tv_register_get.setEnabled(true);
                        }
                    }.start();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private class RegisterAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... params) {
            return DataProvider.register(getBaseHander(), "1", NetUtil.APPLICATION_CHANNEL, phone, code, password, "",
                    System.currentTimeMillis() + "", getApplication());
        }

        @Override
        protected void onPostExecute(Object result) {
            // The screen moves on only when loggedIn returns true; otherwise it stays open with
            // the fields kept for another try.
            if (PassWordLoginActivity.loggedIn(RegisterActivity.this, result, phone)) {
                ToastUtil.makeText(RegisterActivity.this, "注册成功");
                //完善用户信息
                ArouterUtils.modifyUserInfo(1);
                finish();
            }
        }
    }
}
