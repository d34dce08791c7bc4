/*
 * Carries a date as a plain string and an integer type; nothing here parses the date or checks the
 * type, and both may be null.
 */
package com.taltevo.rest.investment;

public class TestCreateCustomerStatisticCommand {
    public String date;
    public Integer type;

    public String getDate() {
        return date;
    }

    public Integer getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
