/*
 * Called once per job, after its result is stored, on the thread chosen at submit time.
 */
package com.taltevo.android.core.threadpool;

/**
 * Told when a submitted job has finished, failed or been cancelled.
 */
public interface FutureListener<T> {

    void onFutureDone(Future<T> future);
}
