/*
 * Lists the two tax treatments, salary with code 0 and year-end bonus with code 1, each with a
 * label, and maps a stored Byte code back to its constant.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

public enum SalaryTaxPolicy {
    SALARY((byte)0, "工资"), //工资
    BONUS((byte)1, "年终奖"); //年终奖

    public Byte code;
    public String descri;
    SalaryTaxPolicy(Byte code, String descri){
        this.code = code;
        this.descri = descri;
    }

    /**
     * Scans values() comparing primitive bytes, so a Byte of 1 finds BONUS even when it is a
     * different object. Null, or an unmatched code such as 5, returns null.
     */
    public static SalaryTaxPolicy fromCode(Byte code){
        if(code != null){
            for (SalaryTaxPolicy salaryTaxPolicy : SalaryTaxPolicy.values()) {
                if(code.byteValue() == salaryTaxPolicy.getCode().byteValue()){
                    return salaryTaxPolicy;
                }
            }
        }
        return null;
    }
    public Byte getCode() {
        return code;
    }

    public String getDescri() {
        return descri;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
