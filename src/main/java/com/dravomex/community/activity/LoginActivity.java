/*
 * Routes each button of the login screen to another screen or action. onCreate registers the
 * activity with ActivityTaskManager, so other screens can reach it by key, then wires seven views
 * to the single onClick switch. Each case starts a login or registration screen, calls
 * VCodeLoginActivity.wxLogin, or opens the terms or the privacy page in WebActivity.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.community.R;
import com.dravomex.community.util.ActivityTaskManager;

import hjt.com.base.constant.UrlConstants;

/**
 * The login screen: the "mine" tab and the 401 answers open it, MainService.startLogin by its
 * route. One-click sign-in is not rebuilt (its stand-in never signs in), so it offers the other
 * logins: SMS code, password, registration and WeChat, with the terms and the privacy policy.
 * It is kept under "LoginActivity", which the login screens close once a login has succeeded.
 */
@Route(path = "/main/oneKeyLogin")
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, under the key "LoginActivity"; whoever closes it
        // must use the same key.
        ActivityTaskManager.getInstance().putActivity("LoginActivity", this);
        setContentView(R.layout.activity_login);
        // Each id listed here is handled by a case in onClick; a new button needs both an entry
        // here and a case there.
        int[] ids = {R.id.lin_login_back, R.id.tv_login_vcode, R.id.tv_login_passwad, R.id.tv_login_reg,
                R.id.lin_login_wchat, R.id.tv_login_agreement, R.id.tv_login_privacy};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_login_back:
                finish();
                break;
            case R.id.tv_login_vcode:
                startActivity(new Intent(this, VCodeLoginActivity.class));
                break;
            case R.id.tv_login_passwad:
                startActivity(new Intent(this, PassWordLoginActivity.class));
                break;
            case R.id.tv_login_reg:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.lin_login_wchat:
                VCodeLoginActivity.wxLogin(this);
                break;
            case R.id.tv_login_agreement:
                // WebActivity gets the address as "str_url" and a "type" of "0" for the terms or
                // "1" for the privacy policy.
                startWeb(UrlConstants.URL_AGREEMENT, "0");
                break;
            case R.id.tv_login_privacy:
                startWeb(UrlConstants.URL_PRIVACY, "1");
                break;
            default:
                break;
        }
    }

    private void startWeb(String url, String type) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("str_url", url);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
