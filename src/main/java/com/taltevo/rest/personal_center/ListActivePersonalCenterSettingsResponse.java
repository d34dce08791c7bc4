/*
 * Returns the active personal center settings split into three lists of PersonalCenterSettingDTO:
 * basic, block and list entries. The ItemType annotation on each list repeats its element class,
 * which Java's erased generics do not keep on the runtime list objects. toString renders all three
 * lists as JSON.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListActivePersonalCenterSettingsResponse {
    /**
     * Any of the three lists may be null when unset; each setter stores the caller's list
     * reference as given.
     */
    @ItemType(PersonalCenterSettingDTO.class)
    public List<PersonalCenterSettingDTO> basicDtos;

    @ItemType(PersonalCenterSettingDTO.class)
    public List<PersonalCenterSettingDTO> blockDtos;

    @ItemType(PersonalCenterSettingDTO.class)
    public List<PersonalCenterSettingDTO> listDtos;

    public List<PersonalCenterSettingDTO> getBasicDtos() {
        return basicDtos;
    }

    public void setBasicDtos(List<PersonalCenterSettingDTO> basicDtos) {
        this.basicDtos = basicDtos;
    }

    public List<PersonalCenterSettingDTO> getBlockDtos() {
        return blockDtos;
    }

    public void setBlockDtos(List<PersonalCenterSettingDTO> blockDtos) {
        this.blockDtos = blockDtos;
    }

    public List<PersonalCenterSettingDTO> getListDtos() {
        return listDtos;
    }

    public void setListDtos(List<PersonalCenterSettingDTO> listDtos) {
        this.listDtos = listDtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
