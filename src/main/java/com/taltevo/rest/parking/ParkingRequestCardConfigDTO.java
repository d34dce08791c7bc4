/*
 * Groups three Byte flags, each paired with a text or link field, plus a list of request types, as
 * public fields with getters and setters; toString renders it via StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Card application settings of a parking lot: tips, agreement and card types.
 */
public class ParkingRequestCardConfigDTO {
    /**
     * The flags are boxed Byte, so an unset flag reads as null, and unboxing it into a byte throws
     * NullPointerException.
     */
    public Byte cardTypeTipFlag;
    public String cardTypeTip;
    public Byte cardAgreementFlag;
    public String cardAgreementUrl;
    public Byte cardRequestTipFlag;
    public String cardRequestTip;
    /**
     * The getter returns this same list reference with no copy, so edits a caller makes through it
     * show up in this object. The list is null when never set.
     */
    public List<ParkingCardRequestTypeDTO> requestTypes;

    public Byte getCardTypeTipFlag() {
        return cardTypeTipFlag;
    }

    public void setCardTypeTipFlag(Byte cardTypeTipFlag) {
        this.cardTypeTipFlag = cardTypeTipFlag;
    }

    public String getCardTypeTip() {
        return cardTypeTip;
    }

    public void setCardTypeTip(String cardTypeTip) {
        this.cardTypeTip = cardTypeTip;
    }

    public Byte getCardAgreementFlag() {
        return cardAgreementFlag;
    }

    public void setCardAgreementFlag(Byte cardAgreementFlag) {
        this.cardAgreementFlag = cardAgreementFlag;
    }

    public String getCardAgreementUrl() {
        return cardAgreementUrl;
    }

    public void setCardAgreementUrl(String cardAgreementUrl) {
        this.cardAgreementUrl = cardAgreementUrl;
    }

    public Byte getCardRequestTipFlag() {
        return cardRequestTipFlag;
    }

    public void setCardRequestTipFlag(Byte cardRequestTipFlag) {
        this.cardRequestTipFlag = cardRequestTipFlag;
    }

    public String getCardRequestTip() {
        return cardRequestTip;
    }

    public void setCardRequestTip(String cardRequestTip) {
        this.cardRequestTip = cardRequestTip;
    }

    public List<ParkingCardRequestTypeDTO> getRequestTypes() {
        return requestTypes;
    }

    /**
     * Stores the given list itself; later edits to the caller's list are seen here.
     */
    public void setRequestTypes(List<ParkingCardRequestTypeDTO> requestTypes) {
        this.requestTypes = requestTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
