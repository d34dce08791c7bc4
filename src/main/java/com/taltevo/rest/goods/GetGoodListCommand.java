/*
 * Bundles the filters for fetching a goods list: a business type, a nested tag filter, a merchant
 * id and a namespace id. All are nullable references with plain accessors and a JSON toString.
 */
package com.taltevo.rest.goods;

import com.taltevo.util.StringHelper;

public class GetGoodListCommand {
    /**
     * 行业
     */
    public Long bizType;

    /**
     * 二层筛选
     */
    public GoodTagInfo goodTagInfo;

    /**
     * The boxed Long and Integer types let a caller omit the merchant or the namespace by leaving
     * it null.
     */
    public Long merchantId;

    public Integer namespaceId;

    public GetGoodListCommand() {
    }

    public Long getBizType() {
        return bizType;
    }

    public GoodTagInfo getGoodTagInfo() {
        return goodTagInfo;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setBizType(Long bizType) {
        this.bizType = bizType;
    }

    public void setGoodTagInfo(GoodTagInfo goodTagInfo) {
        this.goodTagInfo = goodTagInfo;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
