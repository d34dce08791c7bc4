/*
 * Adds a StatEquipmentTasksResponse payload to RestResponseBase, held in a public field that the
 * getter and setter read and replace directly.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class StatEquipmentTasksRestResponse extends RestResponseBase {
    public StatEquipmentTasksResponse response;

    public StatEquipmentTasksRestResponse() {
    }

    public StatEquipmentTasksResponse getResponse() {
        return this.response;
    }

    public void setResponse(StatEquipmentTasksResponse response) {
        this.response = response;
    }
}
