/*
 * Describes a charge on a contract: its name, raw variables String, start and expiry times, and
 * the apartments it covers. It also holds two ContractChargingChangeDTO lists, one for adjustments
 * and one for free periods.
 */
package com.taltevo.rest.contract.chargingitem;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Contract charging item as carried in REST payloads.
 */
public class ContractChargingItemDTO {

    public String chargingItemName;
    /**
     * Holds the variables as a JSON String, which ChargingVariablesDTO models in parsed form;
     * nothing here parses it.
     */
    public String chargingVariables;
    public Long chargingExpiredTime;
    public Long chargingStartTime;
    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> apartments;
    /**
     * Adjusts and frees share one element type, so only the list an entry sits in marks it as an
     * adjustment or a free period.
     */
    @ItemType(ContractChargingChangeDTO.class)
    public List<ContractChargingChangeDTO> adjusts;
    @ItemType(ContractChargingChangeDTO.class)
    public List<ContractChargingChangeDTO> frees;

    public String getChargingItemName() {
        return chargingItemName;
    }

    public String getChargingVariables() {
        return chargingVariables;
    }

    public Long getChargingExpiredTime() {
        return chargingExpiredTime;
    }

    public Long getChargingStartTime() {
        return chargingStartTime;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public List<ContractChargingChangeDTO> getAdjusts() {
        return adjusts;
    }

    public List<ContractChargingChangeDTO> getFrees() {
        return frees;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
