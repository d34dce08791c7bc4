/*
 * Labels each region DTO in the section list by its name, indexing dtoList directly by position.
 */
package com.taltevo.android.contacts.widget.module;

import com.taltevo.rest.region.RegionDTO;

public class CitySectionList extends SectionList<RegionDTO> {

    public static final String TAG = "CitySectionList";

    @Override
    public String getTag(int position) {
        return dtoList.get(position).getName();
    }

}
