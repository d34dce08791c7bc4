/*
 * A queued card request: its workflow case, place in the queue, plate, creation time, status and
 * attached pictures.
 */
package com.taltevo.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ParkingCardRequestDTO {
    public Long flowCaseId;

    /**
     * Queue position as a boxed Integer; nothing here ensures it is positive or unique.
     */
    public Integer ranking;

    public String plateNumber;

    public Long createTime;

    /**
     * Decode with ParkingCardRequestStatus.fromCode: 1 QUEUEING, 3 SUCCEED, 4 OPENED; unknown or
     * null codes give null.
     */
    public Byte status;

    /**
     * Element class stated explicitly because generic arguments are erased at run time; the setter
     * keeps the caller's list itself, not a copy.
     */
    @ItemType(ParkingAttachmentDTO.class)
    public List<ParkingAttachmentDTO> attachments;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public List<ParkingAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ParkingAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
