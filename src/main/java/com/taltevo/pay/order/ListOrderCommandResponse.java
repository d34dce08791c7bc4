/*
 * Holds one page of ListOrderDTO rows together with count, offset and limit values. count is an
 * Integer while offset and limit are Long, so arithmetic mixing them widens to long.
 */
package com.taltevo.pay.order;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListOrderCommandResponse {
    public Integer count;
    @ItemType(ListOrderDTO.class)
    public List<ListOrderDTO> listOrders;

    public Long limit;

    public Long offset;

    /**
     * Null until set; unboxing it into an int then throws NullPointerException.
     */
    public Integer getCount() {
        return count;
    }

    public Long getLimit() {
        return limit;
    }

    public List<ListOrderDTO> getListOrders() {
        return listOrders;
    }

    public Long getOffset() {
        return offset;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public void setListOrders(List<ListOrderDTO> listOrders) {
        this.listOrders = listOrders;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }
}
