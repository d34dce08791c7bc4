/*
 * Base of the conversation-list row renderers: each one holds its Conversation for context and
 * actions, and render takes a view model and a possibly recycled convertView, following the
 * Android adapter pattern.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.message.conversation.Conversation;

/**
 * Draws the rows of one kind of a conversation list.
 */
public abstract class MessagePackageHolder {

    public Conversation conversation;
    /** Top margin of the next row drawn, in pixels; null for the default. */
    public Integer marginTop;

    public MessagePackageHolder(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public Context getContext() {
        return conversation.getContext();
    }

    /**
     * Applies to rows drawn afterwards until it is changed; pass null to go back to the default.
     */
    public void setMarginTop(Integer marginTop) {
        this.marginTop = marginTop;
    }

    /** True for rows that show a message, false for dividers and time hints. */
    public boolean isContent() {
        return false;
    }

    public abstract View render(Object viewModel, View convertView, ViewGroup parent);
}
