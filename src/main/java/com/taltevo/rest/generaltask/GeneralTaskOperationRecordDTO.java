/*
 * Holds one record entry as five public fields with plain accessors and a
 * StringHelper.toJsonString view. CommentGeneralTaskRestResponse returns this shape.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * One entry of a task's record: a comment or an action, who made it and when.
 */
public class GeneralTaskOperationRecordDTO {
    /**
     * id is the entry's own id, and taskId is the task the entry belongs to.
     */
    public Long id;
    public Long taskId;
    public String content;
    /**
     * Only the operator's name is kept, with no user id, so the entry cannot be matched to a
     * GeneralTaskUserDTO by id.
     */
    public String operatorName;
    public Long createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
