/*
 * Requests that one visibleFlag value be applied to a batch of contact tokens inside a single
 * organization, with fields identical to the contact variant. Only organizationId is @NotNull.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class BatchUpdateOrganizationPersonnelVisibleFlagCommand {
    @NotNull
    public Long organizationId;
    /**
     * The element type is given by annotation. The list itself is unconstrained and may be null or
     * empty.
     */
    @ItemType(String.class)
    public List<String> contactTokens;
    
    /**
     * Boxed Byte with no constraint, so it may be left null.
     */
    public Byte visibleFlag;

    

    public List<String> getContactTokens() {
        return contactTokens;
    }
    
    public Long getOrganizationId() {
        return organizationId;
    }
    
    public Byte getVisibleFlag() {
        return visibleFlag;
    }

    public void setContactTokens(List<String> contactTokens) {
        this.contactTokens = contactTokens;
    }
    
    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
    
    public void setVisibleFlag(Byte visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
    
}
