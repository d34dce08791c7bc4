/*
 * Holds the name, avatar, flags and type of one message session. Every field has only a getter, so
 * anything that fills it must write the public fields directly.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class MessageSessionInfoDTO {
    public String name;

    public String avatar;

    /**
     * Boxed Byte flags may be null as well as hold a number.
     */
    public Byte muteFlag;

    public Byte blackFlag;

    public String messageType;

    public String alias;

    public Byte isNameEmptyBefore;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public Byte getMuteFlag() {
        return muteFlag;
    }

    public Byte getBlackFlag() {
        return blackFlag;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getAlias() {
        return alias;
    }

    public Byte getIsNameEmptyBefore() {
        return isNameEmptyBefore;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
