/*
 * Read-only result holder: doors has a getter but no setter, and the ItemType annotation names
 * DoorAccessDTO as its element class. The getter returns the list itself.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The doors found for a Weigen controller's SN; empty when the controller is unknown.
 */
public class CheckWeigenDeviceResponse {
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
