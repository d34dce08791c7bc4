/*
 * Holds a list of car brands or series as ParkingCarSerieDTO items.
 */
package com.taltevo.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListParkingCarSeriesResponse {
    /**
     * Records the element class explicitly, since generic arguments are erased at run time and
     * reflection on the field alone sees only List.
     */
    @ItemType(ParkingCarSerieDTO.class)
    public List<ParkingCarSerieDTO> carSeries;

    public List<ParkingCarSerieDTO> getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(List<ParkingCarSerieDTO> carSeries) {
        this.carSeries = carSeries;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
