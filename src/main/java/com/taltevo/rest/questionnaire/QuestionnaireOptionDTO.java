/*
 * Has no fields of its own; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.util.StringHelper;

public class QuestionnaireOptionDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
