/*
 * Returns one page of refund records together with the anchor for the following page, and prints
 * itself as JSON through StringHelper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>查询退款记录列表的返回内容</p>
 */
public class GetRefundOrderListResponse {

    /** 退款记录列表 */
    @ItemType(value = RefundOrderDTO.class)
    public List<RefundOrderDTO> refundOrders;

    /** 下一页的锚点 */
    public Long nextPageAnchor;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    /**
     * Hands back the stored list reference itself, so changes made by a caller reach this
     * response; it is null until setRefundOrders is called.
     */
    public List<RefundOrderDTO> getRefundOrders() {
        return refundOrders;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setRefundOrders(List<RefundOrderDTO> refundOrders) {
        this.refundOrders = refundOrders;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
