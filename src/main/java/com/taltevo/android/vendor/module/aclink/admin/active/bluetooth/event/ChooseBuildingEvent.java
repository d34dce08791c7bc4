/*
 * Immutable carrier of a picked building's name, id and floor number, built once and read through
 * getters by EventBus subscribers.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event;

/**
 * Posted on the EventBus when a building and floor of a project are picked.
 */
public class ChooseBuildingEvent {
    private final String buildingName;
    /**
     * SearchSpaceActivity sends 0 here when the building id is null.
     */
    private final long buildingId;
    private final long floorNum;

    public ChooseBuildingEvent(String buildingName, long buildingId, long floorNum) {
        this.buildingName = buildingName;
        this.buildingId = buildingId;
        this.floorNum = floorNum;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public long getBuildingId() {
        return buildingId;
    }

    public long getFloorNum() {
        return floorNum;
    }
}
