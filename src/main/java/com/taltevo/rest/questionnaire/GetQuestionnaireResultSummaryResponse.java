/*
 * Has no fields of its own; toString simply delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.util.StringHelper;

public class GetQuestionnaireResultSummaryResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
