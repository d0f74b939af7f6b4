/*
 * Success takes its value as Object, so the receiver casts it to whatever its caller sends.
 */
package com.tong.lib.mvp;

/**
 * One-method callback for dialogs, pops and adapters; the value depends on the caller.
 */
public interface Callback {

    void Success(Object o);
}
