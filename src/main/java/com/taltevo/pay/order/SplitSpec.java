/*
 * Renders the split spec as JSON through StringHelper in toString.
 */
package com.taltevo.pay.order;

import com.taltevo.util.StringHelper;

public class SplitSpec {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
