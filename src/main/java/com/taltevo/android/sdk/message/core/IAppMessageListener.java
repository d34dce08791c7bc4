/*
 * Callback through which fetched and real-time messages reach the app.
 */
package com.taltevo.android.sdk.message.core;

import com.taltevo.rest.messaging.MessageDTO;

import java.util.List;

/**
 * The app side of the message channel: told of each batch of fetched messages and of each
 * real-time message.
 */
public interface IAppMessageListener {

    /**
     * The list may be empty: MessageApp calls this after every completed fetch, even when no new
     * message came.
     */
    void onMessage(List<MessageDTO> messageDTOArray);

    void onHandleRealTimeMessage(MessageDTO messageDTO);
}
