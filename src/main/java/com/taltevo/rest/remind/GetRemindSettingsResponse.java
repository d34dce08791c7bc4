/*
 * Holds a list of RemindSettingDTO entries, each pairing a remindTypeId with its display name.
 */
package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * The remind time settings that a remind may choose from.
 */
public class GetRemindSettingsResponse {

    @ItemType(RemindSettingDTO.class)
    public List<RemindSettingDTO> remindTypes;

    public List<RemindSettingDTO> getRemindTypes() {
        return remindTypes;
    }

    public void setRemindTypes(List<RemindSettingDTO> remindTypes) {
        this.remindTypes = remindTypes;
    }
}
