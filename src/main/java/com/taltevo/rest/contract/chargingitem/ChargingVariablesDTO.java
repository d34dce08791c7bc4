/*
 * Wraps a list of PaymentVariable entries, with a getter, a setter, and a toString that goes
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.chargingitem;

import com.taltevo.rest.asset.PaymentVariable;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The variables of a contract charge (name and value each), as stored in its chargingVariables JSON.
 */
public class ChargingVariablesDTO {

    /**
     * Null until setChargingVariables is called; an empty list and null are kept distinct.
     */
    public List<PaymentVariable> chargingVariables;

    public List<PaymentVariable> getChargingVariables() {
        return chargingVariables;
    }

    public void setChargingVariables(List<PaymentVariable> chargingVariables) {
        this.chargingVariables = chargingVariables;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
