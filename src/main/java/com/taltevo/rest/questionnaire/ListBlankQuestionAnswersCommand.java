/*
 * Requests one page of the answers to a single question, scoped by namespace. Paging is given as
 * an anchor plus a page size. All four fields are nullable wrappers, and this class does not check
 * them for null, sign or range.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.util.StringHelper;

public class ListBlankQuestionAnswersCommand {
    public Integer    namespaceId;
    public Long    questionId;
    public Long    pageAnchor;
    public Integer    pageSize;

    public ListBlankQuestionAnswersCommand() {
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Assigns all four fields in parameter order. Because questionId and pageAnchor are both Long,
     * swapping those two arguments still compiles and silently queries the wrong question.
     */
    public ListBlankQuestionAnswersCommand(Integer namespaceId, Long questionId, Long pageAnchor, Integer pageSize) {
        this.namespaceId = namespaceId;
        this.questionId = questionId;
        this.pageAnchor = pageAnchor;
        this.pageSize = pageSize;
    }
}
