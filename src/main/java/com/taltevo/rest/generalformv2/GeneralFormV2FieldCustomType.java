/*
 * Enumerates custom form field kinds, each holding a string code, and resolves a code back to its
 * constant; nine codes are taken from GeneralFormFieldType so both enums stay in step, while the
 * last two are literal strings.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormV2FieldCustomType {

    ASK_FOR_LEAVE(GeneralFormFieldType.ASK_FOR_LEAVE.getCode()),
    CANCEL_FOR_LEAVE(GeneralFormFieldType.CANCEL_FOR_LEAVE.getCode()),
    BUSINESS_TRIP(GeneralFormFieldType.BUSINESS_TRIP.getCode()),
    OVERTIME(GeneralFormFieldType.OVERTIME.getCode()),
    GO_OUT(GeneralFormFieldType.GO_OUT.getCode()),
    ABNORMAL_PUNCH(GeneralFormFieldType.ABNORMAL_PUNCH.getCode()),
    EMPLOY_APPLICATION(GeneralFormFieldType.EMPLOY_APPLICATION.getCode()),
    DISMISS_APPLICATION(GeneralFormFieldType.DISMISS_APPLICATION.getCode()),
    EXCHANGE(GeneralFormFieldType.EXCHANGE.getCode()),
    /**
     * These codes are written here rather than borrowed, so changing them changes what fromCode
     * accepts.
     */
    CHARGE_SETTLED("ChargeSettled"),
    PRICE_RULES("PriceRules");

    public String code;

    private GeneralFormV2FieldCustomType(String code) {
        this.code = code;
    }

    /**
     * Returns the first constant in declaration order whose code equals the argument exactly;
     * null, a differently cased code or an unknown code yields null.
     */
    public static GeneralFormV2FieldCustomType fromCode(String code) {
        GeneralFormV2FieldCustomType[] types = values();
        for (GeneralFormV2FieldCustomType t: types) {
            if(StringUtils.equals(t.getCode(), code)) {
                return t;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
