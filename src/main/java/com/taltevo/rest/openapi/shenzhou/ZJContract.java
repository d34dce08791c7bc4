/*
 * Holds one contract record: two identifiers, attribute, name, amount, customer name, status,
 * start and end dates kept as strings, and a list of BuildingApartmentDTO apartments. Getters and
 * setters only read or replace fields, with no checks, defaults or conversion.
 */
package com.taltevo.rest.openapi.shenzhou;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;

import java.math.BigDecimal;
import java.util.List;

public class ZJContract {
    //合同编号-客户
    public String contractNumber;
    //合同编号
    public String contracId;
    //合约属性
    public String contractAttribute;
    //合同开始日期
    public String contractStartDate;
    //合同结束日期
    public String contractEndDate;
    //合约名称
    public String name;
    //合约金额
    public BigDecimal amount;
    //合同依附对象名称
    public String customerName;
    //状态：生效 -- `正式`；无效 -- `作废`
    public String status;
    //房源列表
    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> apartments;

    /**
     * amount is a BigDecimal, so compare amounts with compareTo; equals also weighs scale, so 2.0
     * and 2.00 are not equal.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Returns the stored list itself, so changes by the caller alter this contract; null if never
     * set.
     */
    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    /**
     * The accessors keep the field's spelling, so bean-based mapping sees the property as
     * contracId, distinct from contractNumber.
     */
    public String getContracId() {
        return contracId;
    }

    public String getContractAttribute() {
        return contractAttribute;
    }

    /**
     * Both dates stay as the strings supplied; nothing here parses them or checks that the end
     * date follows the start date.
     */
    public String getContractEndDate() {
        return contractEndDate;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setContracId(String contracId) {
        this.contracId = contracId;
    }

    public void setContractAttribute(String contractAttribute) {
        this.contractAttribute = contractAttribute;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Any string is accepted; nothing here restricts status to the two values named on the field.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
