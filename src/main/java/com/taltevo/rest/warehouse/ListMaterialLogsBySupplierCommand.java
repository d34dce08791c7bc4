/*
 * Carries the paging position, page size and supplier id for a request that lists one supplier's
 * stock movement records. All three are boxed values that stay null until set, and toString
 * renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * <h4>分页查询供应商所有物品出入库记录</h4>
 */
public class ListMaterialLogsBySupplierCommand {

    public Long pageAnchor;

    public Integer pageSize;

    public Long supplierId;

    public ListMaterialLogsBySupplierCommand() {

    }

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
