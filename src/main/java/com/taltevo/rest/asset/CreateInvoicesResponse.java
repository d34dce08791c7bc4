/*
 * Holds the result of an invoicing call: an error code with its description, a list of order infos
 * and a URL. Fields are public and also have getters and setters. toString renders the whole
 * object as JSON through StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

//开票接口返回结果
public class CreateInvoicesResponse {
    /**
     * Boxed Integer, so it is null until set and must be null-checked before unboxing to int.
     */
    public Integer assetErrorCode;
    //错误信息
    public String assetErrorDescription;
    /**
     * The annotation names InvoiceOrderInfo as the list element type, which erasure hides at
     * runtime.
     */
    @ItemType(InvoiceOrderInfo.class)
    public List<InvoiceOrderInfo> orderInfos;
    public String url;

    public CreateInvoicesResponse() {
    }

    public Integer getAssetErrorCode() {
        return assetErrorCode;
    }

    public String getAssetErrorDescription() {
        return assetErrorDescription;
    }

    public List<InvoiceOrderInfo> getOrderInfos() {
        return orderInfos;
    }

    public String getUrl() {
        return url;
    }

    public void setAssetErrorCode(Integer assetErrorCode) {
        this.assetErrorCode = assetErrorCode;
    }

    public void setAssetErrorDescription(String assetErrorDescription) {
        this.assetErrorDescription = assetErrorDescription;
    }

    public void setOrderInfos(List<InvoiceOrderInfo> orderInfos) {
        this.orderInfos = orderInfos;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper, so logs show the field values as JSON rather than Object's
        // default class-and-hash text.
        return StringHelper.toJsonString(this);
    }
}
