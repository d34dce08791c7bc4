/*
 * Short form of a key for the key list: the door, owner, hardware id and key kind, all read-only,
 * plus a groupName the phone fills in.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One key of the user as the key list shows it; groupName is set on the phone to sort keys into sections.
 */
public class DoorAuthLiteDTO {
    private Long id;
    private Long doorId;
    private String doorName;
    private String ownerName;
    private String hardwareId;
    private Byte authType;
    /**
     * Null until setGroupName assigns it, unless the JSON already carried a value.
     */
    private String groupName;

    public Long getId() {
        return id;
    }

    public Long getDoorId() {
        return doorId;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public Byte getAuthType() {
        return authType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
