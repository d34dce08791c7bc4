/*
 * Pairs each door-access privilege with the string code sent to the server; there is no lookup
 * from a code back to a constant.
 */
package com.taltevo.aclink.rest.aclink;

/** Privileges a manager may hold over a community's door access. */
public enum CommunityDoorAccessPrivilegeType {
    MONITOR("doorAccessMonitor");

    private String code;

    CommunityDoorAccessPrivilegeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
