/*
 * Bundles an organization's id, name, contact details, description and website with two lists,
 * AddressDTO addresses and AttachmentDescriptor attachments. Every field is public and nullable,
 * and the plain accessors store and return references unchanged.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Public profile of an organization as the community map shows it.
 */
public class OrganizationBriefDTO {
    public Long id;
    public String name;
    /**
     * A single address string kept apart from the addresses list; no code here keeps the two
     * consistent.
     */
    public String address;
    /**
     * Lists are stored by reference and not copied, so the caller's later changes to a list show
     * through; an unset list reads as null, not empty.
     */
    public List<AddressDTO> addresses;
    public List<AttachmentDescriptor> attachments;
    public String contact;
    public String description;
    public String website;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<AddressDTO> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressDTO> addresses) {
        this.addresses = addresses;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
