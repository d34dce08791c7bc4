/*
 * Flattens either an enterprise or an organization record into one shape for display: entity id
 * and type, community, display name, address, member status and, for organizations, group id and
 * manager flag. wrap reads the entity type, parses the JSON into the matching DTO with GsonHelper
 * and calls the constructor for that DTO. Both constructors use the same name fallback, and a null
 * DTO leaves every derived field null. Enterprise addresses arrive as a list and are joined into
 * one string by the static getAddress.
 */
package com.taltevo.android.modual.address.model;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.List;

public class OrganizationEntity {
    public Long entityId;
    public String entityType;
    public String communityName;
    public String orgName;
    public String address;
    public Byte memberStatus;
    public Long groupId;
    public Byte managerFlag;

    /**
     * The name falls back from display name to name to "", so orgName is never null when a DTO is
     * given.
     */
    public OrganizationEntity(long entityId, String entityType, OrganizationDTO organizationDTO) {
        this.entityId = entityId;
        this.entityType = entityType;
        if (organizationDTO != null) {
            communityName = organizationDTO.getCommunityName();
            orgName = organizationDTO.getDisplayName() == null ? (organizationDTO.getName() == null ? "" : organizationDTO.getName()) : organizationDTO.getDisplayName();
            address = organizationDTO.getAddress();
            memberStatus = organizationDTO.getMemberStatus();
            groupId = organizationDTO.getGroupId();
            managerFlag = organizationDTO.getManagerFlag();
        }
    }

    /**
     * Enterprises supply no group id or manager flag, so those stay null, and memberStatus is
     * taken from the enterprise's contact status.
     */
    public OrganizationEntity(long entityId, String entityType, EnterpriseDTO enterpriseDTO) {
        this.entityId = entityId;
        this.entityType = entityType;
        if (enterpriseDTO != null) {
            communityName = enterpriseDTO.getCommunityName();
            orgName = enterpriseDTO.getDisplayName() == null ? (enterpriseDTO.getName() == null ? "" : enterpriseDTO.getName()) : enterpriseDTO.getDisplayName();
            // Joins the enterprise's address list into a single newline-separated string.
            address = getAddress(enterpriseDTO.getAddress());
            memberStatus = enterpriseDTO.getContactStatus();
        }
    }

    /**
     * 工厂方法
     */
    public static OrganizationEntity wrap(long entityId, String entityType, String json) {
        // Stays null for any entity type other than ENTERPRISE or ORGANIZATION.
        OrganizationEntity entity = null;
        UserCurrentEntityType userCurrentEntityType = UserCurrentEntityType.fromCode(entityType);
        switch (userCurrentEntityType) {
            case ENTERPRISE:
                EnterpriseDTO enterpriseDTO = GsonHelper.fromJson(json, EnterpriseDTO.class);
                entity = new OrganizationEntity(entityId, entityType, enterpriseDTO);
                break;
            case ORGANIZATION:
                OrganizationDTO organizationDTO = GsonHelper.fromJson(json, OrganizationDTO.class);
                entity = new OrganizationEntity(entityId, entityType, organizationDTO);
                break;
            default:
                break;
        }
        return entity;
    }

    public String getAddress() {
        return address;
    }

    public String getCommunityName() {
        return communityName;
    }

    public Long getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Byte getManagerFlag() {
        return managerFlag;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setManagerFlag(Byte managerFlag) {
        this.managerFlag = managerFlag;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    //拼接地址，以换行分隔
    public static String getAddress(List<AddressDTO> dtoList) {
        if (dtoList == null || dtoList.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < dtoList.size(); i++) {
            if (dtoList.get(i) == null || dtoList.get(i).getAddress() == null) {
                continue;
            }
            builder.append(dtoList.get(i).getAddress());
            if (i < dtoList.size() - 1) {
                builder.append("\n");
            }
        }
        return builder.toString();
    }
}
