/*
 * Groups three UserTreasureDTO entries, for points, orders and coupons, as public fields with
 * plain accessors; toString serialises the object to JSON through StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GetUserTreasureResponse {

    /**
     * Unlike GetUserTreasureNewResponse, each item here is a whole UserTreasureDTO rather than a
     * bare Long count.
     */
    public UserTreasureDTO point;
    public UserTreasureDTO order;
    public UserTreasureDTO coupon;

    public UserTreasureDTO getPoint() {
        return point;
    }

    public void setPoint(UserTreasureDTO point) {
        this.point = point;
    }

    public UserTreasureDTO getOrder() {
        return order;
    }

    public void setOrder(UserTreasureDTO order) {
        this.order = order;
    }

    public UserTreasureDTO getCoupon() {
        return coupon;
    }

    public void setCoupon(UserTreasureDTO coupon) {
        this.coupon = coupon;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
