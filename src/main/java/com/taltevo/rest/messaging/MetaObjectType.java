/*
 * Pairs each meta object type with a string code. Only MESSAGE_ROUTER exists, with code
 * message-router, and there is no lookup from code back to constant.
 */
package com.taltevo.rest.messaging;

/**
 * <p>Type of the meta object a message carries under its "meta-object-type" key</p>
 */
public enum MetaObjectType {
    MESSAGE_ROUTER("message-router");

    public String code;

    private MetaObjectType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
