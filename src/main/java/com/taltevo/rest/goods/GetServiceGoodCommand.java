/*
 * Collects the parameters for fetching service goods: two Long ids for industry and merchant, two
 * String keys for provider and category, and a namespace id. Each field is public and may be null.
 */
package com.taltevo.rest.goods;

/**
 * 获取服务商品的命令
 */
public class GetServiceGoodCommand {
    /**
     * 行业id
     */
    public Long bizType;

    /**
     * 商户id
     */
    public Long merchantId;

    /**
     * 不同服务商的区分
     */
    public String apiType;

    /**
     * 商品的分类码
     */
    public String categoryId;

    /**
     * Unlike most commands here, this class does not override toString, so printing it shows the
     * default class name and hash instead of the field values.
     */
    public Integer namespaceId;

    public GetServiceGoodCommand() {
    }

    public String getApiType() {
        return apiType;
    }

    public Long getBizType() {
        return bizType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public void setBizType(Long bizType) {
        this.bizType = bizType;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
