/*
 * Carries a member's user id, a detail id and a contract name as a plain bean; each accessor reads
 * or writes its own field directly, and toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * One member listed under a statistics line.
 */
public class PunchMemberDTO {
    /**
     * Boxed Long, so an unset id stays null rather than 0.
     */
    private Long userId;
    private Long detailId;
    private String contractName;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
