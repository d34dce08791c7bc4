/*
 * Holds only the form id, which is boxed and reads null when the payload has none.
 * GetUserAuthFormInfoRestResponse carries this type.
 */
package com.taltevo.rest.community.admin.user_auth;

import com.taltevo.util.StringHelper;

/**
 * The authentication form configured for a form type.
 */
public class GetUserAuthFormInfoDTO {

    public Long formId;

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
