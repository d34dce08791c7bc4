/*
 * Carries one byte-coded holiday type for a holiday close dates lookup; it stays null when left
 * unset.
 */
package com.taltevo.rest.rentalv2.admin;

public class GetHolidayCloseDatesCommand {

    public Byte  holidayType;

    public Byte getHolidayType() {
        return holidayType;
    }

    public void setHolidayType(Byte holidayType) {
        this.holidayType = holidayType;
    }
}
