/*
 * Holds the data for creating an invited customer as one mutable object. It has a long run of
 * public fields grouped under the section comments, then a getter and a setter for each field,
 * then toString. Every field is a wrapper or reference type, so a value that was never set stays
 * null instead of taking a primitive default. Nothing in the class fills defaults, validates
 * values or ties one field to another. The accessors read and write the same public fields, so
 * direct field writes and setter calls change the same state. Nested lists and DTOs are held by
 * reference, and toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.investment;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.customer.CreateCustomerTrackingCommand;
import com.taltevo.rest.customer.CustomerAttachmentDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and a new instance
 * starts with every field null. Fields are public and setters assign without checks, so this
 * object promises nothing about which fields are present when a consumer receives it. Any rule
 * that a field is required has to be enforced by the code that reads the command.
 */
public class CreateInvitedCustomerCommand {
	//基本信息
	public Long id;
	// 客户名称，客户姓名
	public String name;
	/**
	 * The customer number is a String, not a number, so leading zeros and letters survive
	 * unchanged. No format or uniqueness is checked here.
	 */
	public String customerNumber;

	/**
	 * These are plain identifiers with no check that the community belongs to the organization,
	 * and either may be null on its own.
	 */
	public Long orgId;
	public Long communityId;
	/**
	 * The coordinates are boxed Doubles with no range check, so a value outside -90..90 or
	 * -180..180, or NaN, is stored as given. Null means no position was supplied.
	 */
	public Double latitude;
	public Double longitude;
	/**
	 * The namespace id is an Integer, unlike the Long ids around it, so a value above 2147483647
	 * cannot be carried in this field.
	 */
	public Integer namespaceId;

	public String nickName;
	/**
	 * The tax and registration codes are free text, and their length and character set are not
	 * checked in this class.
	 */
	public String unifiedSocialCreditCode;
	public String taxpayerIdentificationCode;
	/**
	 * The taxpayer type is carried only as an id with no companion name field, unlike the
	 * ItemId/ItemName pairs further down.
	 */
	public Long taxpayerTypeId;
	public String hotline;


	//联系人信息
	public Long contactAddressId;
	/**
	 * These single contact fields sit beside the contacts list declared further down. Nothing here
	 * keeps the two in step, so a caller may fill either, both or neither.
	 */
	public String contactName;
	public String contactGenderItemName;
	/**
	 * Each ItemId/ItemName pair, this gender pair included, is two independent fields. Setting the
	 * id does not update the name, so a pair such as id 2 with the name that belongs to id 1 is
	 * carried through untouched.
	 */
	public Long contactGenderItemId;
	public String contactEmail;
	public String contactPhone;
	public String contactMobile;
	/**
	 * The field and its accessors share the spelling contactOffficePhone, so anything that binds
	 * by name must use exactly that spelling.
	 */
	public String contactOffficePhone;
	public String contactFamilyPhone;
	public String contactFax;
	public String contactDuty;
	public String contactAddress;
	/**
	 * The identity card number is a String with no length or checksum validation in this class.
	 */
	public String identifyCardNumber;
	public String postUri;
	public String contactAvatarUri;
	public String corpEmail;

	//企业投递地址
	public String legalAddress;
	/**
	 * The zip codes are Strings, so a code with leading zeros such as 010000 keeps its zeros. A
	 * numeric type would drop them.
	 */
	public String legalAddressZip;
	public String postalAddress;
	public String postalAddressZip;
	public String corpWebsite;

	//经营者信息
	public String controllerName;
	/**
	 * The two birth dates are separate Strings. Nothing converts one into the other or enforces a
	 * date format, so they can disagree.
	 */
	public String controllerSunBirth;
	public String controllerLunarBirth;

	//行业大类、企业属性、企业类型、企业规模
	public Long categoryItemId;
	/**
	 * The category, industry, product, qualification, purpose and nature selections below follow
	 * the same id-plus-name pattern, and every half of each pair is optional and independent.
	 */
	public String categoryItemName;
	public Long corpIndustryItemId;
	public String corpIndustryItemName;
	public Long corpProductCategoryItemId;
	public String corpProductCategoryItemName;
	public String corpProductDesc;
	public Long corpQualificationItemId;
	public String corpQualificationItemName;
	public Long corpPurposeItemId;
	public String corpPurposeItemName;
	public Long corpNatureItemId;
	public String corpNatureItemName;
	/**
	 * The entry date is carried as a Long with no unit or format enforced here. The same holds for
	 * expectedSignDate and foundingTime further down.
	 */
	public Long corpEntryDate;

	//地址信息
	public String corpRegAddress;
	/**
	 * The registered and operating addresses are separate free-text fields, and neither is derived
	 * from legalAddress or postalAddress.
	 */
	public String corpOpAddress;
	public String corpLogoUri;

	//运营团队信息
	public String corpDescription;
	/**
	 * The four employee counts are independent. Nothing checks that male plus female equals the
	 * total or that the research count fits inside it, so 30 male, 20 female and a total of 45 are
	 * stored exactly as sent.
	 */
	public Integer corpEmployeeAmountMale;
	public Integer corpEmployeeAmountFemale;
	public Integer corpEmployeeAmountRd;
	public Integer corpEmployeeAmount;

	/**
	 * The average ages and the returnee rate are Doubles with no range check, so a rate may arrive
	 * as 0.25 or as 25 and is kept as given.
	 */
	public Double corpEmployeeAverageAge;
	public Double corpManagerAverageAge;
	public Double corpEmployeeReturneeRate;

