/*
 * Lets the user choose between publishing a dynamic and a question, each choice starting its own
 * publishing screen. initDataBinding sets the layout as a plain content view, and init and
 * initEvent rely on that to find their views.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.community.R;
import com.tong.lib.base.BaseActivity;

/**
 * Chooses what to publish: a dynamic or a question.
 */
@Route(path = "/main/publishSelection")
public class PublishSelectionActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_publish_selection;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        setContentView(layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("发布");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_dynamic).setOnClickListener(v -> open(PublishDynamicsActivity.class));
        findViewById(R.id.tv_question).setOnClickListener(v -> open(PublishProblemActivity.class));
    }

    /**
     * Finishing right after the start keeps this chooser off the back stack, so going back from
     * the publishing screen skips it.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }
}
