/*
 * Supplies each row's tag from the community name at that position in dtoList. A null name gives a
 * null tag.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.rest.rentalv2.CommunityDTO;

/**
 * Community filter rows of the booking page, each tagged by its community name.
 */
public class AddressSectionList extends SectionList<CommunityDTO> {

    public static final String TAG = "AddressSectionList";

    @Override
    public String getTag(int position) {
        return dtoList.get(position).getCommunityName();
    }
}
