/*
 * Names a task by id and carries a new title, content, deadline and images, with plain accessors
 * and a StringHelper.toJsonString view. These fields match the text, deadline and images fields of
 * CreateGeneralTaskCommand.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Changes the title, content, deadline and images of a task.
 */
public class UpdateGeneralTaskCommand {
    /**
     * This is called id here, while GetGeneralTaskByIdCommand and CommentGeneralTaskCommand call
     * the task's id taskId.
     */
    public Long id;
    public String title;
    public String content;
    public Long deadline;
    /**
     * Only images can be sent; files, parent, module and organization have no field in this
     * command.
     */
    public List<GeneralTaskImageValue> images;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public List<GeneralTaskImageValue> getImages() {
        return images;
    }

    public void setImages(List<GeneralTaskImageValue> images) {
        this.images = images;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
