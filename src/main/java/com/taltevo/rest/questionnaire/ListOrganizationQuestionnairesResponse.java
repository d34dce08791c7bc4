/*
 * Holds one page of QuestionnaireDTO entries together with a nextPageAnchor value. Both the
 * constructor and the setter store the caller's list by reference, so later changes to that list
 * show through, and a null list stays null.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListOrganizationQuestionnairesResponse {
    public Long nextPageAnchor;
    @ItemType(QuestionnaireDTO.class)
    public List<QuestionnaireDTO> questionnaires;

    public ListOrganizationQuestionnairesResponse() {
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

    public ListOrganizationQuestionnairesResponse(Long nextPageAnchor, List<QuestionnaireDTO> questionnaires) {
        this.nextPageAnchor = nextPageAnchor;
        this.questionnaires = questionnaires;
    }
}
