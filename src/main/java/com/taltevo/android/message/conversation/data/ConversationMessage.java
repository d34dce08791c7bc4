/*
 * Row model for stored messages; it extends PathObject so ConversationMessageBuilder.loadOrUpdate
 * can keep one shared instance per Path and refresh it in place.
 */
package com.taltevo.android.message.conversation.data;

/**
 * One message of a conversation as kept in table_conversation_message. state: 0 sent, 1 sending,
 * 2 failed. json holds the message (MessageDTO) as sent or received.
 */
public class ConversationMessage extends PathObject {

    public int _id;
    public long loginAccount;
    public String sessionIdentifier;
    public long sender;
    public String bodyType;
    public long storeSequence;
    public long createTime;
    public boolean isRemote;
    public int state;
    public boolean isRead;
    public String json;
}
