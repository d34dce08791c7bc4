/*
 * Declares no fields, so toString passes StringHelper.toJsonString an object with no state of its
 * own.
 */
package com.taltevo.rest.goods;

import com.taltevo.util.StringHelper;

/**
 * Good scope as carried in REST payloads.
 */
public class GoodScopeDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
