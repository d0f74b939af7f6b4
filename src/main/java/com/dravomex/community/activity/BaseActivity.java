/*
 * Base activity that others extend: onCreate can tint the status bar white with dark icons, keeps
 * a Context, builds a Handler through getNetState and setMsg, and then calls the InitUI hook.
 * Subclasses change these steps by overriding isWhiteMode, which defaults to false, and InitUI,
 * which is empty. They reach the Handler through getBaseHander.
 */
package com.dravomex.community.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dravomex.community.R;
import com.tong.lib.utils.StatusBarCompat;

public class BaseActivity extends AppCompatActivity {
    private Context context;
    private Handler mNetHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isWhiteMode is read before any subclass content view is set, so a subclass must answer
        // it from constants, not from its views.
        if (isWhiteMode()){
            //设置状态栏颜色为白色
            StatusBarCompat.setColorNoTranslucent(this,getResources().getColor(R.color.white));
            StatusBarCompat.darkMode(this,true);
        }
        context = this;
        // getNetState runs before InitUI, so getBaseHander already returns the Handler when a
        // subclass sets up its UI.
        getNetState();
        InitUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void getNetState() {
        mNetHandler = setMsg(this);
    }

    public Handler setMsg(final Context context) {
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The switch on arg1 has only a default branch, so every message falls through
                // with no action.
                switch (msg.arg1) {
                    default:
                        break;
                }

            }
        };
        return mHandler;
    }

    /**
     * 对外提供获取网络数据的Handler对象
     */
    protected Handler getBaseHander() {
        return mNetHandler;
    }

    protected Context getContext() {
        return this.context;
    }

    protected void show(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    protected void InitUI() {

    }

    protected boolean isWhiteMode(){
        return false;
    }
}
