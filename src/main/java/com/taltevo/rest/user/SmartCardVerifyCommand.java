/*
 * Carries a single cardCode string; nothing here checks its length or form.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class SmartCardVerifyCommand {

    /**
     * The public field and its accessors reach the same value.
     */
    public String cardCode;

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
