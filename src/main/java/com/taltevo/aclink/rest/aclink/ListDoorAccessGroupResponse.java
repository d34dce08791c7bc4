/*
 * Read-only model of an owner's doors. @ItemType names DoorAccessDTO as the list's element class,
 * and the list stays null when the reply omits it.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The doors of an owner.
 */
public class ListDoorAccessGroupResponse {
    @ItemType(DoorAccessDTO.class)
    private List<DoorAccessDTO> doors;

    public List<DoorAccessDTO> getDoors() {
        return doors;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
