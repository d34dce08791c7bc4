/*
 * Abstract link between page features and whatever screen hosts the web view. Through it a feature
 * can start activities, show dialogs, change the title or menu, run background jobs and return a
 * result without knowing the host's type.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;

/**
 * What a web page's features may ask of the screen that hosts the page; each host implements it.
 */
public abstract class ActivityProxy {

    public abstract Activity getActivity();

    public abstract Context getContext();

    public abstract void onBackPressed();

    /** Starts {@code result.getIntent()} and later hands the result to {@code result}. */
    public abstract void startActivityForResult(RequestProxy.RequestResult result);

    public abstract void showTitleBar(boolean show);

    public abstract void finish();

    public abstract void showWaitingDialog(String msg);

    public abstract void dismissWaitingDialog();

    public abstract void setTitle(String title);

    public abstract void startActivity(Intent intent);

    /**
     * The host runs the job and reports to the listener; what reuse and flags do is decided by
     * each implementation.
     */
    public abstract <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean reuse, int flags);

    /**
     * The result the host hands back to its own caller.
     */
    public abstract void setDataForResult(int resultCode, Intent data);

    public abstract void invalidateOptionsMenu(MenuFeature menuFeature);
}
