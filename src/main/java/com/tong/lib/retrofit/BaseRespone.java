/*
 * Gson sets the private fields directly. A field missing from the JSON keeps its default: code 0,
 * msg and data null.
 */
package com.tong.lib.retrofit;

/**
 * The server's answer: {code, msg, data}, read by Gson. 200 is success.
 */
public class BaseRespone<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
