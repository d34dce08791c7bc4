/*
 * Exposes a bill's id, name, date text, description and pay amount. It has getters but no setters,
 * so values can only be written directly to the public fields.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class PmBillsDTO {

    public Long id;
    public String name;
    /**
     * The date is kept as ready-made text, so no date arithmetic or parsing happens in this class.
     */
    public String dateStr;
    public String description;
    public BigDecimal payAmount;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
