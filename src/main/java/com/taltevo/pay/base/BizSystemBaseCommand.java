/*
 * Base command whose toString renders it as JSON through StringHelper.
 */
package com.taltevo.pay.base;

import com.taltevo.util.StringHelper;

public class BizSystemBaseCommand {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
