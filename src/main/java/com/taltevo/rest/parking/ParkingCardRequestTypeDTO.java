/*
 * Pairs a card type id, kept as a String, with its display name; both are public, may be null and
 * are assigned without checks.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

public class ParkingCardRequestTypeDTO {
    public String cardTypeId;

    public String cardTypeName;

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
