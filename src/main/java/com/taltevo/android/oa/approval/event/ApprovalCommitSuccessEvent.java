/*
 * Carries the owner id of an approval whose commit succeeded.
 */
package com.taltevo.android.oa.approval.event;

public class ApprovalCommitSuccessEvent {

    public Long ownerId;

    public ApprovalCommitSuccessEvent(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getOwnerId() {
        return ownerId;
    }
}
