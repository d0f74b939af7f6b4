/*
 * Exposes a method to scripts in a WebView, so a page can open the app's share flow for an
 * invitation link.
 */
package com.dravomex.mine.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

import hjt.com.base.utils.ArouterUtils;

public class MyJavascript {


    private Context mContext;


    public MyJavascript(Context context) {
        this.mContext = context;
    }


    /**
     * Only methods with this annotation can be called from JavaScript; the url goes to the share
     * call with a fixed type, title and text.
     */
    @JavascriptInterface
    public void shareInvitationUrl(String url) {

        ArouterUtils.share("4", "嗨！铲屎官，送你一个新人好礼！（戳福利）", "铲屎官社区分享、知识问答、省钱购物一应俱全！", url, "");

    }


}
