/*
 * Pairs the monitor and exception privileges with their string codes; getCode gives the string,
 * and there is no reverse lookup.
 */
package com.taltevo.aclink.rest.aclink;

/** Privileges a manager may hold over a community's monitoring pages. */
public enum CommunityMonitorPrivilegeType {
    MONITOR("monitor"), EXCEPTION("exception");

    private String code;

    CommunityMonitorPrivilegeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
