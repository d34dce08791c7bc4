/*
 * Gives the one posting identity its lowercase wire code "user", read through getCode.
 */
package com.taltevo.rest.forum;

/**
 * Who a topic is posted as.
 */
public enum PostEntityTag {
    USER("user");

    public String code;

    PostEntityTag(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
