/*
 * Shows the page named by the "str_url" extra in an in-app WebView, with a title picked from the
 * "type" extra. Types "0", "1", "3" and "4" each set a fixed title and any other value leaves it
 * blank. For type "2", both the on-screen back button and the hardware back key open MainActivity
 * before finishing.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravomex.community.R;
import com.dravomex.community.util.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

public class WebActivity extends BaseActivity {

    private WebView myWebview;

    private String str_url, type;

    private LinearLayout lin_webview_back;

    private TextView tv_name_net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setWindowStatusBarColor(this, R.color.yellow);

        setContentView(R.layout.activity_web);

        Intent intent = getIntent();
        str_url = intent.getStringExtra("str_url");
        type = intent.getStringExtra("type");

        tv_name_net = (TextView) findViewById(R.id.tv_name_net);

        lin_webview_back = (LinearLayout) findViewById(R.id.lin_webview_back);

        myWebview = (WebView) findViewById(R.id.mywebview_net);

        // equals is called on the literal, so a missing "type" extra (null) simply falls through
        // to the blank title.
        if ("0".equals(type)) {
            tv_name_net.setText("爱宠大陆服务使用协议");
        } else if ("1".equals(type)) {
            tv_name_net.setText("隐私政策");
        } else if ("3".equals(type)) {
            tv_name_net.setText("养宠物前的准备");
        } else if ("4".equals(type)) {
            tv_name_net.setText("养宠物需具备的条件");
        } else {
            tv_name_net.setText("");
        }

        lin_webview_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //type为2时返回首页
                if ("2".equals(type)) {
                    Intent intent = new Intent(WebActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        // JavaScript, file access and pinch zoom are enabled; the on-screen zoom buttons are
        // hidden while gesture zoom stays on.
        WebSettings webSettings = myWebview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(false);   //隐藏缩放控件
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件,若为false，则该WebView不可缩放
        webSettings.setSupportZoom(true); //设置可以支持缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  // 将页面内容调整到符合 WebView 的窗口大小
        myWebview.loadUrl(str_url);

        myWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown and no prompt
                // is offered.
                handler.cancel(); //证书无效时不加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Each clicked link loads in this same WebView; returning true tells the WebView
                // the app handled the URL, so no external browser opens.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always closes the activity rather than going back in the WebView's history;
        // type "2" first opens MainActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("2".equals(type)) {
                startActivity(new Intent(WebActivity.this, MainActivity.class));
            }
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

}
