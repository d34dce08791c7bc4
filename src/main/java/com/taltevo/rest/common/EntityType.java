/*
 * Enum of entity kinds, where each wire code matches the constant name. Unlike ContentType, it has
 * no fromCode lookup.
 */
package com.taltevo.rest.common;

/**
 * Entity type values, each tied to the code used on the wire.
 */
public enum EntityType {

    ORGANIZATIONS("ORGANIZATIONS"),
    GROUP("GROUP"),
    MESSAGE_CATEGORY("MESSAGE_CATEGORY"),
    USER("USER");

    public String code;

    private EntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
