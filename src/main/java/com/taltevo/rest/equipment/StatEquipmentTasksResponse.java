/*
 * Carries a page of TaskCountDTO counts with an Integer anchor for the next page, and prints
 * itself as JSON through StringHelper.
 */
package com.taltevo.rest.equipment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class StatEquipmentTasksResponse {
    /**
     * An Integer here, unlike the Long anchor in SearchEquipmentsResponse; null when unset.
     */
    public Integer nextPageAnchor;

    @ItemType(TaskCountDTO.class)
    public List<TaskCountDTO> tasks;

    public StatEquipmentTasksResponse() {
    }

    public Integer getNextPageAnchor() {
        return this.nextPageAnchor;
    }

    public List<TaskCountDTO> getTasks() {
        return this.tasks;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTasks(List<TaskCountDTO> tasks) {
        this.tasks = tasks;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
