/*
 * Lets a listener hear about changes to one or more content URIs while the process shares a single
 * registered ContentObserver per URI. register looks up or creates a NotifyBroker for each URI in
 * the static map and adds this notifier to it. unregister removes the notifier and, once a broker
 * has no notifiers left, unregisters the broker and drops its map entry. register must come before
 * unregister, and both walk the same mUris.
 */
package com.taltevo.android.cache.observer;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.util.HashMap;

public class ChangeNotifier {

    public interface ContentListener {
        /**
         * 数据集变化
         * @param uri 可为空
         */
        void onContentDirty(Uri uri);
    }

    public static HashMap<Uri, NotifyBroker> sNotifierMap = new HashMap<Uri, NotifyBroker>();
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, and
     * brokers deliver their callbacks on that thread.
     */
    public static Handler sMainHandler = new Handler();

    public final ContentListener mContentListener;
    public final Context mContext;
    public Uri[] mUris;

    public ChangeNotifier(Context context, Uri uri, ContentListener listener) {
        mContext = context;
        mContentListener = listener;
        mUris = new Uri[1];
        mUris[0] = uri;
    }

    public ChangeNotifier(Context context, Uri[] uris, ContentListener listener) {
        mContext = context;
        mContentListener = listener;
        // The given array itself is kept, so later changes to it change which URIs register and
        // unregister walk.
        mUris = uris;
    }

    private void registerChangeNotifier(Uri uri) {
        NotifyBroker broker;
        synchronized (sNotifierMap) {
            broker = sNotifierMap.get(uri);
            if (broker == null) {
                broker = new NotifyBroker(sMainHandler);
                broker.setHint(uri);
                ContentResolver resolver = mContext.getContentResolver();
                // Passing true also reports changes to URIs beneath this one.
                resolver.registerContentObserver(uri, true, broker);
                sNotifierMap.put(uri, broker);
            }
            // Added under the map lock, so a concurrent unregister cannot drop this broker first.
            // Duplicate registration of the same notifier is ignored by the broker.
            broker.registerNotifier(this);
        }
    }

    private void unregisterChangeNotifier(Uri uri) {
        synchronized (sNotifierMap) {
            NotifyBroker broker = sNotifierMap.get(uri);
            if (broker != null) {
                broker.unregisterNotifier(this);
                if (broker.isEmpty()) {
                    sNotifierMap.remove(uri);
                    ContentResolver resolver = mContext.getContentResolver();
                    resolver.unregisterContentObserver(broker);
                }
            }
        }
    }

    /**
     * The uri passed on is the broker's hint, which is the URI this notifier registered, not
     * necessarily the exact URI that changed.
     */
    public void onChange(boolean selfChange, Uri uri) {
        if (mContentListener != null) {
            mContentListener.onContentDirty(uri);
        }
    }

    public ChangeNotifier register() {
        for (Uri uri : mUris) {
            registerChangeNotifier(uri);
        }
        return this;
    }

    public void unregister() {
        for (Uri uri : mUris) {
            unregisterChangeNotifier(uri);
        }
    }

}
