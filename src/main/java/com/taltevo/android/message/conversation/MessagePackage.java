/*
 * Mutable pair of a row kind and its view model, built by MessagePackageProvider. TIME_HINT rows
 * carry a DividerMsg and message rows a GeneralMsg, so readers must cast data according to type.
 */
package com.taltevo.android.message.conversation;

import com.taltevo.android.message.conversation.holder.MessageHolderType;

/**
 * One row of a conversation list: its kind and its view model (GeneralMsg or DividerMsg).
 */
public class MessagePackage {

    private MessageHolderType type;
    private Object data;

    public MessageHolderType getType() {
        return type;
    }

    public void setType(MessageHolderType type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
