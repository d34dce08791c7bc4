/*
 * Carries the options of a service-alliance action: a display type, comment and provider switches,
 * a parent id and a type id. Every value is boxed and stays null until set, and toString defers to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class ServiceAllianceActionData implements Serializable {
    public static final long serialVersionUID = -742724365939053762L;

    public String displayType;

    /**
     * Held as a Byte code rather than a boolean; this class does not limit which values are
     * allowed.
     */
    public Byte enableComment;

    public Byte enableProvider;

    public Long parentId;

    public Long type;

    public String getDisplayType() {
        return displayType;
    }

    public Byte getEnableComment() {
        return enableComment;
    }

    public Byte getEnableProvider() {
        return enableProvider;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getType() {
        return type;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setEnableComment(Byte enableComment) {
        this.enableComment = enableComment;
    }

    public void setEnableProvider(Byte enableProvider) {
        this.enableProvider = enableProvider;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setType(Long type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Exposes the version constant through a static method; it returns the same value as reading
     * serialVersionUID directly.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    }
