/*
 * Event object that carries the new title string of a conversation.
 */
package com.taltevo.android.message.conversation.event;

/**
 * The open conversation's title changed (a group was renamed).
 */
public class UpdateConversationTitleEvent {

    public String title;

    public UpdateConversationTitleEvent(String title) {
        this.title = title;
    }
}
