/*
 * The item the picker returns; it only sets the inherited detailDTO from the chosen member.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

/**
 * A member chosen in the contact picker.
 */
public class OAContactsSelected extends OAContactsBean {

    public OAContactsSelected(OrganizationMemberDetailDTO detailDTO) {
        this.detailDTO = detailDTO;
    }
}