	//经营状况
	public BigDecimal corpAnnualTurnover;
	/**
	 * Money-like amounts use BigDecimal, which keeps decimal digits exactly, so 0.10 plus 0.20
	 * stays 0.30. BigDecimal.equals treats 1.0 and 1.00 as different while compareTo treats them
	 * as equal, so compare these values with compareTo.
	 */
	public BigDecimal corpRegCapital;
	public BigDecimal corpScale;

	//租赁或购买物业信息
	public Long buyOrLeaseItemId;
	public String buyOrLeaseItemName;
	/**
	 * Unlike the BigDecimal amounts, area and unit price are binary Doubles, so a value like 0.1
	 * is stored only approximately. A product of area and price may need rounding before display.
	 */
	public Double propertyArea;
	public Double propertyUnitPrice;
	/**
	 * The property type is a Long code with no matching name field, and its values are not defined
	 * in this class.
	 */
	public Long propertyType;

	//当前厂房信息
	public BigDecimal corpSiteArea;

	//法定代表人
	public String corpLegalPerson;
	/**
	 * The legal person and that person's duty are two free-text fields, and neither is required by
	 * the other.
	 */
	public String corpLegalPersonDuty;

	//经营范围
	public String corpBusinessScope;

	//营业执照
	public String corpBusinessLicense;

	/**
	 * A Byte holds only -128 to 127, so any source code must fit that range. The meaning of each
	 * value is not defined in this class.
	 */
	public Byte customerSource;
	/**
	 * The intention level is kept as a String, not an id, so no lookup or allowed-value check
	 * happens here.
	 */
	public String customerIntentionLevel;


	/**
	 * The aptitude flag follows the same independent id/name pairing as the other selections.
	 */
	public Long aptitudeFlagItemId;
	public String aptitudeFlagItemName;

	/**
	 * The accessors for this field are getAdmin and setAdmin. JavaBeans introspection therefore
	 * sees a property named admin, while direct field access sees isAdmin, so a mapper that uses
	 * one view or the other names the same value differently.
	 */
	public Boolean isAdmin;
	public Long originPotentialSourceId;
	public Long entryStatusItemId;
	public Long registrationTypeId;
	public Long trackingUid;
	public Long technicalFieldId;
	public Long expectedSignDate;
	/**
	 * sourceId is paired with a free-text sourceType and, separately, with sourceItemId and
	 * sourceItemName further down. This class does not relate the three to one another.
	 */
	public Long sourceId;
	public String sourceType;
	/**
	 * There are nine numbered id/name slots with no fixed meaning in this class. What each slot
	 * holds is decided by whoever fills it and whoever reads it.
	 */
	public String dropBox1ItemName;
	public Long dropBox1ItemId;
	public String dropBox2ItemName;
	public Long dropBox2ItemId;
	public String dropBox3ItemName;
	public Long dropBox3ItemId;
	public String dropBox4ItemName;
	public Long dropBox4ItemId;
	public String dropBox5ItemName;
	public Long dropBox5ItemId;
	public String dropBox6ItemName;
	public Long dropBox6ItemId;
	public String dropBox7ItemName;
	public Long dropBox7ItemId;
	public String dropBox8ItemName;
	public Long dropBox8ItemId;
	public String dropBox9ItemName;
	public Long dropBox9ItemId;
	/**
	 * The risk investment amount is a BigDecimal like the other money fields, so it keeps exact
	 * decimal digits and may be null.
	 */
	public BigDecimal riskInvestmentAmount;
	/**
	 * A List's element type is erased at runtime, so this annotation states the element class
	 * explicitly. Keep it matching the generic parameter whenever either one changes. The list is
	 * stored by reference, and a null list and an empty list are distinct states.
	 */
	@ItemType(CustomerContactDTO.class)
	public List<CustomerContactDTO> contacts;

	//变更客户类别
	public Boolean changeCustomerFlag;

	/**
	 * The trackers list carries its element class the same way. Entries are held as given, with no
	 * duplicate or null filtering.
	 */
	@ItemType(CustomerTrackerDTO.class)
	public List<CustomerTrackerDTO> trackers;

	/**
	 * The founder introduction is free text with no length limit enforced here.
	 */
	public String founderIntroduce;

	/**
	 * The remark and the three bank fields are independent Strings, and none of the bank fields is
	 * checked against the others.
	 */
	public String remark;
	public String openingBank;
	public String openingAccount;
	public String openingName;

	/**
	 * These characteristic, tech, serial-entrepreneur and relation fields are ids only, without
	 * companion names, so any display text must be looked up by the reader.
	 */
	public Long entrepreneurialCharacteristicsId;
	public String managerName;
	public String managerPhone;
	public String managerEmail;
	/**
	 * The business life is a String, not a number, so it is not parsed or range-checked here.
	 */
	public String bizLife;
	public String bizAddress;
	public String enterDevGoal;
	public Long highAndNewTechId;
	public Long serialEntrepreneurId;
	public Long foundingTime;
	public Long relationWillingId;
	/**
	 * The level id and level name are a pair and, like the other pairs, may disagree.
	 */
	public Long levelItemId;
	public String levelItemName;

	/**
	 * The attachment element class comes from the customer package and is named explicitly for the
	 * same erasure reason as the contacts list.
	 */
	@ItemType(CustomerAttachmentDTO.class)
	public List<CustomerAttachmentDTO> attachments;

