/*
 * Holds one page of answers for a question: the question id, a list of QuestionnaireOptionDTO
 * entries and a nextPageAnchor value. Both the setter and the constructor store the caller's list
 * by reference, without copying it, so later changes to that list show through.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBlankQuestionAnswersResponse {
    public Long    questionId;
    public Long    nextPageAnchor;
    @ItemType(QuestionnaireOptionDTO.class)
    public List<QuestionnaireOptionDTO> options;

    public ListBlankQuestionAnswersResponse() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<QuestionnaireOptionDTO> getOptions() {
        return options;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setOptions(List<QuestionnaireOptionDTO> options) {
        this.options = options;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public ListBlankQuestionAnswersResponse(Long questionId, Long nextPageAnchor, List<QuestionnaireOptionDTO> options) {
        this.questionId = questionId;
        this.nextPageAnchor = nextPageAnchor;
        this.options = options;
    }
}
