/*
 * Lists the push, SMS and comment message channels, each tied to a lowercase string code.
 */
package com.taltevo.rest.forum;

/**
 * <ul>
 * <li>PUSH : push</li>
 * <li>SMS : sms</li>
 * <li>COMMENT : comment</li>
 * </ul>
 */
public enum MessageType {
    PUSH("push"), SMS("sms"), COMMENT("comment");

    public String code;

    MessageType(String code) {
        this.code = code;
    }

    /**
     * Uses an exact, case-sensitive match: "push" returns PUSH, while "PUSH" or null returns null.
     */
    public static MessageType fromCode(String code) {
        if (null != code) {
            for (MessageType type : MessageType.values()) {
                if (code.equals(type.code)) {
                    return type;
                }
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }
}
