/*
 * Lists payment methods, each with an integer code and a display label, and resolves a stored
 * integer code back to its constant.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

public enum PaymentType{
    CM_PAID(1000,"CM线下支付"),
    ZHONGTIAN_PAID(1001, "中天线下支付"),
    WUKONG_PAID(1002,"悟空线下支付"),
    EBEI_PAID(1003,"一碑线下支付"),
    UNKNOWN(0,"未知"),
    WECHAT_PAID(1, "微信支付"),
    ALI_PAID(2, "支付宝支付"),
    GATE_PAID(3, "网关支付"),
    PERSONAL_WALLET(4, "个人钱包"),
    ENTERPRISE_WALLET(5, "企业钱包"),
    REAL_CARD_PAID(6, "实体卡支付"),
    ENTERPRISE_ON_ACCOUNT(7, "企业记账"),
    PROMOTION_DISCOUNT(8, "营销优惠"),
    //以下为线下收款
    OFFLINE_WECHAT_PAID(500, "线下微信支付"),
    OFFLINE_ALI_PAID(501, "线下支付宝支付"),
    OFFLINE_CASH_PAID(502, "线下现金支付"),
    OFFLINE_CARD_PAID(503, "线下刷卡支付"),
    OFFLINE_BANK_TRANSFER(504, "线下银行转账"),
    ASSET_DEPOSIT_DEDUCTION(1500, "抵扣"),
    ;
    /**
     * Codes are not in declaration order, and fromStatus returns the first match, so each code
     * must stay unique.
     */
    public Integer code;
    public String name;

    PaymentType(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans all constants comparing codes by value; a null or unknown status falls back to UNKNOWN
     * instead of null. For example, 502 gives OFFLINE_CASH_PAID and 9 gives UNKNOWN.
     */
    public static PaymentType fromStatus(Integer status){
        for(PaymentType type : PaymentType.values()){
            if(type.getCode().equals(status))
                return type;
        }
        return UNKNOWN;
    }
    public Integer getCode() {
        return code;
    }

    /**
     * Returns the display label field, which differs from the enum's built-in name() identifier.
     */
    public String getName() {
        return name;
    }
    @Override
    public String toString() {
        // Produces JSON via StringHelper rather than the constant identifier.
        return StringHelper.toJsonString(this);
    }
}
