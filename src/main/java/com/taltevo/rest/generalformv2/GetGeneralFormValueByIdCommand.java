/*
 * Carries a single formValueId with a getter, a setter and a StringHelper.toJsonString view.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Asks for one filled-in general form by its value id.
 */
public class GetGeneralFormValueByIdCommand {

    /**
     * This is a boxed Long, so it stays null until it is set, and nothing here checks it.
     */
    public Long formValueId;

    public Long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
