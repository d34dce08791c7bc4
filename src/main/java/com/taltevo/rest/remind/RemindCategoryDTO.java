/*
 * Describes one remind category: id, name, colour string, an Integer order, the share member list
 * and a short share text; fields are public and the setters just assign, keeping lists by
 * reference.
 */
package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * One remind category with its colour, order and the members it is shared with.
 */
public class RemindCategoryDTO {

    public Long id;

    public String name;

    public String colour;

    /**
     * defaultOrder is a boxed Integer, so it may be null; nothing here keeps it in step with the
     * order sent by BatchSortRemindCategoryCommand.
     */
    public Integer defaultOrder;

    @ItemType(ShareMemberDTO.class)
    public List<ShareMemberDTO> shareToMembers;

    /**
     * shareShortDisplay is a separate string; nothing here derives it from shareToMembers or
     * updates it when that list changes.
     */
    public String shareShortDisplay;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    public String getShareShortDisplay() {
        return shareShortDisplay;
    }

    public void setShareShortDisplay(String shareShortDisplay) {
        this.shareShortDisplay = shareShortDisplay;
    }
}
