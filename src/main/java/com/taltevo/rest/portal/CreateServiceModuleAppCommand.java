/*
 * Request bean for creating a single service module app. It holds the moduleId, a name, a
 * customTag and customPath, an instanceConfig string, and the namespaceId and versionId. Fields
 * are public with plain accessors, and toString renders through StringHelper.toJsonString.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

public class CreateServiceModuleAppCommand {

    /**
     * A boxed Long, so a command built without it carries null rather than 0.
     */
    public Long moduleId;
    public String name;
    public String customTag;
    /**
     * Opaque text to this class; no structure is checked or parsed here.
     */
    public String instanceConfig;
    public Integer namespaceId;
    public Long versionId;
    public String customPath;


    public String getCustomPath() {
        return customPath;
    }

    public String getCustomTag() {
        return customTag;
    }

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public void setCustomPath(String customPath) {
        this.customPath = customPath;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getVersionId() {
        return versionId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
