package com.taltevo.android.sdk.message.core;

/**
 * Holds the receiver that fetches messages from the server when asked.
 */
public class MessageApp {

    public interface MessageReceiver {
        /**
         * Asks the receiver to fetch the messages after the given anchor.
         */
        void onRequireQueryMessage(long anchor);
    }

    private static MessageReceiver sMessageReceiver;

    public static MessageReceiver getMessageReceiver() {
        return sMessageReceiver;
    }
}
