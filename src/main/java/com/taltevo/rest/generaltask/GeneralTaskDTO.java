/*
 * Describes one task in full: identity, text, status and type codes, times, module and origin
 * data, the people on it, attachments and sub tasks. All of these are public fields with plain
 * accessors. subTasks holds GeneralTaskDTO itself, so a task and its children form a tree, which
 * toString passes whole to StringHelper.toJsonString. No field is checked or defaulted, and every
 * field is null until it is set.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One general task as the server returns it; status is a FlowCaseStatus code, deadline a time in ms.
 */
public class GeneralTaskDTO {
    public Long id;
    /**
     * parentId links a sub task to its parent's id, and parentTitle carries that parent's title
     * beside it.
     */
    public Long parentId;
    public String parentTitle;
    public String title;
    public String content;
    public Byte status;
    /**
     * This is a GeneralTaskType code: 1 means GENERAL_TASK and 2 means FLOW_CASE. GeneralTaskType
     * has no fromCode, so match it by comparing against getCode() values.
     */
    public Byte taskType;
    /**
     * The deadline and createTime values are boxed Longs, so they must be null-checked before
     * arithmetic or comparison as long.
     */
    public Long deadline;
    public Long createTime;
    public Long moduleId;
    public String moduleType;
    public String serviceType;
    /**
     * This holds the origin app's name rather than its id, so it cannot be passed back as an
     * originAppId filter.
     */
    public String originAppName;
    /**
     * applyUser and processUser are single GeneralTaskUserDTO values, while carbonCopyUsers is a
     * list. All three use the same user shape, including quitFlag.
     */
    public GeneralTaskUserDTO applyUser;
    public GeneralTaskUserDTO processUser;
    public List<GeneralTaskUserDTO> carbonCopyUsers;
    /**
     * Images and files are separate lists of different types, and only the file entry carries a
     * size.
     */
    public List<GeneralTaskImageValue> images;
    public List<GeneralTaskFileValue> files;
    public List<GeneralTaskDTO> subTasks;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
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

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getTaskType() {
        return taskType;
    }

    public void setTaskType(Byte taskType) {
        this.taskType = taskType;
    }

    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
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

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getOriginAppName() {
        return originAppName;
    }

    public void setOriginAppName(String originAppName) {
        this.originAppName = originAppName;
    }

    public GeneralTaskUserDTO getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(GeneralTaskUserDTO applyUser) {
        this.applyUser = applyUser;
    }

    public GeneralTaskUserDTO getProcessUser() {
        return processUser;
    }

    public void setProcessUser(GeneralTaskUserDTO processUser) {
        this.processUser = processUser;
    }

    public List<GeneralTaskUserDTO> getCarbonCopyUsers() {
        return carbonCopyUsers;
    }

    public void setCarbonCopyUsers(List<GeneralTaskUserDTO> carbonCopyUsers) {
        this.carbonCopyUsers = carbonCopyUsers;
    }

    public List<GeneralTaskImageValue> getImages() {
        return images;
    }

    public void setImages(List<GeneralTaskImageValue> images) {
        this.images = images;
    }

    public List<GeneralTaskFileValue> getFiles() {
        return files;
    }

    public void setFiles(List<GeneralTaskFileValue> files) {
        this.files = files;
    }

    public List<GeneralTaskDTO> getSubTasks() {
        return subTasks;
    }

    public void setSubTasks(List<GeneralTaskDTO> subTasks) {
        this.subTasks = subTasks;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
