/*
 * Filters received messages before they are stored: judge answers true for a message to drop. It
 * drops a message with no channels, and one whose meta "persistType" parses to the DISCARD code.
 * Every other message is kept, including one with no meta or with a persistType that does not
 * parse. The context and session manager are only held here.
 */
package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.messaging.MessagePersistType;

/**
 * Decides which received messages are not kept: those addressed to no channel and those the
 * server marked to be discarded (meta "persistType").
 */
public class MessageBlocker {

    public Context context;
    public MessageSessionManager messageSessionManager;

    public MessageBlocker(Context context, MessageSessionManager messageSessionManager) {
        this.context = context;
        this.messageSessionManager = messageSessionManager;
    }

    /** @return true when the message is to be dropped */
    public boolean judge(MessageDTO messageDTO) {
        // Checked first, so a message with a null or empty channel list is dropped whatever its
        // meta says.
        if (messageDTO.getChannels() == null || messageDTO.getChannels().isEmpty()) {
            return true;
        }
        if (messageDTO.getMeta() != null) {
            String persistType = messageDTO.getMeta().get("persistType");
            if (persistType != null) {
                try {
                    // Byte.valueOf throws NumberFormatException for non-numeric text and for
                    // numbers outside -128..127, such as "300"; both cases keep the message.
                    return MessagePersistType.fromCode(Byte.valueOf(persistType)) == MessagePersistType.DISCARD;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
        return false;
    }
}
