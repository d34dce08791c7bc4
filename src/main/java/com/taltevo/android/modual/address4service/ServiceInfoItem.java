/*
 * Selectable address row holding the contact name, phone, address, server id and a source type. A
 * display tag is derived from the source type once, in the constructor. Tapping the row in
 * ServiceInfoListActivity returns these fields to that screen's caller.
 */
package com.taltevo.android.modual.address4service;

public class ServiceInfoItem implements IServiceAddressItem {

    public String name;
    public String cellphone;
    public String address;
    public int sourceType;
    public String addressTag;
    public long targetId;

    public ServiceInfoItem(String name, String cellphone, String address, int sourceType, long targetId) {
        this.name = name;
        this.cellphone = cellphone;
        this.address = address;
        this.sourceType = sourceType;
        this.targetId = targetId;
        // Source types 2 and 3 map to fixed tag texts, while 1 and every other value give an empty
        // tag. Server rows are always built with type 1, so their tags are empty.
        switch (sourceType) {
            case 2:
                this.addressTag = "公司";
                break;
            case 3:
                this.addressTag = "家";
                break;
            case 1:
            default:
                this.addressTag = "";
                break;
        }
    }

    /**
     * The debug text leaves out addressTag, which can be rebuilt from sourceType.
     */
    @Override
    public String toString() {
        return "ServiceInfoItem{" +
                "name='" + name + '\'' +
                ", cellphone='" + cellphone + '\'' +
                ", address='" + address + '\'' +
                ", sourceType=" + sourceType +
                ", targetId=" + targetId +
                '}';
    }
}
