/*
 * Pairs a user id with a count, both boxed and unvalidated, so either can be null and count can be
 * zero or negative.
 */
package com.taltevo.rest.business;

public class UpdateReceivedCouponCountCommand {
    public Long userId;
    public Integer count;
    
    public UpdateReceivedCouponCountCommand() {
        super();
    }

    public Integer getCount() {
        return count;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
