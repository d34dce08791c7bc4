/*
 * Keeps one process-wide list of listeners and calls each of them whenever any upload reports
 * progress. Adding the same listener twice registers it only once. A listener stays registered,
 * and referenced, until removeListener is called. notifyProgressChanged runs every listener on the
 * caller's thread while holding the class lock.
 */
package com.taltevo.android.message.conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the conversation lists when an upload of a message's file made progress.
 */
public class ConversationUploadHelper {

    public interface OnProgressChangedListener {
        void onProgressChanged();
    }

    private static final List<OnProgressChangedListener> sListeners = new ArrayList<>();

    public static synchronized void addListener(OnProgressChangedListener listener) {
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static synchronized void removeListener(OnProgressChangedListener listener) {
        sListeners.remove(listener);
    }

    public static synchronized void notifyProgressChanged() {
        for (OnProgressChangedListener listener : sListeners) {
            listener.onProgressChanged();
        }
    }
}
