/*
 * Declares no fields; its only behavior is toString through StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

public class ListMyUnfinishedMeetingResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
