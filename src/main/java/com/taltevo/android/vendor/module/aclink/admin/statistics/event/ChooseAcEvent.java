/*
 * Carries one DoorAccessDTO, set through its setter after construction; the object holds no other
 * state.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.event;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;

/**
 * The door picked in the door picker.
 */
public class ChooseAcEvent {
    private DoorAccessDTO doorAccessDTO;

    public void setDoorAccessDTO(DoorAccessDTO doorAccessDTO) {
        this.doorAccessDTO = doorAccessDTO;
    }
}
