/*
 * Describes one file catalog: id, name, creation time, a downloadPermission byte and an icon URL.
 * Each field is public and also reachable through a getter and setter.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class FileCatalogDTO {
    public Long id;

    public String name;

    /**
     * A java.sql.Timestamp, which is a mutable Date subclass. The setter stores the instance it is
     * given, so later changes to that instance show through here.
     */
    public Timestamp createTime;

    /**
     * A boxed Byte whose codes are not defined in this class.
     */
    public Byte downloadPermission;

    public String iconUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Byte getDownloadPermission() {
        return downloadPermission;
    }

    public void setDownloadPermission(Byte downloadPermission) {
        this.downloadPermission = downloadPermission;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
