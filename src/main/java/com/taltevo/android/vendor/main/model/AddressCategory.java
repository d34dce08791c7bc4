/*
 * Plain mutable row model: every field is public and most have a getter and setter, while
 * titleName and showTitle have setters only and are read through the fields. Nothing ties the
 * fields together, so the code that builds a row must keep community, addressModel and
 * communityModel consistent. A new row is all false, null and zero.
 */
package com.taltevo.android.vendor.main.model;

import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;

/**
 * One row of the address switch: a community reached through one of the user's addresses
 * (addressModel set), or a community on its own (community true).
 */
public class AddressCategory {
    public boolean community;
    public AddressModel addressModel;
    public CommunityModel communityModel;
    /**
     * Zero until set. It is a separate field from communityModel, so it can be read without one.
     */
    public long communityId;
    public String titleName;
    public byte communityType;
    public boolean showTitle;
    /**
     * Whether this row is the current choice. setSelected changes only this row and does not clear
     * the others.
     */
    public boolean selected;
    /** The community nearest to the user's location. */
    public boolean mostNear;

    public boolean isMostNear() {
        return mostNear;
    }

    public boolean isCommunity() {
        return community;
    }

    public void setCommunity(boolean community) {
        this.community = community;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public CommunityModel getCommunityModel() {
        return communityModel;
    }

    public void setCommunityModel(CommunityModel communityModel) {
        this.communityModel = communityModel;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(byte communityType) {
        this.communityType = communityType;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
