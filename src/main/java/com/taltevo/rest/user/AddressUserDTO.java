/*
 * Read-only bean for one of a user's addresses, as listed by ListAddressUsersResponse: a byte
 * type, id, display names, avatar, status and flags, plus lists of community infos and address
 * sites. Fields are public with getters only, so writers assign the fields directly.
 */
package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AddressUserDTO {
    /**
     * AddressUserType.fromCode turns this Byte into FAMILY for 1, ORGANIZATION for 2 and null
     * otherwise.
     */
    public Byte type;

    public Long id;

    public String avatarUrl;

    public String name;

    public String aliasName;

    public Byte status;

    public Byte workPlatformFlag;

    public Byte managerFlag;

    @ItemType(CommunityInfoDTO.class)
    public List<CommunityInfoDTO> communityInfoDtos;

    public String capitalPinyin;

    @ItemType(AddressSiteDTO.class)
    public List<AddressSiteDTO> addressSiteDtos;

    public Byte getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getWorkPlatformFlag() {
        return workPlatformFlag;
    }

    public Byte getManagerFlag() {
        return managerFlag;
    }

    public List<CommunityInfoDTO> getCommunityInfoDtos() {
        return communityInfoDtos;
    }

    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    public List<AddressSiteDTO> getAddressSiteDtos() {
        return addressSiteDtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
