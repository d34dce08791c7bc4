/*
 * Groups an employee's detail id, name, user id and work email, each in a public field whose
 * getter and setter read or write it unchanged; with no toString override, printing it gives the
 * default Object form.
 */
package com.taltevo.rest.archives;

public class ArchivesNotificationTarget {

    public Long detailId;
    public String contactName;
    public Long userId;
    public String workEmail;


    public String getContactName() {
        return contactName;
    }

    public Long getDetailId() {
        return detailId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }
}
