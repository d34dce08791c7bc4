/*
 * Holds a request to create or update an organization's setting (enable flag, form id and name),
 * keyed by the required organization id; toString emits JSON through StringHelper.
 */
package com.taltevo.rest.talent;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateOrUpdateRequestSettingCommand {

    /**
     * 人才大集是否开启
     */
    public Byte enable;

    /**
     * 表单Id
     */
    public Long formId;

    /**
     * 组织机构id
     */
    @NotNull
    public Long organizationId;

    /**
     * 用来做人才大集的传递命名
     */
    public String requestName;

    public Byte getEnable() {
        return enable;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getRequestName() {
        return requestName;
    }

    /**
     * enable is a Byte rather than a boolean, so it can stay null, which differs from any value
     * set here.
     */
    public void setEnable(Byte enable) {
        this.enable = enable;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public CreateOrUpdateRequestSettingCommand() {
    }

    public CreateOrUpdateRequestSettingCommand(Long organizationId) {
        this.organizationId = organizationId;
    }
}
