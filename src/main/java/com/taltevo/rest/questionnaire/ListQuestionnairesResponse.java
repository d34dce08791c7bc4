/*
 * Holds one page of QuestionnaireDTO entries together with a nextPageAnchor value. Both the
 * constructor and the setter keep the caller's list by reference, without copying it, and neither
 * checks it for null.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListQuestionnairesResponse {
    public Long nextPageAnchor;
    @ItemType(QuestionnaireDTO.class)
    public List<QuestionnaireDTO> questionnaires;

    public ListQuestionnairesResponse() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<QuestionnaireDTO> getQuestionnaires() {
        return questionnaires;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setQuestionnaires(List<QuestionnaireDTO> questionnaires) {
        this.questionnaires = questionnaires;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public ListQuestionnairesResponse(Long nextPageAnchor, List<QuestionnaireDTO> questionnaires) {
        this.nextPageAnchor = nextPageAnchor;
        this.questionnaires = questionnaires;
    }
}
