/*
 * Wraps one member detail; subclasses set detailDTO, and the picker reads it to preset its
 * choices.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

/**
 * One organisation member as the contact screens pass it around.
 */
public class OAContactsBean {

    public OrganizationMemberDetailDTO detailDTO;

    public OrganizationMemberDetailDTO getDetailDTO() {
        return detailDTO;
    }
}
