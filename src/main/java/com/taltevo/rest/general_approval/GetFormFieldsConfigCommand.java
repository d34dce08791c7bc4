/*
 * Setter-only request bean identifying a form fields configuration by its id, together with the
 * source type and source id. toString gives JSON through StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class GetFormFieldsConfigCommand {
    /**
     * The same id that PostGeneralFormValCommand carries in formFieldsConfigId.
     */
    public Long formFieldsConfigId;

    public String sourceType;

    public Long sourceId;

    public void setFormFieldsConfigId(Long formFieldsConfigId) {
        this.formFieldsConfigId = formFieldsConfigId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
