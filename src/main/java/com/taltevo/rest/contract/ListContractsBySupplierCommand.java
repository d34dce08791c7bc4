/*
 * Holds a supplier id and two paging values, pageAnchor and pageSize, as public fields with
 * matching getters and setters.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class ListContractsBySupplierCommand {

    public Long supplierId;

    /**
     * Nothing here defaults or bounds pageAnchor or pageSize, so null, zero or negative values
     * pass through unchanged.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
