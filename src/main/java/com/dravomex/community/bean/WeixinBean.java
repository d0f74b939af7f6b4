/*
 * Keeps the access token and openid from that answer; both stay null until filled.
 */
package com.dravomex.community.bean;

/**
 * WeChat's answer to oauth2/access_token.
 */
public class WeixinBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
