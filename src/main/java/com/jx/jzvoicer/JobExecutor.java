/*
 * Shared executor that runs a Task's run on a cached thread pool. It then posts the result to
 * onMainThread through a main-looper Handler.
 */
package com.jx.jzvoicer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台执行任务，结果回到主线程
 */
public class JobExecutor {
    private static final JobExecutor instance = new JobExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static JobExecutor getInstance() {
        return instance;
    }

    public <T> void execute(final Task<T> task) {
        executor.execute(() -> {
            // If run throws, the exception ends the job and onMainThread is not called.
            final T result = task.run();
            mainHandler.post(() -> task.onMainThread(result));
        });
    }

    public static class Task<T> {
        /** 在后台线程执行 */
        public T run() {
            // The default result is null.
            return null;
        }

        /** run 的结果，在主线程 */
        public void onMainThread(T result) {
        }
    }
}
