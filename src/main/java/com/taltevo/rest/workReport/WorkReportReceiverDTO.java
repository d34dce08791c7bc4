/*
 * Holds a receiver's detail id and display name as public fields with getters and setters.
 * WorkReportValDTO carries a list of these in receiverDtos.
 */
package com.taltevo.rest.workReport;

/**
 * One receiver of a work report: the member (by detail id) and the name shown.
 */
public class WorkReportReceiverDTO {

    public Long receiverDetailId;

    public String name;

    public Long getReceiverDetailId() {
        return receiverDetailId;
    }

    public void setReceiverDetailId(Long receiverDetailId) {
        this.receiverDetailId = receiverDetailId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
