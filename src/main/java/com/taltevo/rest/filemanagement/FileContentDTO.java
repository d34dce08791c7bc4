/*
 * Describes one file entry: its id, name, type, suffix, size, icon, creation time, where its
 * content lives, the catalog it belongs to and its parent. Every field is public and also has a
 * getter and setter that store values as given.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class FileContentDTO {
    public Long id;

    public String iconUrl;

    /**
     * The setter stores the given Timestamp instance without copying it, so later changes to that
     * object show through here.
     */
    public Timestamp createTime;

    /**
     * contentUri and contentUrl are separate fields, and nothing here derives one from the other.
     * Setting one leaves the other untouched.
     */
    public String contentUri;

    public String contentUrl;

    public Long catalogId;

    public String contentSuffix;

    public String contentType;

    public String name;

    /**
     * parentId and catalogId are independent boxed Longs, and this class accepts null in either.
     */
    public Long parentId;

    /**
     * An Integer, so the largest value it can hold is Integer.MAX_VALUE, 2147483647. A larger
     * value cannot be stored here.
     */
    public Integer size;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public String getContentSuffix() {
        return contentSuffix;
    }

    public void setContentSuffix(String contentSuffix) {
        this.contentSuffix = contentSuffix;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
