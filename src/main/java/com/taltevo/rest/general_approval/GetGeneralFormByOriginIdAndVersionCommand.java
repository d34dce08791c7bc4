/*
 * Setter-only request bean asking for a form by its origin id and version, scoped by the source
 * type and id. toString renders JSON via StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class GetGeneralFormByOriginIdAndVersionCommand {
    /**
     * The pair matches GeneralFormDTO.formOriginId and formVersion, both Long, so a DTO's values
     * can be copied straight in.
     */
    public Long formOriginId;

    public Long formVersion;

    public Long sourceId;

    public String sourceType;

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
