/*
 * Carries one address record in public boxed fields with matching getters and setters, and prints
 * itself as JSON through StringHelper. The fields and the accessors reach the same state, so
 * direct field access and setter calls can be used interchangeably. No setter checks or converts
 * its input, so any field may stay null.
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

public class UserServiceAddressDTO {
    public Long id;
    /**
     * Boxed Byte, so an unset type stays null rather than defaulting to zero; nothing here gives
     * meaning to particular values.
     */
    public Byte addressType;
    public Long communityId;
    public String address;
    public String userName;
    public String communityName;
    public String city;
    public String callPhone;
    public String province;
    public String area;

    public String getAddress() {
        return address;
    }

    public Byte getAddressType() {
        return addressType;
    }

    public String getArea() {
        return area;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public String getCity() {
        return city;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public Long getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getUserName() {
        return userName;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressType(Byte addressType) {
        this.addressType = addressType;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }


}
