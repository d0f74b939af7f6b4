/*
 * Reads the phone and password fields, runs the login request off the UI thread in
 * PasswordLoginAsynctask, and hands the raw answer to loggedIn(). The activity registers itself
 * with ActivityTaskManager in onCreate, so a successful login through any route can close it by
 * its key. loggedIn() is static and shared: it parses the answer, stores the session in the
 * preferences and in ParamUtils, sets the push alias and closes the three login screens, returning
 * whether all of that happened.
 */
package com.dravomex.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.dravomex.community.R;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.ActivityTaskManager;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.NetUtil;
import com.dravomex.community.util.ToastUtil;

import hjt.com.base.utils.ParamUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login with the phone and the password set at registration (VCodeLoginActivity opens it). It is
 * kept under "PassWordLoginActivity", which the SMS-code and WeChat logins close.
 */
public class PassWordLoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_pwdlogin_phone, et_pwdlogin_password;

    /**
     * These are set from the fields on the login click, before the task starts, and are read by
     * the background request and by loggedIn().
     */
    private String phone, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered under this key first, so
        // removeActivity("PassWordLoginActivity") in loggedIn() can find and close it.
        ActivityTaskManager.getInstance().putActivity("PassWordLoginActivity", this);
        setContentView(R.layout.activity_password_login);
        et_pwdlogin_phone = (EditText) findViewById(R.id.et_pwdlogin_phone);
        et_pwdlogin_password = (EditText) findViewById(R.id.et_pwdlogin_password);
        int[] ids = {R.id.lin_pwdlogin_back, R.id.tv_pwdlogin_login, R.id.tv_pwdlogin_vcode, R.id.tv_pwdlogin_reg};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_pwdlogin_back:
                finish();
                break;
            case R.id.tv_pwdlogin_login:
                phone = et_pwdlogin_phone.getText().toString().trim();
                // The password is not trimmed, unlike the phone, so spaces at its ends are sent as
                // part of it.
                password = et_pwdlogin_password.getText().toString();
                // Only an empty phone or an empty password is refused before the request; nothing
                // else is checked here.
                if ("".equals(phone)) {
                    ToastUtil.makeText(this, "请输入正确的手机号");
                } else if ("".equals(password)) {
                    ToastUtil.makeText(this, "请输入密码");
                } else {
                    new PasswordLoginAsynctask().execute();
                }
                break;
            case R.id.tv_pwdlogin_vcode:
                startActivity(new Intent(this, VCodeLoginActivity.class));
                break;
            case R.id.tv_pwdlogin_reg:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Reads a login answer ({code, msg, data} with the token and userInfo, as the SMS-code login
     * gets it). On 200 it keeps the session where that login keeps it (prefs "use_info" and
     * ParamUtils), gives the push alias and closes the login screens; otherwise it shows why.
     *
     * @return whether the user is now logged in
     */
    static boolean loggedIn(Activity activity, Object result, String phone) {
        try {
            // The result is cast to String. A missing "code", "data", "userInfo" or required field
            // makes getInt, getJSONObject or getString throw, which ends in the catch below.
            JSONObject jsonObject = new JSONObject((String) result);
            int code = jsonObject.getInt("code");
            if (code != 200) {
                // Code 1031 shows a fixed message about the account being blocked; every other
                // code except 200 shows the server's "msg".
                ToastUtil.makeText(activity, code == 1031 ? "你的账号因违规或存在风险问题，请与客户联系。"
                        : jsonObject.optString("msg"));
                return false;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            JSONObject userInfo = data.getJSONObject("userInfo");
            String accessToken = data.getString("accessToken");
            String userId = userInfo.getString("userId");
            // commit() writes synchronously, so the session is on disk before the login screens
            // are closed.
            activity.getSharedPreferences("use_info", Context.MODE_PRIVATE).edit()
                    .putString("userId", userId)
                    .putString("phone", phone)
                    .putString("userName", userInfo.getString("userName"))
                    .putString("avatar", userInfo.getString("avatar"))
                    .putString("accessToken", accessToken)
                    .commit();
            // The in-memory copies are set as well, because later requests take the token and user
            // id from ParamUtils.
            ParamUtils.AccessToken = accessToken;
            ParamUtils.UserId = userId;
            // The user id becomes the push alias, and no tags are set.
            JPushInterface.setAliasAndTags(activity.getApplicationContext(), userId, null, null);
            // All three login screens are closed, whichever one the login came from.
            ActivityTaskManager.getInstance().removeActivity("LoginActivity");
            ActivityTaskManager.getInstance().removeActivity("VCodeLoginActivity");
            ActivityTaskManager.getInstance().removeActivity("PassWordLoginActivity");
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    private class PasswordLoginAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... params) {
            // This runs on the background thread. The phone and password read on the click are
            // sent, together with an empty string argument and the current time in milliseconds.
            return DataProvider.passwordLogin(getBaseHander(), "1", NetUtil.APPLICATION_CHANNEL, phone, password, "",
                    System.currentTimeMillis() + "", getApplication());
        }

        @Override
        protected void onPostExecute(Object result) {
            // The success toast is shown only here; loggedIn() has already shown any failure
            // message.
            if (loggedIn(PassWordLoginActivity.this, result, phone)) {
                ToastUtil.makeText(PassWordLoginActivity.this, "登录成功");
            }
        }
    }
}
