/*
 * Carries a namespace, organization and community scope with a list of NewIntentionCustomerDTO
 * entries. All values are stored as given through plain setters, with no null, empty or duplicate
 * checks, and toString renders the command as JSON.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class IntentionCustomerCommand {
    public Integer namespaceId;
    public Long organizationId;
    public Long communityId;


    /**
     * ItemType records NewIntentionCustomerDTO as an annotation value, so reflection-based readers
     * can get the element class from the field.
     */
    @ItemType(NewIntentionCustomerDTO.class)
    public List<NewIntentionCustomerDTO> intentionCustomers;


    public Long getCommunityId() {
        return communityId;
    }

    public List<NewIntentionCustomerDTO> getIntentionCustomers() {
        return intentionCustomers;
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

    public void setIntentionCustomers(List<NewIntentionCustomerDTO> intentionCustomers) {
        this.intentionCustomers = intentionCustomers;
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
