/*
 * Describes one enterprise as sent over REST: ids and names, its community, a list of addresses,
 * the user's contact status, accepted email domains and an organization type code. Every field is
 * public and also has a getter and setter pair, and toString renders the whole object as JSON.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * An enterprise: its names, community, addresses, the user's contact status in it, the email domains it accepts for authentication (comma separated) and its organization type code.
 */
public class EnterpriseDTO {

    public Long id;
    public String name;
    public String displayName;
    public Long communityId;
    public String communityName;
    /**
     * ItemType names the element class because Java erases List's type argument at runtime, so
     * reflection alone cannot tell what the list holds.
     */
    @ItemType(AddressDTO.class)
    public List<AddressDTO> address;
    /**
     * This is a boxed Byte, so null and 0 are different values. An unset status stays null.
     */
    public Byte contactStatus;
    /**
     * The domains are stored as one raw string. Splitting it on commas is left to whoever reads
     * it.
     */
    public String emailDomain;
    /**
     * The type is held as a plain String code, not an enum, so any value passes through without
     * being checked.
     */
    public String organizationType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that changes the list also changes this
     * DTO.
     */
    public List<AddressDTO> getAddress() {
        return address;
    }

    public void setAddress(List<AddressDTO> address) {
        this.address = address;
    }

    public Byte getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(Byte contactStatus) {
        this.contactStatus = contactStatus;
    }

    public String getEmailDomain() {
        return emailDomain;
    }

    public void setEmailDomain(String emailDomain) {
        this.emailDomain = emailDomain;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
