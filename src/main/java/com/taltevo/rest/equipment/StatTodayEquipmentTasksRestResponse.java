/*
 * Adds a StatTodayEquipmentTasksResponse payload to RestResponseBase, held in a public field that
 * the getter and setter read and replace directly.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class StatTodayEquipmentTasksRestResponse extends RestResponseBase {

    public StatTodayEquipmentTasksResponse response;

    public StatTodayEquipmentTasksRestResponse() {
    }

    public StatTodayEquipmentTasksResponse getResponse() {
        return this.response;
    }

    public void setResponse(StatTodayEquipmentTasksResponse response) {
        this.response = response;
    }
}
