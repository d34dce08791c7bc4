/*
 * Adds a StatLastDaysEquipmentTasksResponse payload to RestResponseBase, held in a public field
 * that the getter and setter read and replace directly.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class StatLastDaysEquipmentTasksRestResponse extends RestResponseBase {
    public StatLastDaysEquipmentTasksResponse response;

    public StatLastDaysEquipmentTasksRestResponse() {
    }

    public StatLastDaysEquipmentTasksResponse getResponse() {
        return this.response;
    }

    public void setResponse(StatLastDaysEquipmentTasksResponse response) {
        this.response = response;
    }
}
