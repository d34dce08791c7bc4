/*
 * Holds a flat set of update values: identifiers, an application number, two names, two item ids,
 * a registeDate value and several counts. Each of the fifteen fields is public and also has a
 * getter and a setter, so both routes share the same storage. The class stores values only and
 * checks none of them. toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class UpdateCustomerPatentCommand {

    public Long id;

    public Integer namespaceId;

    public Long orgId;

    public Long communityId;

    public Long customerId;

    public String applicationNumber;

    public String patentName;

    /**
     * Both item ids are plain Long numbers, and nothing here checks that either refers to an
     * existing item.
     */
    public Long patentTypeItemId;

    public Long patentStatusItemId;

    /**
     * registeDate is a boxed Long, so it is null until set, and unboxing it into a long throws
     * NullPointerException.
     */
    public Long registeDate;

    /**
     * The counts are boxed Integers, so null stays distinct from 0. Nothing keeps them
     * non-negative.
     */
    public Integer icLayout;

    public Integer patents;

    public Integer softwareCopyrights;

    /**
     * name and patentName are separate Strings set independently, so changing one leaves the other
     * untouched.
     */
    public String name;

    /**
     * Nothing ties this count to icLayout, patents or softwareCopyrights. A caller can set it to 2
     * while the other three add up to 5.
     */
    public Integer effectiveIntellectualProperties;

    public String getApplicationNumber() {
        return applicationNumber;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Integer getEffectiveIntellectualProperties() {
        return effectiveIntellectualProperties;
    }

    public Integer getIcLayout() {
        return icLayout;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getPatentName() {
        return patentName;
    }

    public Long getPatentStatusItemId() {
        return patentStatusItemId;
    }

    public Long getPatentTypeItemId() {
        return patentTypeItemId;
    }

    public Integer getPatents() {
        return patents;
    }

    public Long getRegisteDate() {
        return registeDate;
    }

    public Integer getSoftwareCopyrights() {
        return softwareCopyrights;
    }

    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setEffectiveIntellectualProperties(Integer effectiveIntellectualProperties) {
        this.effectiveIntellectualProperties = effectiveIntellectualProperties;
    }

    public void setIcLayout(Integer icLayout) {
        this.icLayout = icLayout;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setPatentName(String patentName) {
        this.patentName = patentName;
    }

    public void setPatentStatusItemId(Long patentStatusItemId) {
        this.patentStatusItemId = patentStatusItemId;
    }

    public void setPatentTypeItemId(Long patentTypeItemId) {
        this.patentTypeItemId = patentTypeItemId;
    }

    public void setPatents(Integer patents) {
        this.patents = patents;
    }

    public void setRegisteDate(Long registeDate) {
        this.registeDate = registeDate;
    }

    public void setSoftwareCopyrights(Integer softwareCopyrights) {
        this.softwareCopyrights = softwareCopyrights;
    }

    @Override
    public String toString() {
        // Output is whatever StringHelper.toJsonString returns for this object, including any
        // fields still null.
        return StringHelper.toJsonString(this);
    }
}
