/*
 * Search request bean with thirteen public fields, matching getters and setters, and a
 * StringHelper toString; no field is validated or defaulted here, so every bound may arrive null.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Paged search of lease listings by area, rent and type; houseResourceType is a JSON array of HouseResourceType codes.
 */
public class ListBuildingForRentCommand {
    public Integer namespaceId;
    public Long communityId;
    /**
     * The area bounds are BigDecimal; nothing here checks that startRentArea is at most
     * endRentArea, so a reversed range such as 200 to 50 passes unchanged.
     */
    public BigDecimal startRentArea;
    public BigDecimal endRentArea;
    /**
     * The same holds for the rent bounds: both are optional and unordered at this layer.
     */
    public BigDecimal startRentAmount;
    public BigDecimal endRentAmount;
    /**
     * pageAnchor is a Long with no default in this class, so an unset anchor stays null.
     */
    public Long pageAnchor;
    /**
     * rentType is free text, separate from the houseResourceType filter.
     */
    public String rentType;
    /**
     * status is a raw Byte with no enum bound here.
     */
    public Byte status;
    /**
     * userId and organizationId are separate optional filters; this class does not decide which
     * one wins.
     */
    public Long userId;
    public Long organizationId;
    public Long categoryId;
    /**
     * A two-type filter would be the single string ["rent_house","sell_house"]; this class neither
     * builds nor parses it.
     */
    public String houseResourceType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public BigDecimal getStartRentArea() {
        return startRentArea;
    }

    public void setStartRentArea(BigDecimal startRentArea) {
        this.startRentArea = startRentArea;
    }

    public BigDecimal getEndRentArea() {
        return endRentArea;
    }

    public void setEndRentArea(BigDecimal endRentArea) {
        this.endRentArea = endRentArea;
    }

    public BigDecimal getStartRentAmount() {
        return startRentAmount;
    }

    public void setStartRentAmount(BigDecimal startRentAmount) {
        this.startRentAmount = startRentAmount;
    }

    public BigDecimal getEndRentAmount() {
        return endRentAmount;
    }

    public void setEndRentAmount(BigDecimal endRentAmount) {
        this.endRentAmount = endRentAmount;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getHouseResourceType() {
        return houseResourceType;
    }

    public void setHouseResourceType(String houseResourceType) {
        this.houseResourceType = houseResourceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
