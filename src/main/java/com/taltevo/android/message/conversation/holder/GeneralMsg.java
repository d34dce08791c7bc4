/*
 * Plain data handed to the message holders; conversationMessageId lets retry actions find the
 * stored row to resend.
 */
package com.taltevo.android.message.conversation.holder;

import com.taltevo.rest.messaging.MessageDTO;

/**
 * View model of a message row: the message, its parsed body (text, image url or AudioBody), who
 * sent it and its sending state (1 sending, 2 failed, 3 sent).
 */
public class GeneralMsg {

    public int conversationMessageId;
    public MessageDTO messageDTO;
    public Object body;
    public boolean myself;
    public boolean isRemote;
    public int state;
}
