/*
 * The back button closes the screen, and the shield entry routes to a single page for both lists.
 * Logout clears the session through the static logout, which other screens share, then closes.
 */
package com.dravomex.community.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.dravomex.community.R;
import com.tong.lib.base.BaseActivity;

import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.ParamUtils;

/**
 * Settings (the "mine" tab opens it when logged in): the shield and block lists, and logging out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        setContentView(layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.lin_setting_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_setting_shield).setOnClickListener(v -> ArouterUtils.navigation("/mine/shieldBlock"));
        findViewById(R.id.tv_setting_logout).setOnClickListener(v -> {
            logout(this);
            finish();
        });
    }

    /**
     * Clears the session that the login saved (prefs "use_info" and ParamUtils); the mine tab's
     * 退出登录 calls it too.
     */
    public static void logout(Context context) {
        // The keys are set to empty text rather than removed, so readers such as DataTask get ""
        // either way. commit writes before the in-memory values are cleared below.
        SharedPreferences.Editor editor = context.getSharedPreferences("use_info", Context.MODE_PRIVATE).edit();
        for (String key : new String[]{"userId", "phone", "userName", "avatar", "accessToken"}) {
            editor.putString(key, "");
        }
        editor.commit();
        // The static copies are cleared too, so requests built from ParamUtils stop sending the
        // old session.
        ParamUtils.AccessToken = "";
        ParamUtils.UserId = "";
        Toast.makeText(context, "已退出登录", Toast.LENGTH_SHORT).show();
    }
}
