/*
 * Holds one reminder category with its name, colour, sort order and sharing details. It follows
 * the same rules as the reminder bean: equality and hash code come from id alone, and natural
 * order puts larger defaultOrder values first.
 */
package com.taltevo.android.oa.remind.bean;

import androidx.annotation.NonNull;

import com.taltevo.rest.remind.ShareMemberDTO;

import java.util.List;

public class OARemindCategoryBean implements Comparable<OARemindCategoryBean>{

    public Long id;
    public String name;
    public String colour;
    /**
     * Must be non-null on both sides of compareTo, because the comparison unboxes it.
     */
    public Integer defaultOrder;
    public List<ShareMemberDTO> shareToMembers;
    public String shareShortDisplay;

    public String getColour() {
        return colour;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShareShortDisplay() {
        return shareShortDisplay;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareShortDisplay(String shareShortDisplay) {
        this.shareShortDisplay = shareShortDisplay;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    /**
     * Example: categories ordered 2, 7, 4 sort to 7, 4, 2, and categories with equal orders
     * compare as 0.
     */
    @Override
    public int compareTo(@NonNull OARemindCategoryBean o) {
        if(this.getDefaultOrder() < o.getDefaultOrder()){
            return 1;
        }else if(this.getDefaultOrder() > o.getDefaultOrder()){
            return -1;
        }
        return 0;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal even with the same
        // id; a non-null id is needed here and in hashCode.
        if(obj != null && OARemindCategoryBean.class == obj.getClass()){
            final OARemindCategoryBean o = (OARemindCategoryBean)obj;
            return id.equals(o.id);
        }
        return false;
    }
}
