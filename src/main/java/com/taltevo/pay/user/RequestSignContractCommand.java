/*
 * Query for a user's contract signing status, given a user, a source type, a user type and a
 * timestamp. No field carries a constraint, so any of them may be null.
 */
package com.taltevo.pay.user;

/**
 * 查询用户协议签署状态
 */
public class RequestSignContractCommand {

    public Long userId;

    public Integer sourceType;

    /**
     * A plain Integer; UserType.fromCode can turn it into the enum and returns null for codes that
     * enum lacks.
     */
    public Integer userType;

    public String timestamp;

    public Integer getSourceType() {
        return sourceType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Long getUserId() {
        return userId;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
