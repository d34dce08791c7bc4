/*
 * Carries one page of unsettled bill exemption items back to the caller, together with the anchor
 * for fetching the next page. toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *   <li>nextPageAnchor: 下一页锚点</li>
 *   <li>unsettledBillExemptionItemList: 未结清账单减免项列表</li>
 * </ul>
 */
public class ListBillExemptionItemsResponse {

    public Long nextPageAnchor;

    /**
     * The ItemType annotation repeats the list's element class as a plain annotation value.
     */
    @ItemType(UnsettledBillExemptionItem.class)
    public List<UnsettledBillExemptionItem> unsettledBillExemptionItemList;

    public Long getNextPageAnchor() {return nextPageAnchor;}

    public List<UnsettledBillExemptionItem> getUnsettledBillExemptionItemList() {
        return unsettledBillExemptionItemList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {this.nextPageAnchor = nextPageAnchor;}

    public void setUnsettledBillExemptionItemList(List<UnsettledBillExemptionItem> unsettledBillExemptionItemList) {
        this.unsettledBillExemptionItemList = unsettledBillExemptionItemList;
    }

    @Override
    public String toString() {
        // Serialization is handed to StringHelper, so printed output follows its JSON format for
        // both fields.
        return StringHelper.toJsonString(this);
    }

}
