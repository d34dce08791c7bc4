/*
 * Gives each main tab kind an Integer code from 1 to 4; fromCode maps a code back to its constant.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * Kind of a main tab in the index config: a launchpad container, an application, the messages or the personal centre.
 */
public enum IndexType {

    CONTAINER(1), APPLICATION(2), MESSAGE(3), ME(4);

    public Integer code;

    IndexType(Integer code) {
        this.code = code;
    }

    public static IndexType fromCode(Integer code) {
        if (null != code) {
            for (IndexType item : values()) {
                // Compares int values, not Integer references, so equal codes match even when
                // boxed separately; null input and codes outside 1 to 4 return null.
                if (code.intValue() == item.code.intValue()) {
                    return item;
                }
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
