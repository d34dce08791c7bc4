/*
 * Returns an organization's setting: enable flag, form id, name and organization id, with toString
 * giving JSON through StringHelper; FindRequestSettingRestResponse carries the same type, so
 * create, update and lookup share one payload shape.
 */
package com.taltevo.rest.talent;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateOrUpdateRequestSettingResponse {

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

    /**
     * Sets the three setting values only, so organizationId stays null until setOrganizationId
     * runs. Arguments come as enable, requestName, formId; because requestName is a String and
     * formId a Long, swapping those two fails to compile rather than mixing them up.
     */
    public CreateOrUpdateRequestSettingResponse(Byte enable, String requestName, Long formId) {
        this.enable = enable;
        this.requestName = requestName;
        this.formId = formId;
    }

    public CreateOrUpdateRequestSettingResponse() {
    }
}
