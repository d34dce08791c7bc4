package com.taltevo.rest.workReport;

/**
 * One receiver of a work report.
 */
public class WorkReportReceiverDTO {

    public Long receiverUserId;

    public String name;

    public Long getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(Long receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
