/*
 * General approval payload without fields; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * General approval as carried in REST payloads.
 */
public class GeneralApprovalDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
