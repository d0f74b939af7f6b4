/*
 * Runs submitted work on a pool limited to one thread, while thread creation, execute and a() are
 * native. The static blocks load the bundled native library before any native method can be
 * called. The static access methods let other code read and replace the Thread kept in field b.
 */
package com.mobile.auth.c;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class b implements Executor {

    private ExecutorService a;
    private Thread b;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    static Thread access$11300(b executor) {
        return executor.b;
    }

    static Thread access$11400(b executor, Thread thread) {
        executor.b = thread;
        return thread;
    }

    public b(String name) {

        // Core and maximum size are both 1 and the queue is unbounded, so at most one worker runs
        // and waiting tasks queue in FIFO order.
        a = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {

            static {
                System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
            }

            @Override
            public native Thread newThread(Runnable r);
        });
    }

    private native boolean a();

    @Override
    public native void execute(Runnable command);
}
