/*
 * Wraps the list of ContractChargingItemDTO charging items for a contract. It has a getter, a
 * setter, and a toString that goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.contract;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;
import com.taltevo.util.StringHelper;
import java.util.List;

public class ContractDetailDTO {

    @ItemType(ContractChargingItemDTO.class)
    public List<ContractChargingItemDTO> chargingItems;

    public List<ContractChargingItemDTO> getChargingItems() {
        return chargingItems;
    }

    public void setChargingItems(List<ContractChargingItemDTO> chargingItems) {
        this.chargingItems = chargingItems;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
