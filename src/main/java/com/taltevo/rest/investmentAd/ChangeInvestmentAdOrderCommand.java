/*
 * Carries a namespace, organization and community scope together with a list of
 * InvestmentAdOrderDTO entries. The ids and the list are stored as given, and nothing here checks
 * for null, empty or duplicate entries.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ChangeInvestmentAdOrderCommand {
    public Integer namespaceId;
    public Long organizationId;
    public Long communityId;


    /**
     * ItemType records InvestmentAdOrderDTO as an annotation value, so reflection-based readers
     * can get the element class directly from the field.
     */
    @ItemType(InvestmentAdOrderDTO.class)
    public List<InvestmentAdOrderDTO> investmentAdOrders;

    public Long getCommunityId() {
        return communityId;
    }

    public List<InvestmentAdOrderDTO> getInvestmentAdOrders() {
        return investmentAdOrders;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setInvestmentAdOrders(List<InvestmentAdOrderDTO> investmentAdOrders) {
        this.investmentAdOrders = investmentAdOrders;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
