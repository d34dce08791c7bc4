/*
 * Enum keyed by the byte codes 0 and 1. It has no fromCode lookup, so callers compare getCode
 * values themselves.
 */
package com.taltevo.rest.community.admin.user_auth;

/**
 * Kinds of user authentication form; DEFAULT means no form is configured.
 */
public enum AuthFormType {
    DEFAULT((byte) 0),
    ORGANIZATION((byte) 1);

    public byte code;

    AuthFormType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }
}
