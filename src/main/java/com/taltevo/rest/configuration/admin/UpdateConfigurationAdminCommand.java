/*
 * Request body for updating one configuration value: a name, a namespace id and the new value,
 * printed as JSON by toString.
 */
package com.taltevo.rest.configuration.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateConfigurationAdminCommand {
    //configure 名称
    @NotNull
    public String name;

    //app标识
    public Integer namespaceId;

    //配置值
    public String value;

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
