/*
 * Holds one page of ParkingRechargeOrderDTO entries together with a total count, a BigDecimal
 * total amount and the anchor for the next page. The totals are set independently of the list.
 * Nothing here keeps totalNum equal to the list size or totalAmount equal to the sum of the
 * orders.
 */
package com.taltevo.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListParkingRechargeOrdersResponse {
    
    public Long totalNum;
    
    public BigDecimal totalAmount;
    
    public Long nextPageAnchor;
    
    /**
     * The annotation names the element class, which the List's generic type does not keep at
     * runtime.
     */
    @ItemType(ParkingRechargeOrderDTO.class)
    public List<ParkingRechargeOrderDTO> orders;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<ParkingRechargeOrderDTO> getOrders() {
        return orders;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setOrders(List<ParkingRechargeOrderDTO> orders) {
        this.orders = orders;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public ListParkingRechargeOrdersResponse() {

    }

    /**
     * Fills only the anchor and the list, and stores the list by reference. totalNum and
     * totalAmount stay null until their setters run.
     */
    public ListParkingRechargeOrdersResponse(Long nextPageAnchor, List<ParkingRechargeOrderDTO> orders) {
        super();
        this.nextPageAnchor = nextPageAnchor;
        this.orders = orders;
    }
}
