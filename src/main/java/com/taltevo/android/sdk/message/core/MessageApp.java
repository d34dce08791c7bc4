/*
 * Builds the process-wide receiver that pulls messages from the server on demand. The receiver
 * reads the signed-in uid and fetches after the larger of the given anchor and the newest create
 * time already delivered for that uid. It passes only unseen messages to the listener. The two
 * static collections remember per uid what was delivered, so repeated or overlapping fetches do
 * not hand over a message twice.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;
import android.util.LongSparseArray;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.FetchMessagesCommand;
import com.taltevo.rest.messaging.FetchMessagesRestResponse;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

    /**
     * Null until init() runs; getMessageReceiver() returns it as is.
     */
    private static MessageReceiver sMessageReceiver;
    /** By the signed-in user's uid, the create time of the newest message handed to the listener. */
    private static final LongSparseArray<Long> sAnchors = new LongSparseArray<>();
    /** The user's uid and the messages without a create time handed to the listener. */
    private static final Set<String> sUntimed = new HashSet<>();

    public static MessageReceiver getMessageReceiver() {
        return sMessageReceiver;
    }

    /**
     * Sets the receiver: it asks the server ("/message/fetchMessages") for the user's messages
     * after the anchor, or after the newest one it has handed over, and hands those to the listener
     * while that user is still signed in.
     */
    public static void init(final Context context, final IAppMessageListener listener) {
        sMessageReceiver = new MessageReceiver() {
            @Override
            public void onRequireQueryMessage(long anchor) {
                final long uid = LocalPreferences.getUid(context);
                // With anchor 100 and a stored anchor of 250 for this uid, the fetch asks for
                // messages after 250; a uid with no stored anchor uses 0.
                final long after = Math.max(anchor, sAnchors.get(uid, 0L));
                FetchMessagesCommand command = new FetchMessagesCommand();
                command.setAnchor(after);
                RestRequestBase request = new RestRequestBase(context, command);
                request.setApi("/message/fetchMessages");
                request.setResponseClazz(FetchMessagesRestResponse.class);
                request.setRestCallback(new RestCallback() {
                    @Override
                    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                        // The uid is read again when the reply comes, so a reply for one user is
                        // never handed over while another user is signed in.
                        if (uid != LocalPreferences.getUid(context)) {
                            // asked for a user who has signed out since
                            return true;
                        }
                        List<MessageDTO> messages = new ArrayList<>();
                        List<MessageDTO> fetched = ((FetchMessagesRestResponse) response).getResponse();
                        // Read again here because another fetch may have moved the anchor while
                        // this one was in flight. If it moved to 300, a message at 280 in this
                        // reply is dropped as already delivered.
                        final long since = Math.max(after, sAnchors.get(uid, 0L));
                        for (MessageDTO message : fetched == null ? new ArrayList<MessageDTO>() : fetched) {
                            // An untimed message is taken only the first time its uid and string
                            // form go into sUntimed. A timed one is taken only when it is newer
                            // than since.
                            if (message.getCreateTime() == null ? sUntimed.add(uid + " " + message) : message.getCreateTime() > since) {
                                messages.add(message);
                                // The anchor only grows; untimed messages add 0, so they never
                                // move it.
                                sAnchors.put(uid, Math.max(sAnchors.get(uid, 0L), message.getCreateTime() == null ? 0 : message.getCreateTime()));
                            }
                        }
                        // Always called after a completed fetch, with an empty list when nothing
                        // new came.
                        listener.onMessage(messages);
                        return true;
                    }

                    @Override
                    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                        return false;
                    }

                    @Override
                    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                    }
                });
                RestRequestManager.addRequest(request.call(), this);
            }
        };
    }
}
