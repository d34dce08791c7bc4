/*
 * Declares no fields, so toString hands StringHelper.toJsonString an object with no state of its
 * own.
 */
package com.taltevo.rest.goods;

import com.taltevo.util.StringHelper;

/**
 * Good tag info as carried in REST payloads.
 */
public class GoodTagInfo {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
