/*
 * Wraps one list of PunchExceptionRequestItemDetailDTO; the setter keeps the caller's list
 * reference, so null, empty and later changes to that list all pass through.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The requests behind one exception-request line.
 */
public class ListPunchExceptionRequestItemDetailResponse {
    private List<PunchExceptionRequestItemDetailDTO> details;

    public List<PunchExceptionRequestItemDetailDTO> getDetails() {
        return details;
    }

    public void setDetails(List<PunchExceptionRequestItemDetailDTO> details) {
        this.details = details;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
