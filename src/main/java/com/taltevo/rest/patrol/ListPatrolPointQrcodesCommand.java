/*
 * Request command holding a namespace id and a list of point ids; both fields are public as well
 * as exposed by accessors, and toString serialises the whole object to JSON through StringHelper.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPatrolPointQrcodesCommand {

    public Integer namespaceId;

    public List<Long> pointIds;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<Long> getPointIds() {
        return pointIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPointIds(List<Long> pointIds) {
        this.pointIds = pointIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
