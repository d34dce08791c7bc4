/*
 * Holds eight Long tag slots and eight String tag slots, numbered 6 through 13, as a plain carrier
 * with public fields and matching getters and setters. No slot has a default value, so each stays
 * null until it is set.
 */
package com.taltevo.rest.flow;

/**
 * 用于存放在 FlowCase 表中的目前还不确定用途的额外字段
 */
public class FlowCaseAdditionalFieldDTO {
    /**
     * The fields are listed in name order, so slots 10 to 13 come before 6 to 9. Each Long slot
     * may hold any value or null, and none is checked.
     */
    public Long integralTag10;
    public Long integralTag11;
    public Long integralTag12;
    public Long integralTag13;
    public Long integralTag6;
    public Long integralTag7;
    public Long integralTag8;
    public Long integralTag9;
    /**
     * The String slots use the same name order and numbering as the Long slots. Empty strings and
     * null are both kept as given.
     */
    public String stringTag10;
    public String stringTag11;
    public String stringTag12;
    public String stringTag13;
    public String stringTag6;
    public String stringTag7;
    public String stringTag8;
    public String stringTag9;

    /**
     * Getters return the field as stored, with no fallback, so an unset slot comes back as null.
     */
    public Long getIntegralTag10() {
        return integralTag10;
    }

    public Long getIntegralTag11() {
        return integralTag11;
    }

    public Long getIntegralTag12() {
        return integralTag12;
    }

    public Long getIntegralTag13() {
        return integralTag13;
    }

    public Long getIntegralTag6() {
        return integralTag6;
    }

    public Long getIntegralTag7() {
        return integralTag7;
    }

    public Long getIntegralTag8() {
        return integralTag8;
    }

    public Long getIntegralTag9() {
        return integralTag9;
    }

    public String getStringTag10() {
        return stringTag10;
    }

    public String getStringTag11() {
        return stringTag11;
    }

    public String getStringTag12() {
        return stringTag12;
    }

    public String getStringTag13() {
        return stringTag13;
    }

    public String getStringTag6() {
        return stringTag6;
    }

    public String getStringTag7() {
        return stringTag7;
    }

    public String getStringTag8() {
        return stringTag8;
    }

    public String getStringTag9() {
        return stringTag9;
    }

    /**
     * Setters write straight to the field with no validation. Because the fields are also public,
     * callers can skip these methods and get the same result.
     */
    public void setIntegralTag10(Long integralTag10) {
        this.integralTag10 = integralTag10;
    }

    public void setIntegralTag11(Long integralTag11) {
        this.integralTag11 = integralTag11;
    }

    public void setIntegralTag12(Long integralTag12) {
        this.integralTag12 = integralTag12;
    }

    public void setIntegralTag13(Long integralTag13) {
        this.integralTag13 = integralTag13;
    }

    public void setIntegralTag6(Long integralTag6) {
        this.integralTag6 = integralTag6;
    }

    public void setIntegralTag7(Long integralTag7) {
        this.integralTag7 = integralTag7;
    }

    public void setIntegralTag8(Long integralTag8) {
        this.integralTag8 = integralTag8;
    }

    public void setIntegralTag9(Long integralTag9) {
        this.integralTag9 = integralTag9;
    }

    /**
     * The String setters keep the reference passed in, so setStringTag10(null) clears the slot.
     */
    public void setStringTag10(String stringTag10) {
        this.stringTag10 = stringTag10;
    }

    public void setStringTag11(String stringTag11) {
        this.stringTag11 = stringTag11;
    }

    public void setStringTag12(String stringTag12) {
        this.stringTag12 = stringTag12;
    }

    public void setStringTag13(String stringTag13) {
        this.stringTag13 = stringTag13;
    }

    public void setStringTag6(String stringTag6) {
        this.stringTag6 = stringTag6;
    }

    public void setStringTag7(String stringTag7) {
        this.stringTag7 = stringTag7;
    }

    public void setStringTag8(String stringTag8) {
        this.stringTag8 = stringTag8;
    }

    /**
     * setStringTag9 is the last slot. Adding a slot needs a field, a getter and a setter, one in
     * each of the three groups.
     */
    public void setStringTag9(String stringTag9) {
        this.stringTag9 = stringTag9;
    }
}
