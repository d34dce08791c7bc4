/*
 * Carries the data for updating one lease project: an id and number to pick the project, its place
 * (area, city, address, coordinates), contact details, linked community ids, building and parking
 * facts, attachments and a poster. It holds no logic, and every field is public and also has a
 * plain getter and setter, so direct field access and the accessors read and write the same
 * storage. No value is checked, trimmed or converted here, so nulls, empty text and any format
 * pass through unchanged to whatever consumes the command.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;

import java.util.List;

public class UpdateLeaseProjectCommand {
    /**
     * A Long wrapper, so an unset id stays null rather than becoming 0, and nothing in this class
     * rejects a null id.
     */
    public Long projectId;

    public String projectNo;

    public Long categoryId;

    /**
     * The area is sent as an id plus a name, and nothing here ties the name to the id, so the two
     * can disagree if a caller sets only one.
     */
    public Long areaId;
    public String areaName;

    /**
     * The city follows the same id-plus-name pattern as the area, with the same lack of any
     * consistency check.
     */
    public Long cityId;
    public String cityName;

    public String address;
    /**
     * Boxed Double coordinates, so a missing position is null; there is no range check that keeps
     * latitude within -90 to 90 or longitude within -180 to 180.
     */
    public Double longitude;
    public Double latitude;

    public String contactName;

    public String contactPhone;

    public String description;//服务描述

    /**
     * The ItemType annotation names Long as the element class of the list, information the generic
     * type alone does not keep at run time because Java erases List<Long> to List.
     */
    @ItemType(Long.class)
    public List<Long> communityIds;

    /**
     * Sizes, amounts, counts and measures from here down are Strings, so text such as 120 or 3.5
     * is stored as given, without parsing, units or numeric checks.
     */
    public String areaSize;

    public String investmentArea;//投资强度(亩)

    public String referAmount;//参考租金

    public String pmCompany;//物管企业

    public String pmAmount;//物管费用

    public String enteredEnterprises;//入驻企业

    public String parkingSpaceNum;//车位数量

    public String parkingSpaceAmount;//配比

    public String parkingTempFee;//临停费

    /**
     * Floor height, floor count and floor load are text as well, so a height of 4.2 is neither
     * checked for sign nor compared with the floor count.
     */
    public String floorHeight;//层高(m)
    public String floorNum;//总楼层数
    public String floorBearing;//楼面承重(t/m2)

    public String conditioningEquipped;//中央空调配比
    public String liftEquipped;//配备电梯（T）
    public String networkEquipped;//网络配置
    public String electricityEquipped;//电力配变及配比

    public String roomType;//房间类型
    public String buildingNum;//楼栋号

    public String trafficDescription;//交通配备
    /**
     * The completion time is a String, not a timestamp, so its format is whatever the caller
     * sends.
     */
    public String completeTime;//竣工时间
    /**
     * The annotation names BuildingForRentAttachmentDTO as the element class, matching the list's
     * generic type.
     */
    @ItemType(BuildingForRentAttachmentDTO.class)
    public List<BuildingForRentAttachmentDTO> attachments;

    /**
     * The contact is given both as a user id and as a name and phone; these are separate fields,
     * and nothing here keeps them in step.
     */
    public Long contactUid;

    /**
     * The namespace id is an Integer while the other ids are Long, so values above
     * Integer.MAX_VALUE (2147483647) cannot be held.
     */
    public Integer namespaceId;

    /**
     * A poster is carried as both a URI and a URL in separate fields; either or both may be null,
     * and neither is derived from the other here.
     */
    public String posterUri;
    public String posterUrl;

    public String getAddress() {
        return address;
    }

    public Long getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaSize() {
        return areaSize;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this command's attachments.
     */
    public List<BuildingForRentAttachmentDTO> getAttachments() {
        return attachments;
    }

    public String getBuildingNum() {
        return buildingNum;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Returns the same list instance that was set, so changes made through it are visible to every
     * holder of this command.
     */
    public List<Long> getCommunityIds() {
        return communityIds;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getConditioningEquipped() {
        return conditioningEquipped;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Long getContactUid() {
        return contactUid;
    }

    public String getDescription() {
        return description;
    }

    public String getElectricityEquipped() {
        return electricityEquipped;
    }

    public String getEnteredEnterprises() {
        return enteredEnterprises;
    }

    public String getFloorBearing() {
        return floorBearing;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public String getInvestmentArea() {
        return investmentArea;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLiftEquipped() {
        return liftEquipped;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNetworkEquipped() {
        return networkEquipped;
    }

    public String getParkingSpaceAmount() {
        return parkingSpaceAmount;
    }

    public String getParkingSpaceNum() {
        return parkingSpaceNum;
    }

    public String getParkingTempFee() {
        return parkingTempFee;
    }

    public String getPmAmount() {
        return pmAmount;
    }

    public String getPmCompany() {
        return pmCompany;
    }

    public String getPosterUri() {
        return posterUri;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public String getReferAmount() {
        return referAmount;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getTrafficDescription() {
        return trafficDescription;
    }

    /**
     * Setters assign without checks, so a null or empty value simply replaces the previous one.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaSize(String areaSize) {
        this.areaSize = areaSize;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this command;
     * null is accepted.
     */
    public void setAttachments(List<BuildingForRentAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public void setBuildingNum(String buildingNum) {
        this.buildingNum = buildingNum;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Stores the given list as is, with no copy and no removal of duplicate or null ids.
     */
    public void setCommunityIds(List<Long> communityIds) {
        this.communityIds = communityIds;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setConditioningEquipped(String conditioningEquipped) {
        this.conditioningEquipped = conditioningEquipped;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactUid(Long contactUid) {
        this.contactUid = contactUid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setElectricityEquipped(String electricityEquipped) {
        this.electricityEquipped = electricityEquipped;
    }

    public void setEnteredEnterprises(String enteredEnterprises) {
        this.enteredEnterprises = enteredEnterprises;
    }

    public void setFloorBearing(String floorBearing) {
        this.floorBearing = floorBearing;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public void setInvestmentArea(String investmentArea) {
        this.investmentArea = investmentArea;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLiftEquipped(String liftEquipped) {
        this.liftEquipped = liftEquipped;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNetworkEquipped(String networkEquipped) {
        this.networkEquipped = networkEquipped;
    }

    public void setParkingSpaceAmount(String parkingSpaceAmount) {
        this.parkingSpaceAmount = parkingSpaceAmount;
    }

    public void setParkingSpaceNum(String parkingSpaceNum) {
        this.parkingSpaceNum = parkingSpaceNum;
    }

    public void setParkingTempFee(String parkingTempFee) {
        this.parkingTempFee = parkingTempFee;
    }

    public void setPmAmount(String pmAmount) {
        this.pmAmount = pmAmount;
    }

    public void setPmCompany(String pmCompany) {
        this.pmCompany = pmCompany;
    }

    public void setPosterUri(String posterUri) {
        this.posterUri = posterUri;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public void setReferAmount(String referAmount) {
        this.referAmount = referAmount;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setTrafficDescription(String trafficDescription) {
        this.trafficDescription = trafficDescription;
    }
}
