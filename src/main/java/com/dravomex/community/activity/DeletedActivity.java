/*
 * Shows a static page for content that has been deleted, reachable through the router path
 * "/main/deleted"; its only control is a back row that closes the page.
 */
package com.dravomex.community.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.community.R;
import com.dravomex.community.util.StatusBarUtils;

@Route(path = "/main/deleted")
public class DeletedActivity extends BaseActivity {
    private LinearLayout lin_deletecontent_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and later, dark status icons are chosen so they stay visible on the white
        // status bar set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        setContentView(R.layout.activity_deleted);
        lin_deletecontent_back=findViewById(R.id.lin_deletecontent_back);
        lin_deletecontent_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
