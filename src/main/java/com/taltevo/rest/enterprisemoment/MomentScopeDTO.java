/*
 * Pairs a sourceId with a sourceName for one scope entry of a MomentDTO. The fields are public and
 * read through getters only.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class MomentScopeDTO {
    public String sourceName;

    public Long sourceId;

    public String getSourceName() {
        return sourceName;
    }

    public Long getSourceId() {
        return sourceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
