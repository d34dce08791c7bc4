/*
 * Request for listing spaces in a city, scoped by namespace and by an owner id and type pair. It
 * also filters by rent type and scene type, and pages by anchor and size. All fields are public
 * and boxed, and the setters store values unchanged, so nothing here checks that any filter is
 * present.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class ListSpaceByCityCommand {
    /**
     * The city can be given by id, by name or by both; this class does not require them to agree.
     */
    public Long cityId;
    public String cityName;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    /**
     * Paging uses an anchor value rather than a page number, paired with pageSize below.
     */
    public Long pageAnchor;
    public Integer pageSize;

    /**
     * Rent type is a Byte code and scene type is a String; their allowed values are not defined in
     * this class.
     */
    public Byte rentType;
    public String sceneType;

    public ListSpaceByCityCommand() {
    }

    public Long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getRentType() {
        return rentType;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRentType(Byte rentType) {
        this.rentType = rentType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * Delegates to StringHelper.toJsonString with this object, so log output shows every filter
     * field.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
