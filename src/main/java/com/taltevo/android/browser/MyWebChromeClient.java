/*
 * Forwards progress and title callbacks as EventBus events and handles the page's file chooser. It
 * keeps the single pending ValueCallback, starts the chooser intent from the activity, and
 * completes the callback once the host activity passes its onActivityResult in. If the host does
 * not forward results, the page's chooser never completes.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.taltevo.android.events.webview.ProgressChangedEvent;
import com.taltevo.android.events.webview.ReceivedTitleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Reports a page's progress and title through EventBus and runs the page's file chooser, whose
 * result comes back with request code {@link #REQUEST_CHOOSE_FILE}.
 */
public class MyWebChromeClient extends WebChromeClient {

    /**
     * A call to onActivityResult with any other request code is ignored here.
     */
    public static final int REQUEST_CHOOSE_FILE = 888;

    public final Activity activity;
    public ValueCallback<Uri[]> filePathCallback;

    public MyWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        EventBus.getDefault().post(new ProgressChangedEvent(view, newProgress));
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        EventBus.getDefault().post(new ReceivedTitleEvent(view, title));
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // Only one chooser can be pending at a time; the older callback is answered with null
        // first, which reports it as cancelled to its page.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), REQUEST_CHOOSE_FILE);
        } catch (ActivityNotFoundException e) {
            // Returning false tells WebView the chooser was not shown, so the callback is dropped
            // instead of being kept pending.
            filePathCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CHOOSE_FILE || filePathCallback == null) {
            return;
        }
        // parseResult gives null for a cancelled or empty result. Clearing the field afterwards
        // means each callback is answered only once.
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, intent));
        filePathCallback = null;
    }
}
