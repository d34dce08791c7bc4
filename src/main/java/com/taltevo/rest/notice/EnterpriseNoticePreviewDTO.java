/*
 * Field-less class whose toString simply defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

public class EnterpriseNoticePreviewDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
