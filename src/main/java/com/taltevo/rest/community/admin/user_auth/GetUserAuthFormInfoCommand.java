/*
 * Mutable request bean naming which form to fetch. It holds a form type, a module identified by id
 * and by type, and a namespace id. Every field is boxed, so an unset value is null. toString
 * renders the whole command through StringHelper.
 */
package com.taltevo.rest.community.admin.user_auth;

import com.taltevo.util.StringHelper;

/**
 * Asks for the authentication form configured for a form type in a module.
 */
public class GetUserAuthFormInfoCommand {

    /**
     * Stores an AuthFormType byte code as is, for example 0 for DEFAULT or 1 for ORGANIZATION,
     * with no check against the enum.
     */
    public Byte authFormType;
    public Long moduleId;
    public String moduleType;
    public Integer namespaceId;

    public Byte getAuthFormType() {
        return authFormType;
    }

    public void setAuthFormType(Byte authFormType) {
        this.authFormType = authFormType;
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

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
