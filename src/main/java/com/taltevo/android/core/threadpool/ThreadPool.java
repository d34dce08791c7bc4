/*
 * Runs jobs on a ThreadPoolExecutor whose threads are numbered and set just above minimum
 * priority. submit wraps each job in a Worker, which is at once the Runnable, the Future handed
 * back and the JobContext the job polls. A worker runs the job unless it was cancelled, stores the
 * result under its own lock and wakes get() waiters. It then informs the listener on the pool
 * thread or through a main-looper Handler.
 */
package com.taltevo.android.core.threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs jobs on background threads. The listener is told on the pool thread, or on the main thread
 * when the job is submitted with onMainThread set.
 */
public class ThreadPool {

    public static final int CORE_POOL_SIZE = 4;
    public static final int MAX_POOL_SIZE = 8;
    public static final int KEEP_ALIVE_TIME = 10; // seconds

    public interface Job<T> {
        T run(JobContext jc);
    }

    public interface JobContext {
        boolean isCancelled();
    }

    private final ThreadPoolExecutor mExecutor;
    /**
     * Bound to the main looper, so listeners that asked for onMainThread run on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public ThreadPool() {
        this(CORE_POOL_SIZE, MAX_POOL_SIZE);
    }

    public ThreadPool(int coreThreads, int maxThreads) {
        // Shared by the factory, so thread names run thread-pool-1, thread-pool-2 and so on for
        // the life of the pool.
        final AtomicInteger count = new AtomicInteger();
        // Idle threads above the core count exit after KEEP_ALIVE_TIME seconds; core threads stay.
        mExecutor = new ThreadPoolExecutor(coreThreads, maxThreads, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "thread-pool-" + count.incrementAndGet());
                // MIN_PRIORITY + 1 is 2, which keeps these threads behind normal-priority work.
                t.setPriority(Thread.MIN_PRIORITY + 1);
                return t;
            }
        });
    }

    /**
     * The shorter overloads fill in no listener, delivery on the pool thread and zero flags.
     */
    public <T> Future<T> submit(Job<T> job) {
        return submit(job, null);
    }

    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener) {
        return submit(job, listener, false, 0);
    }

    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener, boolean onMainThread) {
        return submit(job, listener, onMainThread, 0);
    }

    /**
     * @param onMainThread tell the listener on the main thread
     * @param flags        caller's bits kept on the future (see Future.addFlag)
     */
    public <T> Future<T> submit(Job<T> job, FutureListener<T> listener, boolean onMainThread, int flags) {
        Worker<T> w = new Worker<T>(job, listener, onMainThread, flags);
        mExecutor.execute(w);
        return w;
    }

    private class Worker<T> implements Runnable, Future<T>, JobContext {
        private final Job<T> mJob;
        private final FutureListener<T> mListener;
        private final boolean mOnMainThread;
        private volatile int mFlags;
        private volatile boolean mIsCancelled;
        private boolean mIsDone;
        private T mResult;

        Worker(Job<T> job, FutureListener<T> listener, boolean onMainThread, int flags) {
            mJob = job;
            mListener = listener;
            mOnMainThread = onMainThread;
            mFlags = flags;
        }

        @Override
        public void run() {
            T result = null;
            // A job cancelled before it starts is not run and yields null. Once running, the job
            // must poll jc.isCancelled() itself to stop early.
            if (!mIsCancelled) {
                try {
                    result = mJob.run(this);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
            // The result and the done flag are set together under the lock that get() waits on, so
            // a woken waiter always sees the stored result.
            synchronized (this) {
                mResult = result;
                mIsDone = true;
                notifyAll();
            }
            if (mListener != null) {
                if (mOnMainThread) {
                    // Posted, so the listener runs later on the main thread, after run() has
                    // returned.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onFutureDone(Worker.this);
                        }
                    });
                } else {
                    mListener.onFutureDone(this);
                }
            }
        }

        @Override
        public void cancel() {
            // Only a volatile write; a running job is not interrupted.
            mIsCancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return mIsCancelled;
        }

        @Override
        public synchronized boolean isDone() {
            return mIsDone;
        }

        @Override
        public synchronized T get() {
            // Loops to guard against spurious wakeups. An interrupt restores the thread's flag and
            // returns null without waiting further.
            while (!mIsDone) {
                try {
                    wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return mResult;
        }

        @Override
        public void addFlag(int flag) {
            mFlags |= flag;
        }

        @Override
        public void removeFlag(int flag) {
            mFlags &= ~flag;
        }
    }
}