	/**
	 * These are twenty-one free-text slots numbered 1 to 21, and their meaning is not fixed here.
	 * Their accessors are ordered as strings sort, so stringTag10 to stringTag19 come between
	 * stringTag1 and stringTag2.
	 */
	public String stringTag1;
	public String stringTag2;
	public String stringTag3;
	public String stringTag4;
	public String stringTag5;
	public String stringTag6;
	public String stringTag7;
	public String stringTag8;
	public String stringTag9;
	public String stringTag10;
	public String stringTag11;
	public String stringTag12;
	public String stringTag13;
	public String stringTag14;
	public String stringTag15;
	public String stringTag16;
	public String stringTag17;
	public String stringTag18;
	public String stringTag19;
	public String stringTag20;
	public String stringTag21;

	/**
	 * The transfer community id stands apart from communityId, and nothing here requires them to
	 * differ or to match.
	 */
	public Long transCommunityId;
	/**
	 * The transaction ratio is kept as text rather than a number, so a value such as 12.5% or
	 * 0.125 passes through unparsed. Any numeric reading belongs to the consumer.
	 */
	public String transactionRatio;

	/**
	 * The source item pair is independent of sourceId and sourceType above.
	 */
	public Long sourceItemId;
	public String sourceItemName;
	/**
	 * The financing demand id and name follow the usual unchecked pairing.
	 */
	public Long financingDemandItemId;
	public String financingDemandItemName;

	// 企业风采
	@ItemType(AttachmentDescriptor.class)
	public List<AttachmentDescriptor> banner;

	/**
	 * The nested rent and requirement objects are held by reference and may be null. Nothing
	 * creates an empty one by default.
	 */
	public CustomerCurrentRentDTO currentRent;
	public CustomerRequirementDTO requirement;
	/**
	 * The device type is a Byte, so its codes must fit -128 to 127. No value is defaulted when it
	 * is absent.
	 */
	public Byte deviceType;

	/**
	 * This is a list of tag ids stored by reference. Duplicates and null entries are not removed
	 * here.
	 */
	public List<Long> customerTagItemId;

	/**
	 * Each tracking entry is a full CreateCustomerTrackingCommand, so a single create request can
	 * carry several tracking records at once.
	 */
	@ItemType(CreateCustomerTrackingCommand.class)
	public List<CreateCustomerTrackingCommand> trackingInfos;

	/**
	 * Returns the boxed Boolean as stored, so it may be null. A test such as if (getAdmin())
	 * throws NullPointerException when the flag was never set.
	 */
	public Boolean getAdmin() {
		return isAdmin;
	}

	/**
	 * The getters from here on are in alphabetical order of property name. Each returns its field
	 * unchanged with no defaulting, so anything never set comes back as null.
	 */
	public Long getAptitudeFlagItemId() {
		return aptitudeFlagItemId;
	}

