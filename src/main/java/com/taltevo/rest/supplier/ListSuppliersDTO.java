/*
 * Holds one supplier row for a listing: an id plus six descriptive strings, each a public field
 * with a matching plain getter and setter. It defines no toString, so printing it gives the
 * default Object form, unlike the command classes beside it.
 */
package com.taltevo.rest.supplier;

public class ListSuppliersDTO {
    public Long id;
    public String name;
    public String legalRepresentative;
    public String identity;
    public String contactName;
    public String contactTel;
    public String bizLicense;

    /**
     * Leaves all fields null; the id is boxed, so a row built without setId has no id rather than
     * zero.
     */
    public ListSuppliersDTO() {
    }

    public String getBizLicense() {
        return bizLicense;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public Long getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public String getName() {
        return name;
    }

    public void setBizLicense(String bizLicense) {
        this.bizLicense = bizLicense;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * identity is stored as free text; nothing here restricts its values.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public void setName(String name) {
        this.name = name;
    }
}
