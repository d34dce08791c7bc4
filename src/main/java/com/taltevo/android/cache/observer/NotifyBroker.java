/*
 * Acts as the single ContentObserver registered for one URI and forwards each change to every
 * ChangeNotifier attached to it, passing the URI set as its hint.
 */
package com.taltevo.android.cache.observer;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;

/**
 * IMPORTANT: 确保实现线程安全
 */

public class NotifyBroker extends ContentObserver {
    public static final String TAG = NotifyBroker.class.getSimpleName();
    public Uri mHintUri;
    public ArrayList<ChangeNotifier> mNotifiers = new ArrayList<ChangeNotifier>();

    public NotifyBroker(Handler handler) {
        super(handler);
    }

    public synchronized boolean isEmpty() {
        return mNotifiers.isEmpty();
    }

    @Override
    public synchronized void onChange(boolean selfChange) {
        // Iterating over a copy lets a notifier unregister during its callback without disturbing
        // the loop.
        for (ChangeNotifier notifier : new ArrayList<ChangeNotifier>(mNotifiers)) {
            notifier.onChange(selfChange, mHintUri);
        }
    }

    public synchronized void registerNotifier(ChangeNotifier notifier) {
        // contains compares by identity because ChangeNotifier keeps Object.equals, so each
        // notifier is held at most once.
        if (!mNotifiers.contains(notifier)) {
            mNotifiers.add(notifier);
        }
    }

    public void setHint(Uri uri) {
        mHintUri = uri;
    }

    public synchronized void unregisterNotifier(ChangeNotifier notifier) {
        mNotifiers.remove(notifier);
    }
}
