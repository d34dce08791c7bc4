/*
 * Adds a ListEquipmentTasksResponse payload to RestResponseBase, held in a public field that the
 * getter and setter read and replace directly.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class SearchEquipmentTasksRestResponse extends RestResponseBase {
    public ListEquipmentTasksResponse response;

    public SearchEquipmentTasksRestResponse() {
    }

    public ListEquipmentTasksResponse getResponse() {
        return this.response;
    }

    public void setResponse(ListEquipmentTasksResponse response) {
        this.response = response;
    }
}
