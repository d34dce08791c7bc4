/*
 * Payload with a single field, activeNoticeUrl, exposed through a getter only; toString renders it
 * with StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

/**
 * Static pages of the Weigen controller, e.g. the activation notice.
 */
public class StaticUrlWeigenResponse {
    private String activeNoticeUrl;

    public String getActiveNoticeUrl() {
        return activeNoticeUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
