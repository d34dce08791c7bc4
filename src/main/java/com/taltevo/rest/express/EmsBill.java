/*
 * Holds one electronic waybill as a flat set of string fields covering sender, receiver, cargo,
 * fees and extra services, and does nothing beyond storing them. Each field is public and also has
 * a plain getter and setter, so reading or writing through either path touches the same value.
 * Nothing here parses, checks or defaults a value: numbers, dates and flags stay as the caller's
 * text, and unset fields stay null. toString passes the whole object to StringHelper.toJsonString
 * to get its printed form.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

/**
 * A mutable bean with no constructor logic, so a new instance has every field null until set.
 * Callers must fill in whatever the receiving side requires.
 */
public class EmsBill {

    //电子运单编号
    public String billno;

    //父运单号
    public String mainBillNo;

    //运单音面类型编号
    public String productCode;

    //下单账号
    public String customerDn;

    //业务类型
    public String businessType;

    //付款方式
    public String payMode;

    //实际重量
    public String weight;

    //总子单数
    public String subBillCount;

    //主子单类型
    public String mainBillFlag;

    //主子单付费方式
    public String mainSubPayMode;

    //运费
    public String fee;

    //运费大写
    public String feeUppercase;

    //预量货品长
    public String length;

    //货物类型
    public String cargoType;

    //货物描述
    public String cargoDesc;

    //保价金额
    public String insurance;


    //保价费用
    public String insure;

    //保价类型
    public String insureType;

    //发件地址省
    public String scustProvince;

    //发件地址市
    public String scustCity;

    //发件地址区县
    public String scustCounty;

    //发件短信通知手机号
    public String scustMobile;

    //发件长途通知电话
    public String scustTelplus;

    //发件公司
    public String scustComp;


    //发件邮件地址
    public String scustAddr;
    /**
     * No comment of its own. It closes the scust block, and the tcust fields that follow repeat
     * the same eight suffixes for the other party of the shipment.
     */
    public String  scustPost;
    /**
     * The receiving-side fields carry no comments of their own. Their meaning is taken from the
     * matching scust field with the same suffix.
     */
    public String  tcustProvince;
    public String  tcustCity;
    public String  tcustCounty;
    public String  tcustMobile;
    public String  tcustTelplus;
    public String  tcustComp;
    public String  tcustAddr;
    public String  tcustPost;
    //第一补充服务内容：签回单需提供单据的类型，单据编号：
    public String  addser_dshk;
    //第二补充服务内容：落地配服务记录，生成落地配运单自动把这个服务添加上
    public String  addser_sjrff;
    //处理时间,yyyy-mm-dd hh:mm:ss
    public String  procdate;
    // 大客户编码,有权限的须填写
    public String  bigAccountDataId;
    // 备注
    public String  remark;
    //0 表示竖版,1表示横版
    public String  dateType;
    //代收货款
    public String  deliveryclaim;
    //收件员
    public String  tcontactor;
    //寄件员
    public String scontactor;

    //扩展字段
    public String  blank1;
    public String  blank2;
    public String  blank3;
    public String  blank4;
    public String  blank5;

    /**
     * Getters are ordered alphabetically rather than by field order. Each returns the field
     * directly with no copy or default, so a null field comes back as null.
     */
    public String getAddser_dshk() {
        return addser_dshk;
    }

    public String getAddser_sjrff() {
        return addser_sjrff;
    }

    public String getBigAccountDataId() {
        return bigAccountDataId;
    }

    public String getBillno() {
        return billno;
    }

    public String getBlank1() {
        return blank1;
    }

    public String getBlank2() {
        return blank2;
    }

    public String getBlank3() {
        return blank3;
    }

    public String getBlank4() {
        return blank4;
    }

