/*
 * Names the unit-price variable and holds its short identifier string.
 */
package com.taltevo.rest.asset;

public enum AssetVariable {

    UNIT_PRICE("dj");
    public String identifier;

    AssetVariable(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
