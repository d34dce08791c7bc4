/*
 * Asks for a page of order payments using a QueryCondition, sort specs, offset, limit and
 * countResultSet, on top of BizSystemBaseCommand's fields. The sort specs can be replaced as a
 * whole or appended to, through two overloads of setSortSpecs.
 */
package com.taltevo.pay.order;

import com.taltevo.discover.ItemType;
import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.query.QueryCondition;
import com.taltevo.query.SortSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListOrderPaymentsCommand extends BizSystemBaseCommand {
    public QueryCondition condition;

    @ItemType(SortSpec.class)
    public List<SortSpec> sortSpecs;

    public Long offset;

    public Long limit;

    public Integer countResultSet;

    public QueryCondition getCondition() {
        return condition;
    }


    public Integer getCountResultSet() {
        return countResultSet;
    }

    public Long getLimit() {
        return limit;
    }

    public Long getOffset() {
        return offset;
    }

    public List<SortSpec> getSortSpecs() {
        return sortSpecs;
    }

    public void setCondition(QueryCondition condition) {
        this.condition = condition;
    }

    public void setCountResultSet(Integer countResultSet) {
        this.countResultSet = countResultSet;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

    public void setSortSpecs(List<SortSpec> sortSpecs) {
        this.sortSpecs = sortSpecs;
    }
    /**
     * Appends rather than replaces: setSortSpecs(a) then setSortSpecs(b) leaves [a, b]. A null
     * list is first replaced by an ArrayList, but a list set through the List overload is appended
     * to in place, so it must be modifiable or addAll throws UnsupportedOperationException.
     */
    public void setSortSpecs(SortSpec... sortSpecs) {
        if (this.sortSpecs == null) {
            this.sortSpecs = new ArrayList<>();
        }

        Collections.addAll(this.sortSpecs, sortSpecs);
    }
}
