/*
 * No fields of its own; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.uniongroup;

import com.taltevo.util.StringHelper;

public class UniongroupTarget {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
