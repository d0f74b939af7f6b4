/*
 * Fills the base activity's hooks: a plain content view instead of data binding, the version text
 * in init, and the back row's click in initEvent.
 */
package com.dravomex.community.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.dravomex.community.R;
import com.tong.lib.base.BaseActivity;

/**
 * About the app: its logo, name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        // Skips data binding; the views are found by id instead.
        setContentView(layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        try {
            // Flags 0 asks only for the basic package info, which includes versionName.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_aboutus_version)).setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version text keeps whatever the layout gives it.
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.lin_aboutus_back).setOnClickListener(v -> finish());
    }
}
