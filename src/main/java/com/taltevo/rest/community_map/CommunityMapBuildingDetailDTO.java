/*
 * Gathers a building's id, name and description with the organizations, shops and attachments tied
 * to it. Each list is a public field tagged with @ItemType, which names its element class.
 */
package com.taltevo.rest.community_map;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.community.BuildingAttachmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Community map building detail as carried in REST payloads.
 */
public class CommunityMapBuildingDetailDTO {

    /**
     * Each CommunityMapOrganizationDTO here in turn carries its own list of buildings.
     */
    @ItemType(CommunityMapOrganizationDTO.class)
    public List<CommunityMapOrganizationDTO> organizations;
    public Long id;
    public String name;
    @ItemType(CommunityMapShopDTO.class)
    public List<CommunityMapShopDTO> shops;
    /**
     * Attachments reuse BuildingAttachmentDTO from the community package rather than a
     * map-specific type.
     */
    @ItemType(BuildingAttachmentDTO.class)
    public List<BuildingAttachmentDTO> attachments;
    public String description;

    public List<CommunityMapOrganizationDTO> getOrganizations() {
        return organizations;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CommunityMapShopDTO> getShops() {
        return shops;
    }

    public List<BuildingAttachmentDTO> getAttachments() {
        return attachments;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
