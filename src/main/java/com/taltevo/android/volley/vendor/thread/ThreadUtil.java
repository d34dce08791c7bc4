package com.taltevo.android.volley.vendor.thread;

import android.os.AsyncTask;

/**
 * Runs AsyncTasks on the shared thread pool, so they do not wait on one another.
 */
public class ThreadUtil {

    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> executeAsyncTask(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
