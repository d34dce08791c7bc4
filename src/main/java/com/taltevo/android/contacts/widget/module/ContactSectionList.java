/*
 * Labels each organization tree DTO in the section list by its organization name, indexing dtoList
 * directly by position.
 */
package com.taltevo.android.contacts.widget.module;

import com.taltevo.rest.organization.OrganizationTreeDTO;

public class ContactSectionList extends SectionList<OrganizationTreeDTO> {

    public static final String TAG = "ContactSectionList";

    @Override
    public String getTag(int position) {
        return dtoList.get(position).getOrganizationName();
    }

}
