/*
 * Plain data holder filled from the JSON reply and by Gson from shared preferences; its five
 * fields map one to one onto the cached table's columns.
 */
package com.taltevo.android.vendor.custom.rongjiang.util;

import java.io.Serializable;

/**
 * One project identity of the user from the real-name authentication service: one row of
 * table_rongjiang_userinfo.
 */
public class RongJiangUserInfoModel implements Serializable {

    public String userName;
    public String authType;
    /**
     * Boxed, so a missing project id stays null.
     */
    public Long projectId;
    public String projectName;
    public String projectAliasName;

    public String getUserName() {
        return userName;
    }

    public String getAuthType() {
        return authType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectAliasName() {
        return projectAliasName;
    }
}
