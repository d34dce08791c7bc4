/*
 * Only toString is defined; it delegates to StringHelper.toJsonString without any state.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Contract property as carried in REST payloads.
 */
public class ContractProperty {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
