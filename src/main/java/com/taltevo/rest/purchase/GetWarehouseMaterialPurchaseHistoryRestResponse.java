/*
 * Returns the purchase history rows as a list of GetWarehouseMaterialPurchaseHistoryDTO inside the
 * RestResponseBase envelope.
 */
package com.taltevo.rest.purchase;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetWarehouseMaterialPurchaseHistoryRestResponse extends RestResponseBase {
 /**
  * An empty list and a null field are distinct states, and nothing here turns one into the other.
  */
 public List<GetWarehouseMaterialPurchaseHistoryDTO> response;

    public List<GetWarehouseMaterialPurchaseHistoryDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GetWarehouseMaterialPurchaseHistoryDTO> response) {
        this.response = response;
    }
}
