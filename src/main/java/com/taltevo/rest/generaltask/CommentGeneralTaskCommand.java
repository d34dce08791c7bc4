/*
 * Carries the two values needed to comment on a task, with plain accessors and a
 * StringHelper.toJsonString view.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * Adds a comment to a task.
 */
public class CommentGeneralTaskCommand {
    /**
     * taskId names the task the comment goes to, and content is the comment text, carried
     * unchanged.
     */
    public Long taskId;
    public String content;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
