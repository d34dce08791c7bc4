/*
 * Carries a contract's number and end date, with the building and apartment names it covers.
 */
package com.taltevo.rest.contract;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * Contract as carried in REST payloads.
 */
public class ContractDTO {

    public String contractNumber;
    /**
     * Held as java.sql.Timestamp, whereas ContractChargingItemDTO keeps its times as Long.
     */
    public Timestamp contractEndDate;
    /**
     * Each entry is this package's BuildingApartmentDTO, not the chargingscheme class of the same
     * name.
     */
    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> buildings;

    public String getContractNumber() {
        return contractNumber;
    }

    public Timestamp getContractEndDate() {
        return contractEndDate;
    }

    public List<BuildingApartmentDTO> getBuildings() {
        return buildings;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
