/*
 * Creates the app's single UserMessageApp from the module application context and registers it
 * with MessageApp. While the static field is set, later calls to init do nothing.
 */
package com.taltevo.android.message;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.message.core.MessageApp;

/**
 * Holds the app's message handler (UserMessageApp), created at start, and makes it the listener
 * of the message receiver.
 */
public class MessageManager {

    public static UserMessageApp mUserMessageApp;

    public static void init() {
        if (mUserMessageApp == null) {
            mUserMessageApp = new UserMessageApp(ModuleApplication.getContext());
            MessageApp.init(ModuleApplication.getContext(), mUserMessageApp);
        }
    }
}
