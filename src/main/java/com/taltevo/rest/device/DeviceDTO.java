/*
 * Describes one device through its platform, product, system version, model, brand, a numeric id,
 * a string deviceId, a creation time and a free-form meta string. Every field is public and also
 * has a getter and a setter, and no value is checked or defaulted, so the empty constructor leaves
 * all of them null. toString passes the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.device;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class DeviceDTO {
    public String platform;
    public String product;
    public String systemVersion;
    /**
     * A java.sql.Timestamp, which extends java.util.Date and also keeps nanoseconds, and its JSON
     * form depends on how StringHelper writes dates.
     */
    public Timestamp createTime;
    /**
     * Stored as one opaque String that this class never parses or validates.
     */
    public String meta;
    public String deviceModel;
    public String brand;
    /**
     * A boxed Long, so an unset id stays null, and it is held apart from the string deviceId below
     * because this class does not link the two.
     */
    public Long id;
    public String deviceId;

    public DeviceDTO() {
    }

    public String getBrand() {
        return this.brand;
    }

    public Timestamp getCreateTime() {
        return this.createTime;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public Long getId() {
        return this.id;
    }

    public String getMeta() {
        return this.meta;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getProduct() {
        return this.product;
    }

    public String getSystemVersion() {
        return this.systemVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    /**
     * Builds the string from the current field values on each call, so it reflects any changes
     * made by the setters.
     */
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