	public String getAptitudeFlagItemName() {
		return aptitudeFlagItemName;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from the returned list
	 * changes this command's attachments.
	 */
	public List<CustomerAttachmentDTO> getAttachments() {
		return attachments;
	}

	/**
	 * Returns the banner list reference directly, so changes made through it show up in this
	 * command.
	 */
	public List<AttachmentDescriptor> getBanner() {
		return banner;
	}

	public String getBizAddress() {
		return bizAddress;
	}

	public String getBizLife() {
		return bizLife;
	}

	public Long getBuyOrLeaseItemId() {
		return buyOrLeaseItemId;
	}

	public String getBuyOrLeaseItemName() {
		return buyOrLeaseItemName;
	}

	public Long getCategoryItemId() {
		return categoryItemId;
	}

	public String getCategoryItemName() {
		return categoryItemName;
	}

	/**
	 * This Boolean has three states: true, false and null for never set. Callers that unbox it
	 * must handle null first.
	 */
	public Boolean getChangeCustomerFlag() {
		return changeCustomerFlag;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getContactAddress() {
		return contactAddress;
	}

	public Long getContactAddressId() {
		return contactAddressId;
	}

	public String getContactAvatarUri() {
		return contactAvatarUri;
	}

	public String getContactDuty() {
		return contactDuty;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public String getContactFamilyPhone() {
		return contactFamilyPhone;
	}

	public String getContactFax() {
		return contactFax;
	}

	public Long getContactGenderItemId() {
		return contactGenderItemId;
	}

	public String getContactGenderItemName() {
		return contactGenderItemName;
	}

	public String getContactMobile() {
		return contactMobile;
	}

	public String getContactName() {
		return contactName;
	}

	public String getContactOffficePhone() {
		return contactOffficePhone;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	/**
	 * Returns the live contacts list, so callers that iterate it while another part of the code
	 * modifies it share one list.
	 */
	public List<CustomerContactDTO> getContacts() {
		return contacts;
	}

	public String getControllerLunarBirth() {
		return controllerLunarBirth;
	}

	public String getControllerName() {
		return controllerName;
	}

	public String getControllerSunBirth() {
		return controllerSunBirth;
	}

	public BigDecimal getCorpAnnualTurnover() {
		return corpAnnualTurnover;
	}

	public String getCorpBusinessLicense() {
		return corpBusinessLicense;
	}

	public String getCorpBusinessScope() {
		return corpBusinessScope;
	}

	public String getCorpDescription() {
		return corpDescription;
	}

	public String getCorpEmail() {
		return corpEmail;
	}

	/**
	 * The total comes back exactly as set and is never computed from the male and female counts.
	 */
	public Integer getCorpEmployeeAmount() {
		return corpEmployeeAmount;
	}

	public Integer getCorpEmployeeAmountFemale() {
		return corpEmployeeAmountFemale;
	}

	public Integer getCorpEmployeeAmountMale() {
		return corpEmployeeAmountMale;
	}

	public Integer getCorpEmployeeAmountRd() {
		return corpEmployeeAmountRd;
	}

	public Double getCorpEmployeeAverageAge() {
		return corpEmployeeAverageAge;
	}

	public Double getCorpEmployeeReturneeRate() {
		return corpEmployeeReturneeRate;
	}

	public Long getCorpEntryDate() {
		return corpEntryDate;
	}

	public Long getCorpIndustryItemId() {
		return corpIndustryItemId;
	}

	public String getCorpIndustryItemName() {
		return corpIndustryItemName;
	}

	public String getCorpLegalPerson() {
		return corpLegalPerson;
	}

	public String getCorpLegalPersonDuty() {
		return corpLegalPersonDuty;
	}

	public String getCorpLogoUri() {
		return corpLogoUri;
	}

	public Double getCorpManagerAverageAge() {
		return corpManagerAverageAge;
	}

	public Long getCorpNatureItemId() {
		return corpNatureItemId;
	}

	public String getCorpNatureItemName() {
		return corpNatureItemName;
	}

	public String getCorpOpAddress() {
		return corpOpAddress;
	}

	public Long getCorpProductCategoryItemId() {
		return corpProductCategoryItemId;
	}

	public String getCorpProductCategoryItemName() {
		return corpProductCategoryItemName;
	}

	public String getCorpProductDesc() {
		return corpProductDesc;
	}

	public Long getCorpPurposeItemId() {
		return corpPurposeItemId;
	}

	public String getCorpPurposeItemName() {
		return corpPurposeItemName;
	}

	public Long getCorpQualificationItemId() {
		return corpQualificationItemId;
	}

	public String getCorpQualificationItemName() {
		return corpQualificationItemName;
	}

	public String getCorpRegAddress() {
		return corpRegAddress;
	}

	public BigDecimal getCorpRegCapital() {
		return corpRegCapital;
	}

	public BigDecimal getCorpScale() {
		return corpScale;
	}

	/**
	 * BigDecimal is immutable, so the returned value cannot be altered through this reference.
	 */
	public BigDecimal getCorpSiteArea() {
		return corpSiteArea;
	}

	public String getCorpWebsite() {
		return corpWebsite;
	}

	/**
	 * Returns the nested rent object by reference, so setting its fields changes what this command
	 * carries.
	 */
	public CustomerCurrentRentDTO getCurrentRent() {
		return currentRent;
	}

	public String getCustomerIntentionLevel() {
		return customerIntentionLevel;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	/**
	 * Returns a Byte, so comparing it with == against another Byte relies on boxing identity. Use
	 * equals or unbox first.
	 */
	public Byte getCustomerSource() {
		return customerSource;
	}

	/**
	 * Returns the tag id list itself, which may be null as well as empty.
	 */
	public List<Long> getCustomerTagItemId() {
		return customerTagItemId;
	}

	public Byte getDeviceType() {
		return deviceType;
	}

	/**
	 * Each dropBox getter returns only its own slot, and no slot falls back to another when it is
	 * empty.
	 */
	public Long getDropBox1ItemId() {
		return dropBox1ItemId;
	}

	public String getDropBox1ItemName() {
		return dropBox1ItemName;
	}

	public Long getDropBox2ItemId() {
		return dropBox2ItemId;
	}

	public String getDropBox2ItemName() {
		return dropBox2ItemName;
	}

	public Long getDropBox3ItemId() {
		return dropBox3ItemId;
	}

	public String getDropBox3ItemName() {
		return dropBox3ItemName;
	}

	public Long getDropBox4ItemId() {
		return dropBox4ItemId;
	}

	public String getDropBox4ItemName() {
		return dropBox4ItemName;
	}

	public Long getDropBox5ItemId() {
		return dropBox5ItemId;
	}

	public String getDropBox5ItemName() {
		return dropBox5ItemName;
	}

	public Long getDropBox6ItemId() {
		return dropBox6ItemId;
	}

	public String getDropBox6ItemName() {
		return dropBox6ItemName;
	}

	public Long getDropBox7ItemId() {
		return dropBox7ItemId;
	}

	public String getDropBox7ItemName() {
		return dropBox7ItemName;
	}

	public Long getDropBox8ItemId() {
		return dropBox8ItemId;
	}

	public String getDropBox8ItemName() {
		return dropBox8ItemName;
	}

	public Long getDropBox9ItemId() {
		return dropBox9ItemId;
	}

	public String getDropBox9ItemName() {
		return dropBox9ItemName;
	}

	public String getEnterDevGoal() {
		return enterDevGoal;
	}

	public Long getEntrepreneurialCharacteristicsId() {
		return entrepreneurialCharacteristicsId;
	}

	public Long getEntryStatusItemId() {
		return entryStatusItemId;
	}

	public Long getExpectedSignDate() {
		return expectedSignDate;
	}

	public Long getFinancingDemandItemId() {
		return financingDemandItemId;
	}

	public String getFinancingDemandItemName() {
		return financingDemandItemName;
	}

	public String getFounderIntroduce() {
		return founderIntroduce;
	}

	public Long getFoundingTime() {
		return foundingTime;
	}

	public Long getHighAndNewTechId() {
		return highAndNewTechId;
	}

	public String getHotline() {
		return hotline;
	}

	/**
	 * The id is returned exactly as set, and this class assigns no value to it.
	 */
	public Long getId() {
		return id;
	}

	public String getIdentifyCardNumber() {
		return identifyCardNumber;
	}

	public Double getLatitude() {
		return latitude;
	}

	public String getLegalAddress() {
		return legalAddress;
	}

	public String getLegalAddressZip() {
		return legalAddressZip;
	}

	public Long getLevelItemId() {
		return levelItemId;
	}

	public String getLevelItemName() {
		return levelItemName;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getManagerEmail() {
		return managerEmail;
	}

	public String getManagerName() {
		return managerName;
	}

	public String getManagerPhone() {
		return managerPhone;
	}

	/**
	 * The name is returned without trimming or normalization.
	 */
	public String getName() {
		return name;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOpeningAccount() {
		return openingAccount;
	}

	public String getOpeningBank() {
		return openingBank;
	}

	public String getOpeningName() {
		return openingName;
	}

	public Long getOrgId() {
		return orgId;
	}

	public Long getOriginPotentialSourceId() {
		return originPotentialSourceId;
	}

	public String getPostUri() {
		return postUri;
	}

	public String getPostalAddress() {
		return postalAddress;
	}

	public String getPostalAddressZip() {
		return postalAddressZip;
	}

	public Double getPropertyArea() {
		return propertyArea;
	}

	public Long getPropertyType() {
		return propertyType;
	}

	public Double getPropertyUnitPrice() {
		return propertyUnitPrice;
	}

	public Long getRegistrationTypeId() {
		return registrationTypeId;
	}

	public Long getRelationWillingId() {
		return relationWillingId;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Returns the nested requirement object by reference, so changes made through it show up in
	 * this command.
	 */
	public CustomerRequirementDTO getRequirement() {
		return requirement;
	}

	public BigDecimal getRiskInvestmentAmount() {
		return riskInvestmentAmount;
	}

	public Long getSerialEntrepreneurId() {
		return serialEntrepreneurId;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public Long getSourceItemId() {
		return sourceItemId;
	}

	public String getSourceItemName() {
		return sourceItemName;
	}

	public String getSourceType() {
		return sourceType;
	}

	/**
	 * The stringTag getters follow string sort order, which is why stringTag10 appears before
	 * stringTag2.
	 */
	public String getStringTag1() {
		return stringTag1;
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

	public String getStringTag14() {
		return stringTag14;
	}

	public String getStringTag15() {
		return stringTag15;
	}

	public String getStringTag16() {
		return stringTag16;
	}

	public String getStringTag17() {
		return stringTag17;
	}

	public String getStringTag18() {
		return stringTag18;
	}

	public String getStringTag19() {
		return stringTag19;
	}

	public String getStringTag2() {
		return stringTag2;
	}

	public String getStringTag20() {
		return stringTag20;
	}

	public String getStringTag21() {
		return stringTag21;
	}

	public String getStringTag3() {
		return stringTag3;
	}

	public String getStringTag4() {
		return stringTag4;
	}

	public String getStringTag5() {
		return stringTag5;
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

	public String getTaxpayerIdentificationCode() {
		return taxpayerIdentificationCode;
	}

	public Long getTaxpayerTypeId() {
		return taxpayerTypeId;
	}

	public Long getTechnicalFieldId() {
		return technicalFieldId;
	}

	/**
	 * Returns the trackers list reference, so changes made through it are visible to any later
	 * reader of this command.
	 */
	public List<CustomerTrackerDTO> getTrackers() {
		return trackers;
	}

	/**
	 * Returns the tracking command list itself, so appending to it adds tracking records to this
	 * request.
	 */
	public List<CreateCustomerTrackingCommand> getTrackingInfos() {
		return trackingInfos;
	}

	public Long getTrackingUid() {
		return trackingUid;
	}

	public Long getTransCommunityId() {
		return transCommunityId;
	}

	public String getTransactionRatio() {
		return transactionRatio;
	}

	public String getUnifiedSocialCreditCode() {
		return unifiedSocialCreditCode;
	}

	/**
	 * The setter name drops the is prefix but writes isAdmin. Passing null clears the flag instead
	 * of setting it to false.
	 */
	public void setAdmin(Boolean isAdmin) {
		this.isAdmin = isAdmin;
	}

	/**
	 * The setters from here on assign the argument straight to the field with no null check,
	 * trimming or validation, and the last call wins.
	 */
	public void setAptitudeFlagItemId(Long aptitudeFlagItemId) {
		this.aptitudeFlagItemId = aptitudeFlagItemId;
	}

	public void setAptitudeFlagItemName(String aptitudeFlagItemName) {
		this.aptitudeFlagItemName = aptitudeFlagItemName;
	}

	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list are
	 * visible through this command.
	 */
	public void setAttachments(List<CustomerAttachmentDTO> attachments) {
		this.attachments = attachments;
	}

	public void setBanner(List<AttachmentDescriptor> banner) {
		this.banner = banner;
	}

	public void setBizAddress(String bizAddress) {
		this.bizAddress = bizAddress;
	}

	public void setBizLife(String bizLife) {
		this.bizLife = bizLife;
	}

	public void setBuyOrLeaseItemId(Long buyOrLeaseItemId) {
		this.buyOrLeaseItemId = buyOrLeaseItemId;
	}

	public void setBuyOrLeaseItemName(String buyOrLeaseItemName) {
		this.buyOrLeaseItemName = buyOrLeaseItemName;
	}

	public void setCategoryItemId(Long categoryItemId) {
		this.categoryItemId = categoryItemId;
	}

	public void setCategoryItemName(String categoryItemName) {
		this.categoryItemName = categoryItemName;
	}

	public void setChangeCustomerFlag(Boolean changeCustomerFlag) {
		this.changeCustomerFlag = changeCustomerFlag;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public void setContactAddressId(Long contactAddressId) {
		this.contactAddressId = contactAddressId;
	}

	public void setContactAvatarUri(String contactAvatarUri) {
		this.contactAvatarUri = contactAvatarUri;
	}

	public void setContactDuty(String contactDuty) {
		this.contactDuty = contactDuty;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public void setContactFamilyPhone(String contactFamilyPhone) {
		this.contactFamilyPhone = contactFamilyPhone;
	}

	public void setContactFax(String contactFax) {
		this.contactFax = contactFax;
	}

	public void setContactGenderItemId(Long contactGenderItemId) {
		this.contactGenderItemId = contactGenderItemId;
	}

	public void setContactGenderItemName(String contactGenderItemName) {
		this.contactGenderItemName = contactGenderItemName;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactOffficePhone(String contactOffficePhone) {
		this.contactOffficePhone = contactOffficePhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	/**
	 * The contacts list is kept by reference, like the other list setters, and is not copied.
	 */
	public void setContacts(List<CustomerContactDTO> contacts) {
		this.contacts = contacts;
	}

	public void setControllerLunarBirth(String controllerLunarBirth) {
		this.controllerLunarBirth = controllerLunarBirth;
	}

	public void setControllerName(String controllerName) {
		this.controllerName = controllerName;
	}

	public void setControllerSunBirth(String controllerSunBirth) {
		this.controllerSunBirth = controllerSunBirth;
	}

	public void setCorpAnnualTurnover(BigDecimal corpAnnualTurnover) {
		this.corpAnnualTurnover = corpAnnualTurnover;
	}

	public void setCorpBusinessLicense(String corpBusinessLicense) {
		this.corpBusinessLicense = corpBusinessLicense;
	}

	public void setCorpBusinessScope(String corpBusinessScope) {
		this.corpBusinessScope = corpBusinessScope;
	}

	public void setCorpDescription(String corpDescription) {
		this.corpDescription = corpDescription;
	}

	public void setCorpEmail(String corpEmail) {
		this.corpEmail = corpEmail;
	}

	/**
	 * Setting the total does not adjust the male, female or research counts, and setting those
	 * does not change the total.
	 */
	public void setCorpEmployeeAmount(Integer corpEmployeeAmount) {
		this.corpEmployeeAmount = corpEmployeeAmount;
	}

	public void setCorpEmployeeAmountFemale(Integer corpEmployeeAmountFemale) {
		this.corpEmployeeAmountFemale = corpEmployeeAmountFemale;
	}

	public void setCorpEmployeeAmountMale(Integer corpEmployeeAmountMale) {
		this.corpEmployeeAmountMale = corpEmployeeAmountMale;
	}

	public void setCorpEmployeeAmountRd(Integer corpEmployeeAmountRd) {
		this.corpEmployeeAmountRd = corpEmployeeAmountRd;
	}

	public void setCorpEmployeeAverageAge(Double corpEmployeeAverageAge) {
		this.corpEmployeeAverageAge = corpEmployeeAverageAge;
	}

	public void setCorpEmployeeReturneeRate(Double corpEmployeeReturneeRate) {
		this.corpEmployeeReturneeRate = corpEmployeeReturneeRate;
	}

	public void setCorpEntryDate(Long corpEntryDate) {
		this.corpEntryDate = corpEntryDate;
	}

	public void setCorpIndustryItemId(Long corpIndustryItemId) {
		this.corpIndustryItemId = corpIndustryItemId;
	}

	public void setCorpIndustryItemName(String corpIndustryItemName) {
		this.corpIndustryItemName = corpIndustryItemName;
	}

	public void setCorpLegalPerson(String corpLegalPerson) {
		this.corpLegalPerson = corpLegalPerson;
	}

	public void setCorpLegalPersonDuty(String corpLegalPersonDuty) {
		this.corpLegalPersonDuty = corpLegalPersonDuty;
	}

	public void setCorpLogoUri(String corpLogoUri) {
		this.corpLogoUri = corpLogoUri;
	}

	public void setCorpManagerAverageAge(Double corpManagerAverageAge) {
		this.corpManagerAverageAge = corpManagerAverageAge;
	}

	public void setCorpNatureItemId(Long corpNatureItemId) {
		this.corpNatureItemId = corpNatureItemId;
	}

	public void setCorpNatureItemName(String corpNatureItemName) {
		this.corpNatureItemName = corpNatureItemName;
	}

	public void setCorpOpAddress(String corpOpAddress) {
		this.corpOpAddress = corpOpAddress;
	}

	public void setCorpProductCategoryItemId(Long corpProductCategoryItemId) {
		this.corpProductCategoryItemId = corpProductCategoryItemId;
	}

	public void setCorpProductCategoryItemName(String corpProductCategoryItemName) {
		this.corpProductCategoryItemName = corpProductCategoryItemName;
	}

	public void setCorpProductDesc(String corpProductDesc) {
		this.corpProductDesc = corpProductDesc;
	}

	public void setCorpPurposeItemId(Long corpPurposeItemId) {
		this.corpPurposeItemId = corpPurposeItemId;
	}

	public void setCorpPurposeItemName(String corpPurposeItemName) {
		this.corpPurposeItemName = corpPurposeItemName;
	}

	public void setCorpQualificationItemId(Long corpQualificationItemId) {
		this.corpQualificationItemId = corpQualificationItemId;
	}

	public void setCorpQualificationItemName(String corpQualificationItemName) {
		this.corpQualificationItemName = corpQualificationItemName;
	}

	public void setCorpRegAddress(String corpRegAddress) {
		this.corpRegAddress = corpRegAddress;
	}

	/**
	 * BigDecimal is immutable, so keeping the caller's instance cannot let it change later, unlike
	 * the lists.
	 */
	public void setCorpRegCapital(BigDecimal corpRegCapital) {
		this.corpRegCapital = corpRegCapital;
	}

	public void setCorpScale(BigDecimal corpScale) {
		this.corpScale = corpScale;
	}

	public void setCorpSiteArea(BigDecimal corpSiteArea) {
		this.corpSiteArea = corpSiteArea;
	}

	public void setCorpWebsite(String corpWebsite) {
		this.corpWebsite = corpWebsite;
	}

	/**
	 * The rent object is kept by reference, so later edits to the caller's instance carry through.
	 */
	public void setCurrentRent(CustomerCurrentRentDTO currentRent) {
		this.currentRent = currentRent;
	}

	public void setCustomerIntentionLevel(String customerIntentionLevel) {
		this.customerIntentionLevel = customerIntentionLevel;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	/**
	 * The parameter is a Byte, and an int argument does not convert to Byte in a method call, so a
	 * literal needs a cast such as setCustomerSource((byte) 3).
	 */
	public void setCustomerSource(Byte customerSource) {
		this.customerSource = customerSource;
	}

	public void setCustomerTagItemId(List<Long> customerTagItemId) {
		this.customerTagItemId = customerTagItemId;
	}

	/**
	 * As with customerSource, an int value must be cast to byte before it can be passed here.
	 */
	public void setDeviceType(Byte deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * Each dropBox setter writes only its id or its name. Setting the id leaves the stored name as
	 * it was.
	 */
	public void setDropBox1ItemId(Long dropBox1ItemId) {
		this.dropBox1ItemId = dropBox1ItemId;
	}

	public void setDropBox1ItemName(String dropBox1ItemName) {
		this.dropBox1ItemName = dropBox1ItemName;
	}

	public void setDropBox2ItemId(Long dropBox2ItemId) {
		this.dropBox2ItemId = dropBox2ItemId;
	}

	public void setDropBox2ItemName(String dropBox2ItemName) {
		this.dropBox2ItemName = dropBox2ItemName;
	}

	public void setDropBox3ItemId(Long dropBox3ItemId) {
		this.dropBox3ItemId = dropBox3ItemId;
	}

	public void setDropBox3ItemName(String dropBox3ItemName) {
		this.dropBox3ItemName = dropBox3ItemName;
	}

	public void setDropBox4ItemId(Long dropBox4ItemId) {
		this.dropBox4ItemId = dropBox4ItemId;
	}

	public void setDropBox4ItemName(String dropBox4ItemName) {
		this.dropBox4ItemName = dropBox4ItemName;
	}

	public void setDropBox5ItemId(Long dropBox5ItemId) {
		this.dropBox5ItemId = dropBox5ItemId;
	}

	public void setDropBox5ItemName(String dropBox5ItemName) {
		this.dropBox5ItemName = dropBox5ItemName;
	}

	public void setDropBox6ItemId(Long dropBox6ItemId) {
		this.dropBox6ItemId = dropBox6ItemId;
	}

	public void setDropBox6ItemName(String dropBox6ItemName) {
		this.dropBox6ItemName = dropBox6ItemName;
	}

	public void setDropBox7ItemId(Long dropBox7ItemId) {
		this.dropBox7ItemId = dropBox7ItemId;
	}

	public void setDropBox7ItemName(String dropBox7ItemName) {
		this.dropBox7ItemName = dropBox7ItemName;
	}

	public void setDropBox8ItemId(Long dropBox8ItemId) {
		this.dropBox8ItemId = dropBox8ItemId;
	}

	public void setDropBox8ItemName(String dropBox8ItemName) {
		this.dropBox8ItemName = dropBox8ItemName;
	}

	public void setDropBox9ItemId(Long dropBox9ItemId) {
		this.dropBox9ItemId = dropBox9ItemId;
	}

	public void setDropBox9ItemName(String dropBox9ItemName) {
		this.dropBox9ItemName = dropBox9ItemName;
	}

	public void setEnterDevGoal(String enterDevGoal) {
		this.enterDevGoal = enterDevGoal;
	}

	public void setEntrepreneurialCharacteristicsId(Long entrepreneurialCharacteristicsId) {
		this.entrepreneurialCharacteristicsId = entrepreneurialCharacteristicsId;
	}

	public void setEntryStatusItemId(Long entryStatusItemId) {
		this.entryStatusItemId = entryStatusItemId;
	}

	public void setExpectedSignDate(Long expectedSignDate) {
		this.expectedSignDate = expectedSignDate;
	}

	public void setFinancingDemandItemId(Long financingDemandItemId) {
		this.financingDemandItemId = financingDemandItemId;
	}

	public void setFinancingDemandItemName(String financingDemandItemName) {
		this.financingDemandItemName = financingDemandItemName;
	}

	public void setFounderIntroduce(String founderIntroduce) {
		this.founderIntroduce = founderIntroduce;
	}

	public void setFoundingTime(Long foundingTime) {
		this.foundingTime = foundingTime;
	}

	public void setHighAndNewTechId(Long highAndNewTechId) {
		this.highAndNewTechId = highAndNewTechId;
	}

	public void setHotline(String hotline) {
		this.hotline = hotline;
	}

	/**
	 * The id is stored as given, and null is accepted.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public void setIdentifyCardNumber(String identifyCardNumber) {
		this.identifyCardNumber = identifyCardNumber;
	}

	/**
	 * No range check is applied, so 200.0 is stored just like 31.2.
	 */
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLegalAddress(String legalAddress) {
		this.legalAddress = legalAddress;
	}

	public void setLegalAddressZip(String legalAddressZip) {
		this.legalAddressZip = legalAddressZip;
	}

	public void setLevelItemId(Long levelItemId) {
		this.levelItemId = levelItemId;
	}

	public void setLevelItemName(String levelItemName) {
		this.levelItemName = levelItemName;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setManagerEmail(String managerEmail) {
		this.managerEmail = managerEmail;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public void setManagerPhone(String managerPhone) {
		this.managerPhone = managerPhone;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Only Integer values fit, which limits this id to the int range.
	 */
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOpeningAccount(String openingAccount) {
		this.openingAccount = openingAccount;
	}

	public void setOpeningBank(String openingBank) {
		this.openingBank = openingBank;
	}

	public void setOpeningName(String openingName) {
		this.openingName = openingName;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public void setOriginPotentialSourceId(Long originPotentialSourceId) {
		this.originPotentialSourceId = originPotentialSourceId;
	}

	public void setPostUri(String postUri) {
		this.postUri = postUri;
	}

	public void setPostalAddress(String postalAddress) {
		this.postalAddress = postalAddress;
	}

	public void setPostalAddressZip(String postalAddressZip) {
		this.postalAddressZip = postalAddressZip;
	}

	public void setPropertyArea(Double propertyArea) {
		this.propertyArea = propertyArea;
	}

	public void setPropertyType(Long propertyType) {
		this.propertyType = propertyType;
	}

	public void setPropertyUnitPrice(Double propertyUnitPrice) {
		this.propertyUnitPrice = propertyUnitPrice;
	}

	public void setRegistrationTypeId(Long registrationTypeId) {
		this.registrationTypeId = registrationTypeId;
	}

	public void setRelationWillingId(Long relationWillingId) {
		this.relationWillingId = relationWillingId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The requirement object is kept by reference, not copied.
	 */
	public void setRequirement(CustomerRequirementDTO requirement) {
		this.requirement = requirement;
	}

	public void setRiskInvestmentAmount(BigDecimal riskInvestmentAmount) {
		this.riskInvestmentAmount = riskInvestmentAmount;
	}

	public void setSerialEntrepreneurId(Long serialEntrepreneurId) {
		this.serialEntrepreneurId = serialEntrepreneurId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public void setSourceItemId(Long sourceItemId) {
		this.sourceItemId = sourceItemId;
	}

	public void setSourceItemName(String sourceItemName) {
		this.sourceItemName = sourceItemName;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * The stringTag setters follow the same string sort order as the getters.
	 */
	public void setStringTag1(String stringTag1) {
		this.stringTag1 = stringTag1;
	}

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

	public void setStringTag14(String stringTag14) {
		this.stringTag14 = stringTag14;
	}

	public void setStringTag15(String stringTag15) {
		this.stringTag15 = stringTag15;
	}

	public void setStringTag16(String stringTag16) {
		this.stringTag16 = stringTag16;
	}

	public void setStringTag17(String stringTag17) {
		this.stringTag17 = stringTag17;
	}

	public void setStringTag18(String stringTag18) {
		this.stringTag18 = stringTag18;
	}

	public void setStringTag19(String stringTag19) {
		this.stringTag19 = stringTag19;
	}

	public void setStringTag2(String stringTag2) {
		this.stringTag2 = stringTag2;
	}

	public void setStringTag20(String stringTag20) {
		this.stringTag20 = stringTag20;
	}

	public void setStringTag21(String stringTag21) {
		this.stringTag21 = stringTag21;
	}

	public void setStringTag3(String stringTag3) {
		this.stringTag3 = stringTag3;
	}

	public void setStringTag4(String stringTag4) {
		this.stringTag4 = stringTag4;
	}

	public void setStringTag5(String stringTag5) {
		this.stringTag5 = stringTag5;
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

	public void setStringTag9(String stringTag9) {
		this.stringTag9 = stringTag9;
	}

	public void setTaxpayerIdentificationCode(String taxpayerIdentificationCode) {
		this.taxpayerIdentificationCode = taxpayerIdentificationCode;
	}

	public void setTaxpayerTypeId(Long taxpayerTypeId) {
		this.taxpayerTypeId = taxpayerTypeId;
	}

	public void setTechnicalFieldId(Long technicalFieldId) {
		this.technicalFieldId = technicalFieldId;
	}

	/**
	 * Stores the trackers list as given, so a null argument leaves the command with no list at all
	 * rather than an empty one.
	 */
	public void setTrackers(List<CustomerTrackerDTO> trackers) {
		this.trackers = trackers;
	}

	/**
	 * Stores the caller's list of tracking commands without copying it or checking its entries.
	 */
	public void setTrackingInfos(List<CreateCustomerTrackingCommand> trackingInfos) {
		this.trackingInfos = trackingInfos;
	}

	public void setTrackingUid(Long trackingUid) {
		this.trackingUid = trackingUid;
	}

	public void setTransCommunityId(Long transCommunityId) {
		this.transCommunityId = transCommunityId;
	}

	/**
	 * The ratio is stored as text, with no parsing, so 0.125 and 12.5% are both accepted
	 * unchanged.
	 */
	public void setTransactionRatio(String transactionRatio) {
		this.transactionRatio = transactionRatio;
	}

	public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
		this.unifiedSocialCreditCode = unifiedSocialCreditCode;
	}

	/**
	 * Passes the whole object to StringHelper.toJsonString and returns its result, so every field,
	 * nested list and nested DTO goes to that helper. The output format, and whether null fields
	 * appear, depend on that helper rather than on this class.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
