/*
 * Carries a namespace id and start and end dates held as raw strings; the class itself enforces no
 * date format and no start-before-end ordering.
 */
package com.taltevo.rest.user;

public class FixUserSyncCommand {

    public Integer namespaceId;

    public String startDate;
    public String endDate;

    /**
     * The explicit no-argument constructor leaves every field null.
     */
    public FixUserSyncCommand() {
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
