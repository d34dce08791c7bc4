/*
 * One key/value row shown for a flow case; entityType is a code that FlowCaseEntityType.fromCode
 * maps to the list, multi_line or text layout.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Flow case entity as carried in REST payloads.
 */
public class FlowCaseEntity {

    public String entityType;
    public String key;
    public String value;

    public String getEntityType() {
        return entityType;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
