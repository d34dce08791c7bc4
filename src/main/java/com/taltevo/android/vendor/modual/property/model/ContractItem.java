/*
 * Holds one label and its value as two public strings, set once by the constructor and read back
 * through the getters when the list adapter draws a row.
 */
package com.taltevo.android.vendor.modual.property.model;

/**
 * One row of a contract list: a name and its value (e.g. a charge item and its period).
 */
public class ContractItem {

    public String name;
    public String value;

    public ContractItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
