/*
 * Loads the URL from the intent in a WebView with JavaScript, DOM storage, zoom and a JavaScript
 * bridge named "myjavascript", and shows the page title in the toolbar. Links to the same host as
 * the starting URL load in place; links to other hosts are handed to another app through an
 * ACTION_VIEW intent. Long-pressing an image offers to save it. The chosen URL is stored in
 * imgurl, and SaveImage downloads it in the background into the Download folder and reports the
 * result through show. The back key and the toolbar back button step back through WebView history
 * before closing the screen.
 */
package com.dravomex.mine.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.mine.R;
import com.dravomex.mine.databinding.ActivityWebViewBinding;
import com.dravomex.mine.utils.MyJavascript;
import com.tong.lib.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * 网页页面
 */
@Route(path = "/mine/webview")
public class WebViewActivity extends BaseActivity {

    private ActivityWebViewBinding mBinding;

    /**
     * URL of the image chosen from the long-press menu. It is written on the main thread just
     * before SaveImage starts and read by that task in the background.
     */
    private String imgurl = "";

    /**
     * Starts this screen with the "url" extra that init reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(WebViewActivity.this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The starting URL. The WebViewClient below also captures it as the reference host for
        // isSameHost.
        String url = getIntent().getStringExtra("url");

        WebSettings webSettings = mBinding.webview.getSettings();

        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        // 设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        // 开启定位
        webSettings.setGeolocationEnabled(true);

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);// 支持插件

        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setUserAgentString(webSettings.getUserAgentString());

        // 允许加载混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content modes exist only from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 与js交互
        mBinding.webview.addJavascriptInterface(new MyJavascript(getContext()), "myjavascript");

        mBinding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The navigation target, which is compared by host with the starting URL.
                String target = Build.VERSION.SDK_INT >= 21 ? request.getUrl().toString() : request.toString();
                // A different host, or a missing host on either side, sends the link to another
                // app, and returning true keeps the WebView from loading it. If no app can handle
                // the link, the ActivityNotFoundException is swallowed and nothing happens.
                if (!isSameHost(target, url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    // For a same-host link the URL is loaded explicitly, and returning true stops
                    // the WebView from also loading it on its own.
                    view.loadUrl(request.getUrl().toString());
                } else {
                    //noinspection deprecation
                    view.loadUrl(request.toString());
                }
                return true;
            }
        });

        mBinding.webview.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar follows each page's title as the page reports it.
                mBinding.tvTitle.setText(title);
            }

        });

        mBinding.webview.setOnLongClickListener(v -> {
            final WebView.HitTestResult hitTestResult = mBinding.webview.getHitTestResult();
            // Only hits on an image, or on an image inside a link, open the save menu; other long
            // presses do nothing here.
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                new AlertDialog.Builder(getContext()).setItems(new String[]{
                        "保存图片到本地", "取消"}, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            // For these image hit types, getExtra holds the image URL.
                            imgurl = hitTestResult.getExtra();
                            Log.e("imgUrl", imgurl);
                            new SaveImage().execute();
                            break;
                        case 1:
                            dialog.dismiss();
                            break;
                    }
                }).show();
            }

            // Returning false lets the WebView's default long-press handling still run.
            return false;
        });
        mBinding.webview.loadUrl(url);
    }

    /**
     * Returns false when base is null or when either URL has no host. Hosts that differ only in
     * letter case count as the same.
     */
    private static boolean isSameHost(String target, String base) {
        String host = base == null ? null : Uri.parse(base).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> {
            if (mBinding.webview.canGoBack()) {
                mBinding.webview.goBack();
            } else {
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history; otherwise it falls through
        // to the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Downloads imgurl in the background and returns a message string, which onPostExecute shows
     * on the main thread.
     */
    private class SaveImage extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            String result;

            try {
                String sdCard = Environment.getExternalStorageDirectory().toString();
                File file = new File(sdCard + "/Download");
                if (!file.exists()) {
                    file.mkdirs();
                }

                // Takes the file extension from the last path segment. For example, ".../pic.png"
                // gives ".png", and a segment with no dot gives ".jpg".
                String path = Uri.parse(imgurl).getLastPathSegment();
                int i = path == null ? -1 : path.lastIndexOf(".");
                String mImageName = i >= 0 ? path.substring(i) : ".jpg";
                // The file name is the current time in milliseconds plus the extension, so
                // repeated saves get different names.
                File ImageName = new File(sdCard + "/Download/" + new Date().getTime() + mImageName);
                InputStream inputStream = null;
                URL url = new URL(imgurl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                // Gives up on connecting after 20 seconds; the resulting exception becomes the
                // failure message.
                urlConnection.setConnectTimeout(20000);
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = urlConnection.getInputStream();
                }

                // Copies the response into the file in 4 KB chunks.
                byte[] buffer = new byte[4096];
                int n = 0;
                FileOutputStream fos = new FileOutputStream(ImageName);
                while ((n = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, n);
                }
                fos.close();
                result = "图片已保存至：" + ImageName.getAbsolutePath();
                Uri uri = Uri.fromFile(ImageName);
                // The broadcast asks the media scanner to index the new file.
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        uri));
            } catch (Exception e) {
                // Any exception becomes a failure message that carries the exception's text.
                result = "保存失败！" + e.getLocalizedMessage();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            show(s);
        }
    }

}
