/*
 * Plain public fields with no logic. timestamp and randomNum are boxed, so either stays null when
 * left unset.
 */
package com.taltevo.android.pay;

/**
 * Order handed to ZLPayActivity as JSON: what is paid for, how much, and the signature fields the
 * pay server checks.
 */
public class ZlPayOrderInfoDTO {
    public String orderNo;
    public String orderType;
    public String subject;
    public String body;
    public String totalFee;
    public String signature;
    public String appKey;
    public Long timestamp;
    public Integer randomNum;
}
