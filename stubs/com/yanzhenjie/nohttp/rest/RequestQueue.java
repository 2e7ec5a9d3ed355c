// Stand-in for NoHttp's RequestQueue: runs requests on a few background threads and delivers
// onStart, then onSucceed or onFailed, then onFinish to the listener on the main looper. Once the
// queue is stopped, it runs nothing more and hands no reply on. It counts the replies not yet
// delivered, so that a test can wait for all of them before it ends.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {

    /** Requests added to any queue whose reply has not yet been handed to its listener. */
    private static final AtomicInteger UNFINISHED = new AtomicInteger();

    private final ThreadPoolExecutor executor;

    private volatile boolean stopped;

    public RequestQueue(int threadPoolSize) {
        executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), r -> {
                    Thread t = new Thread(r, "NoHttp-request");
                    t.setDaemon(true);
                    return t;
                });
        executor.allowCoreThreadTimeOut(true);
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (stopped) {
            return;
        }
        UNFINISHED.incrementAndGet();
        executor.execute(() -> {
            post(() -> {
                if (!stopped) {
                    listener.onStart(what);
                }
            });
            final Response<T> response = request.execute();
            post(() -> {
                UNFINISHED.decrementAndGet();
                if (stopped) {
                    return;
                }
                if (response.isSucceed()) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            });
        });
    }

    /** Stops the queue's threads: waiting requests are dropped, and no reply reaches a listener. */
    public void stop() {
        stopped = true;
        UNFINISHED.addAndGet(-executor.shutdownNow().size());
    }

    /** How many requests of all queues still wait for their reply to reach the listener. */
    public static int unfinishedSize() {
        return UNFINISHED.get();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
