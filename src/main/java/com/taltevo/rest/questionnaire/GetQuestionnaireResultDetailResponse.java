/*
 * Declares no fields, so toString hands a field-less object to StringHelper.toJsonString.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.util.StringHelper;

public class GetQuestionnaireResultDetailResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
