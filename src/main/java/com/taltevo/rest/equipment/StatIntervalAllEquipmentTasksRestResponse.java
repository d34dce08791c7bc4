/*
 * Adds a StatIntervalAllEquipmentTasksResponse payload to RestResponseBase, held in a public field
 * that the getter and setter read and replace directly.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class StatIntervalAllEquipmentTasksRestResponse extends RestResponseBase {
    public StatIntervalAllEquipmentTasksResponse response;

    public StatIntervalAllEquipmentTasksRestResponse() {
    }

    public StatIntervalAllEquipmentTasksResponse getResponse() {
        return this.response;
    }

    public void setResponse(StatIntervalAllEquipmentTasksResponse response) {
        this.response = response;
    }
}
