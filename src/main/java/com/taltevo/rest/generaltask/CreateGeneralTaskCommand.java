/*
 * Gathers what a new task needs: its organization and module, its text, its deadline and its
 * images. All of these are public boxed fields with plain accessors and a
 * StringHelper.toJsonString view. Nothing here validates or defaults a value, so each field is
 * null until it is set.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Makes a task (a sub task when parentId is set) in an organization and module.
 */
public class CreateGeneralTaskCommand {
    public Long organizationId;
    public Long moduleId;
    public String moduleType;
    /**
     * A task with no parent is made by leaving this field null.
     */
    public Long parentId;
    public String title;
    public String content;
    /**
     * The deadline here is one Long, unlike the List<Long> deadline used by the list and count
     * filters. UpdateGeneralTaskCommand uses the same single-value type.
     */
    public Long deadline;
    /**
     * Only images can be attached, as GeneralTaskImageValue. GeneralTaskDTO also has a files list,
     * which this command cannot set.
     */
    public List<GeneralTaskImageValue> images;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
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
