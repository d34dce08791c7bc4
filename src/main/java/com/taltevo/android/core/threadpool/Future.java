/*
 * Implemented by ThreadPool's worker, where cancel only marks the job so that it is skipped if it
 * has not started yet, and get blocks until the job ends.
 */
package com.taltevo.android.core.threadpool;

/**
 * Handle of a job submitted to ThreadPool.
 */
public interface Future<T> {

    void cancel();

    boolean isCancelled();

    boolean isDone();

    /**
     * Waits for the job and returns its result (null if it was cancelled or failed).
     */
    T get();

    void addFlag(int flag);

    void removeFlag(int flag);
}
