/*
 * Plain holder whose three public fields are filled by the constructor; id is a boxed Long, so it
 * may be null.
 */
package com.taltevo.android.vendor.modual.park.apply.event;

/**
 * Posted when a car brand and series are chosen: brand name, series name and series id
 * (0 for a series typed in by hand).
 */
public class GetBrandEvent {

    public String carBrand;
    public String name;
    public Long id;

    public GetBrandEvent(String carBrand, String name, Long id) {
        this.carBrand = carBrand;
        this.name = name;
        this.id = id;
    }
}
