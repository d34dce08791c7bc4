/*
 * Wraps a settable list of FamilyDTO named dtos. The setter stores the list as given, with no copy
 * or annotation, and the field stays null until set.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The user's families in one community.
 */
public class ListUserFamilyByCommunityIdResponse {
    public List<FamilyDTO> dtos;

    public List<FamilyDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<FamilyDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
