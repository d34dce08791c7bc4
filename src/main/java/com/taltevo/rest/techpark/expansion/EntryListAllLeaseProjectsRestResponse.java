/*
 * Carries a plain List of BriefLeaseProjectDTO as its payload, with no ItemType annotation, unlike
 * the list fields in the response classes.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Envelope whose response is List<BriefLeaseProjectDTO>; null until set.
 */
public class EntryListAllLeaseProjectsRestResponse extends RestResponseBase {
    public List<BriefLeaseProjectDTO> response;

    public List<BriefLeaseProjectDTO> getResponse() {
        return response;
    }

    public void setResponse(List<BriefLeaseProjectDTO> response) {
        this.response = response;
    }
}
