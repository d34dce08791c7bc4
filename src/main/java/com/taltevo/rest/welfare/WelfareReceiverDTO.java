/*
 * Identifies one recipient of a welfare by record id, uid, name and detail id; SendWelfareCommand
 * holds these in its receivers list. toString renders the object as JSON.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

public class WelfareReceiverDTO {
    public Long id;

    public Long receiverUid;

    public String receiverName;

    /**
     * Boxed like the other ids, so any of them may be null when a caller leaves it unset.
     */
    public Long receiverDetailId;

    public Long getId() {
        return id;
    }

    public Long getReceiverDetailId() {
        return receiverDetailId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Long getReceiverUid() {
        return receiverUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReceiverDetailId(Long receiverDetailId) {
        this.receiverDetailId = receiverDetailId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverUid(Long receiverUid) {
        this.receiverUid = receiverUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
