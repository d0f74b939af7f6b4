/*
 * Immutable event holding a message and an optional second value; the one-argument constructor
 * leaves the value null, and both getters return exactly what was given.
 */
package com.tong.lib.utils;

/**
 * EventBus message: what happened (msg) and an optional value (date).
 */
public class MessageEvent {

    private final String msg;
    private final String date;

    public MessageEvent(String msg) {
        this(msg, null);
    }

    public MessageEvent(String msg, String date) {
        this.msg = msg;
        this.date = date;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }
}
