/*
 * Request with a namespace id and a category id, the same pair CheckIsLeaseIssuerCommand carries
 * minus the organization; toString goes through StringHelper.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Reads the lease promotion settings of a namespace and category.
 */
public class GetLeasePromotionConfigCommand {
    /**
     * Both ids are boxed and unchecked here, so either may be null.
     */
    public Integer namespaceId;
    public Long categoryId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
