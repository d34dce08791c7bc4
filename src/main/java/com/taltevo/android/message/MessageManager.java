package com.taltevo.android.message;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * Holds the app's message handler (UserMessageApp), created at start.
 */
public class MessageManager {

    public static UserMessageApp mUserMessageApp;

    public static void init() {
        if (mUserMessageApp == null) {
            mUserMessageApp = new UserMessageApp(ModuleApplication.getContext());
        }
    }
}
