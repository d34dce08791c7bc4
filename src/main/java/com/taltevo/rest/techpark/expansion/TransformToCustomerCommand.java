/*
 * Request to turn a batch of intention customers into customers within one namespace, organization
 * and community. The list carries the entries, and toString renders the whole command through
 * StringHelper.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class TransformToCustomerCommand {

    public Integer namespaceId;

    public Long organizationId;

    public Long communityId;

    /**
     * ItemType names IntentionCustomerDTO as the element class, which the erased generic type
     * cannot provide at run time.
     */
    @ItemType(IntentionCustomerDTO.class)
    public List<IntentionCustomerDTO> intentionCustomers;

    public Long getCommunityId() {
        return communityId;
    }

    public List<IntentionCustomerDTO> getIntentionCustomers() {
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

    /**
     * Keeps the caller's list reference, so an empty list, a null or duplicate entries all pass
     * through unchanged.
     */
    public void setIntentionCustomers(List<IntentionCustomerDTO> intentionCustomers) {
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
