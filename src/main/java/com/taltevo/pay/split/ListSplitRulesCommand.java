/*
 * Request for listing split rules, filtered by an optional query condition and ordered by zero or
 * more sort specs.
 */
package com.taltevo.pay.split;

import com.taltevo.discover.ItemType;
import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.query.QueryCondition;
import com.taltevo.query.SortSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListSplitRulesCommand extends BizSystemBaseCommand {
    
    /**
     * 查询条件
     * {@link com.taltevo.pay.split.RuleAttributeType}
     */
    public QueryCondition condition;
    
    @ItemType(SortSpec.class)
    public List<SortSpec> sortSpecs;

    public QueryCondition getCondition() {
        return condition;
    }

    public List<SortSpec> getSortSpecs() {
        return sortSpecs;
    }

    public void setCondition(QueryCondition condition) {
        this.condition = condition;
    }

    public void setSortSpecs(List<SortSpec> sortSpecs) {
        this.sortSpecs = sortSpecs;
    }
    
    /**
     * Appends to the held list rather than replacing it, and creates an empty ArrayList first when
     * none is held. For example, setSortSpecs(a) then setSortSpecs(b) leaves [a, b], while the
     * List overload swaps in a whole list.
     */
    public void setSortSpecs(SortSpec... sortSpecs) {
        if(this.sortSpecs == null) {
            this.sortSpecs = new ArrayList<SortSpec>();
        }
        Collections.addAll(this.sortSpecs, sortSpecs);
    }
}
