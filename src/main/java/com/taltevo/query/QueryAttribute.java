package com.taltevo.query;

import com.taltevo.util.StringHelper;

/**
 * One queryable attribute, named by the field code of its attribute type.
 */
public class QueryAttribute {
    public Integer field;

    public static QueryAttribute field(int field) {
        QueryAttribute attribute = new QueryAttribute();
        attribute.field = field;
        return attribute;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
