/*
 * Account summary holding a points URL, Long counts for points, orders, invoices and coupons, and
 * a membership level text; toString renders all of it as JSON through StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GetUserTreasureNewResponse {

    /**
     * pointUrl carries no format check; it is stored and returned exactly as set.
     */
    public String pointUrl;

    /**
     * 账户下积分值
     */
    public Long point;

    /**
     * 账户下订单数量
     */
    public Long order;

    /**
     * 账户下电子发票数量
     */
    public Long invoice;

    /**
     * 账户下优惠券数量
     */
    public Long coupon;

    /**
     * 会员等级
     */
    public String vipLevelText;

    public String getPointUrl() {
        return this.pointUrl;
    }
    public void setPointUrl(String pointUrl) {
        this.pointUrl = pointUrl;
    }
    /**
     * The counts are boxed Longs, so a count that was never set reads as null, not zero, and
     * callers doing arithmetic must check for null first.
     */
    public Long getPoint() {
        return this.point;
    }
    public void setPoint(Long point) {
        this.point = point;
    }
    public Long getOrder() {
        return this.order;
    }
    public void setOrder(Long order) {
        this.order = order;
    }
    public Long getInvoice() {
        return this.invoice;
    }
    public void setInvoice(Long invoice) {
        this.invoice = invoice;
    }
    public Long getCoupon() {
        return this.coupon;
    }
    public void setCoupon(Long coupon) {
        this.coupon = coupon;
    }
    public String getVipLevelText() { return vipLevelText; }
    public void setVipLevelText(String vipLevelText) { this.vipLevelText = vipLevelText; }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
