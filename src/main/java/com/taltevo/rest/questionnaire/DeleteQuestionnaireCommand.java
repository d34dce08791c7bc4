/*
 * Names the questionnaire to delete by a namespace id and a questionnaire id. The empty
 * constructor leaves both null so they can be filled by setters, and the two-argument one assigns
 * both at once. Neither constructor validates its values.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.util.StringHelper;

public class DeleteQuestionnaireCommand {
    public Integer namespaceId;
    public Long questionnaireId;

    public DeleteQuestionnaireCommand() {
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getQuestionnaireId() {
        return questionnaireId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setQuestionnaireId(Long questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public DeleteQuestionnaireCommand(Integer namespaceId, Long questionnaireId) {
        this.namespaceId = namespaceId;
        this.questionnaireId = questionnaireId;
    }
}