    public String getBlank5() {
        return blank5;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCargoDesc() {
        return cargoDesc;
    }

    public String getCargoType() {
        return cargoType;
    }

    public String getCustomerDn() {
        return customerDn;
    }

    public String getDateType() {
        return dateType;
    }

    public String getDeliveryclaim() {
        return deliveryclaim;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeUppercase() {
        return feeUppercase;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getInsure() {
        return insure;
    }

    public String getInsureType() {
        return insureType;
    }

    public String getLength() {
        return length;
    }

    public String getMainBillFlag() {
        return mainBillFlag;
    }

    public String getMainBillNo() {
        return mainBillNo;
    }

    public String getMainSubPayMode() {
        return mainSubPayMode;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getProcdate() {
        return procdate;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getScontactor() {
        return scontactor;
    }

    public String getScustAddr() {
        return scustAddr;
    }

    public String getScustCity() {
        return scustCity;
    }

    public String getScustComp() {
        return scustComp;
    }

    public String getScustCounty() {
        return scustCounty;
    }

    public String getScustMobile() {
        return scustMobile;
    }

    public String getScustPost() {
        return scustPost;
    }

    public String getScustProvince() {
        return scustProvince;
    }

    public String getScustTelplus() {
        return scustTelplus;
    }

    public String getSubBillCount() {
        return subBillCount;
    }

    public String getTcontactor() {
        return tcontactor;
    }

    public String getTcustAddr() {
        return tcustAddr;
    }

    public String getTcustCity() {
        return tcustCity;
    }

    public String getTcustComp() {
        return tcustComp;
    }

    public String getTcustCounty() {
        return tcustCounty;
    }

    public String getTcustMobile() {
        return tcustMobile;
    }

    public String getTcustPost() {
        return tcustPost;
    }

    public String getTcustProvince() {
        return tcustProvince;
    }

    public String getTcustTelplus() {
        return tcustTelplus;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Setters follow the same alphabetical order. Each replaces the field outright with no
     * trimming or validation, so empty or null input is stored as given.
     */
    public void setAddser_dshk(String addser_dshk) {
        this.addser_dshk = addser_dshk;
    }

    public void setAddser_sjrff(String addser_sjrff) {
        this.addser_sjrff = addser_sjrff;
    }

    public void setBigAccountDataId(String bigAccountDataId) {
        this.bigAccountDataId = bigAccountDataId;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public void setBlank1(String blank1) {
        this.blank1 = blank1;
    }

    public void setBlank2(String blank2) {
        this.blank2 = blank2;
    }

    public void setBlank3(String blank3) {
        this.blank3 = blank3;
    }

    public void setBlank4(String blank4) {
        this.blank4 = blank4;
    }

    public void setBlank5(String blank5) {
        this.blank5 = blank5;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCargoDesc(String cargoDesc) {
        this.cargoDesc = cargoDesc;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public void setCustomerDn(String customerDn) {
        this.customerDn = customerDn;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setDeliveryclaim(String deliveryclaim) {
        this.deliveryclaim = deliveryclaim;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeUppercase(String feeUppercase) {
        this.feeUppercase = feeUppercase;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setInsure(String insure) {
        this.insure = insure;
    }

    public void setInsureType(String insureType) {
        this.insureType = insureType;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setMainBillFlag(String mainBillFlag) {
        this.mainBillFlag = mainBillFlag;
    }

    public void setMainBillNo(String mainBillNo) {
        this.mainBillNo = mainBillNo;
    }

    public void setMainSubPayMode(String mainSubPayMode) {
        this.mainSubPayMode = mainSubPayMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setProcdate(String procdate) {
        this.procdate = procdate;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScontactor(String scontactor) {
        this.scontactor = scontactor;
    }

    public void setScustAddr(String scustAddr) {
        this.scustAddr = scustAddr;
    }

    public void setScustCity(String scustCity) {
        this.scustCity = scustCity;
    }

    public void setScustComp(String scustComp) {
        this.scustComp = scustComp;
    }

    public void setScustCounty(String scustCounty) {
        this.scustCounty = scustCounty;
    }

    public void setScustMobile(String scustMobile) {
        this.scustMobile = scustMobile;
    }

    public void setScustPost(String scustPost) {
        this.scustPost = scustPost;
    }

    public void setScustProvince(String scustProvince) {
        this.scustProvince = scustProvince;
    }

    public void setScustTelplus(String scustTelplus) {
        this.scustTelplus = scustTelplus;
    }

    public void setSubBillCount(String subBillCount) {
        this.subBillCount = subBillCount;
    }

    public void setTcontactor(String tcontactor) {
        this.tcontactor = tcontactor;
    }

    public void setTcustAddr(String tcustAddr) {
        this.tcustAddr = tcustAddr;
    }

    public void setTcustCity(String tcustCity) {
        this.tcustCity = tcustCity;
    }

    public void setTcustComp(String tcustComp) {
        this.tcustComp = tcustComp;
    }

    public void setTcustCounty(String tcustCounty) {
        this.tcustCounty = tcustCounty;
    }

    public void setTcustMobile(String tcustMobile) {
        this.tcustMobile = tcustMobile;
    }

    public void setTcustPost(String tcustPost) {
        this.tcustPost = tcustPost;
    }

    public void setTcustProvince(String tcustProvince) {
        this.tcustProvince = tcustProvince;
    }

    public void setTcustTelplus(String tcustTelplus) {
        this.tcustTelplus = tcustTelplus;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Delegates to StringHelper.toJsonString with this object. Printing or concatenating a bill
     * therefore yields that helper's JSON text instead of Object's default class-and-hash form.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
