/*
 * Holds one certificate record linked to a customer by customerId. It records counts of patents
 * bought, provincial awards, national projects and technology contracts, along with a contract
 * amount and a registration timestamp. Every field is public and also has a getter and a setter,
 * so direct field access and bean-style access read and write the same state.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class CustomerCertificateDTO {
	/**
	 * All fields use boxed types, so a new instance has every value null until something sets it,
	 * and callers must check for null before unboxing any count.
	 */
	public Long id;
	public Long customerId;
	public String name;
	public String certificateNumber;
	public Integer buyPatents;
	public Integer provincialAwards;
	public Integer nationalProjects;
	public Integer technologyContracts;
	/**
	 * Stored as Integer, so the amount must be a whole number no larger than Integer.MAX_VALUE.
	 */
	public Integer technologyContractAmount;
	public Timestamp registeDate;
	public Byte customerType;
	public Integer namespaceId;
	public CustomerCertificateDTO() {
		super();
	}
	
	
	public Integer getBuyPatents() {
		return buyPatents;
	}
	public String getCertificateNumber() {
		return certificateNumber;
	}
	public Long getCustomerId() {
		return customerId;
	}
	
	public Byte getCustomerType() {
		return customerType;
	}


	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Integer getNationalProjects() {
		return nationalProjects;
	}


	public Integer getProvincialAwards() {
		return provincialAwards;
	}
	
	public Timestamp getRegisteDate() {
		return registeDate;
	}
	public Integer getTechnologyContractAmount() {
		return technologyContractAmount;
	}
	public Integer getTechnologyContracts() {
		return technologyContracts;
	}
	public void setBuyPatents(Integer buyPatents) {
		this.buyPatents = buyPatents;
	}
	public void setCertificateNumber(String certificateNumber) {
		this.certificateNumber = certificateNumber;
	}
	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
	public void setCustomerType(Byte customerType) {
		this.customerType = customerType;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setNationalProjects(Integer nationalProjects) {
		this.nationalProjects = nationalProjects;
	}
	public void setProvincialAwards(Integer provincialAwards) {
		this.provincialAwards = provincialAwards;
	}
	public void setRegisteDate(Timestamp registeDate) {
		this.registeDate = registeDate;
	}
	public void setTechnologyContractAmount(Integer technologyContractAmount) {
		this.technologyContractAmount = technologyContractAmount;
	}
	public void setTechnologyContracts(Integer technologyContracts) {
		this.technologyContracts = technologyContracts;
	}
	/**
	 * The text form comes entirely from StringHelper.toJsonString applied to this object, so it
	 * shows whatever fields that helper reads.
	 */
	public String toString() {
        return StringHelper.toJsonString(this);
    }	
	
}
