/*
 * Holds one extra action of a key as a type byte and its content text.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * An extra action offered on a key, e.g. a hotline to call.
 */
public class AclinkKeyExtraActionsDTO {
    /**
     * AclinkExtraActionsItemType.fromCode decodes this byte as HOTLINE for 1, LINK for 2, and null
     * for any other value.
     */
    private Byte extraActionType;
    private String extraActionContent;

    public Byte getExtraActionType() {
        return extraActionType;
    }

    public String getExtraActionContent() {
        return extraActionContent;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
