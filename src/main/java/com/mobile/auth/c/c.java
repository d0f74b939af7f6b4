/*
 * A repeating timer that runs a task on its own HandlerThread. Its period defaults to 500 unless a
 * positive interval is given. A non-null task starts the thread, sets the running flag and sends
 * the first message; a null task creates no thread or handler. Message handling and the control
 * methods are native.
 */
package com.mobile.auth.c;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

public class c {

    private volatile boolean f;

    private long b = 500;
    private Runnable e;
    private HandlerThread d;
    private Handler c;

    /**
     * Shared by all instances, so each timer thread gets its own name: the first is TimeThread0,
     * the next TimeThread1.
     */
    private static AtomicInteger a = new AtomicInteger();

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    static Runnable access$11300(c timer) {
        return timer.e;
    }

    static long access$11400(c timer) {
        return timer.b;
    }

    public c(long interval, Runnable task){
        // A zero or negative interval keeps the default of 500.
        if(interval>0){
            this.b = interval;
        }
        if(task != null){
            this.e = task;

            d = new HandlerThread("TimeThread" + a.getAndAdd(1));
            // The thread must be started before getLooper() can hand its looper to the handler.
            d.start();
            f = true;
            c = new Handler(d.getLooper()){

                static {
                    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
                }

                @Override
                public native void handleMessage(Message msg);
            };
            // Message code 1 is sent at once, starting the first run without waiting.
            c.obtainMessage(1).sendToTarget();
        }
    }

    public native boolean a();

    public native void b();

    public native void c();

    public native void d();
}
