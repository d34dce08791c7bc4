/*
 * Labels each brief lease project DTO in the section list by its project name, read straight from
 * dtoList at the given position.
 */
package com.taltevo.android.contacts.widget.module;

import com.taltevo.rest.techpark.expansion.BriefLeaseProjectDTO;

public class BuildingSectionList extends SectionList<BriefLeaseProjectDTO> {

    public static final String TAG = "BuildingSectionList";

    @Override
    public String getTag(int position) {
        return dtoList.get(position).getProjectName();
    }

}
