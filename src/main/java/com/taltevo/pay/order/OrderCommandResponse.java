/*
 * Holds the data returned for an order command: order identifiers, the commit url, token,
 * timestamp and nonce, payment signing fields, payment status and failure text, and the list of
 * offered pay methods. Every field is public and also has a plain getter and setter with no
 * checks, so callers may use either path and any field may be null. Nothing is computed here;
 * values are only stored and read back.
 */
package com.taltevo.pay.order;

import com.taltevo.discover.ItemType;

import java.util.List;

public class OrderCommandResponse {

    /**
     * Kept boxed like the other numeric fields, so an unset value reads as null rather than zero.
     */
    public Long orderId;
    public String orderCommitUrl;
    public String orderCommitToken;
    public String paySign;
    public String payInfo;
    public String signType;
    public String nonceStr;
    /**
     * Stored as text, while orderCommitTimestamp below is a Long; nothing here converts between
     * the two, so a mapper must handle each type itself.
     */
    public String timestamp;
    /**
     * Boxed Long with no range check; null means not set.
     */
    public Long expirationMillis;
    public String packg;
    public String appId;
    public Long orderCommitTimestamp;
    public String orderCommitNonce;
    public String extendInfo;
    public Integer paymentType;
    public String certPayOrderNum;
    public Integer payStatus;        //付款状态, 参考OrderPaymentStatus
    public String payFailMessage;    //付款失败原因
    public Long userId;
    public String bizOrderNum;

    /**
     * mobileFlag and needPayPasswordFlag are Integer flags with no allowed values enforced here;
     * any integer or null can be stored.
     */
    public Integer mobileFlag;
    public Integer needPayPasswordFlag;
    public String receiveUrl;
    public String orderPaymentStatusQueryUrl;  //订单付款状态查询url
    public String orderDateTime;

    /**
     * Java erases the List type argument at runtime, so ItemType separately records PayMethodDTO
     * as the element class.
     */
    @ItemType(PayMethodDTO.class)
    public List<PayMethodDTO> paymentMethods;

    public String payCode;

    public String getAppId() {
        return appId;
    }

    public String getBizOrderNum() {
        return bizOrderNum;
    }

    public String getCertPayOrderNum() {
        return certPayOrderNum;
    }

    public Long getExpirationMillis() {
        return expirationMillis;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public Integer getMobileFlag() {
        return mobileFlag;
    }

    public Integer getNeedPayPasswordFlag() {
        return needPayPasswordFlag;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOrderCommitNonce() {
        return orderCommitNonce;
    }

    public Long getOrderCommitTimestamp() {
        return orderCommitTimestamp;
    }

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public String getOrderCommitUrl() {
        return orderCommitUrl;
    }

    public String getOrderDateTime() {
        return orderDateTime;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderPaymentStatusQueryUrl() {
        return orderPaymentStatusQueryUrl;
    }

    public String getPackg() {
        return packg;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayFailMessage() {
        return payFailMessage;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getPaySign() {
        return paySign;
    }

    /**
     * Returns the raw code; OrderPaymentStatus.fromCode(Integer) turns 0 to 3 into a constant, for
     * example 2 gives PENDING, and returns null for null or any other number.
     */
    public Integer getPayStatus() {
        return payStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<PayMethodDTO> getPaymentMethods() {
        return paymentMethods;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getReceiveUrl() {
        return receiveUrl;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Reads tradeNum, which is declared at the end of the class; Java lets methods use a field
     * declared anywhere in the class body.
     */
    public String getTradeNum() {
        return tradeNum;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBizOrderNum(String bizOrderNum) {
        this.bizOrderNum = bizOrderNum;
    }

    public void setCertPayOrderNum(String certPayOrderNum) {
        this.certPayOrderNum = certPayOrderNum;
    }

    public void setExpirationMillis(Long expirationMillis) {
        this.expirationMillis = expirationMillis;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setMobileFlag(Integer mobileFlag) {
        this.mobileFlag = mobileFlag;
    }

    public void setNeedPayPasswordFlag(Integer needPayPasswordFlag) {
        this.needPayPasswordFlag = needPayPasswordFlag;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setOrderCommitNonce(String orderCommitNonce) {
        this.orderCommitNonce = orderCommitNonce;
    }

    public void setOrderCommitTimestamp(Long orderCommitTimestamp) {
        this.orderCommitTimestamp = orderCommitTimestamp;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setOrderCommitUrl(String orderCommitUrl) {
        this.orderCommitUrl = orderCommitUrl;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderPaymentStatusQueryUrl(String orderPaymentStatusQueryUrl) {
        this.orderPaymentStatusQueryUrl = orderPaymentStatusQueryUrl;
    }

    public void setPackg(String packg) {
        this.packg = packg;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayFailMessage(String payFailMessage) {
        this.payFailMessage = payFailMessage;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Keeps the caller's list reference as is; later edits to that list change this response too.
     */
    public void setPaymentMethods(List<PayMethodDTO> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setReceiveUrl(String receiveUrl) {
        this.receiveUrl = receiveUrl;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Declared after all accessors; its placement has no effect on getTradeNum and setTradeNum.
     */
    public String tradeNum;
	
}
