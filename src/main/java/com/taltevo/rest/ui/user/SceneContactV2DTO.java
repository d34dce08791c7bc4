/*
 * Carries one contact's details for a scene: identifying tokens and IDs, names, gender,
 * enterprise, avatar, account and email addresses, admin and visibility flags, and lists of
 * labels, departments, job levels and job positions. Every field is public and also has a plain
 * getter and setter, so code can read or write it either way with the same effect. No method
 * checks, copies or converts a value. toString renders the whole object through
 * StringHelper.toJsonString. UserGetContactInfoByUserIdRestResponse and
 * UserGetRelevantContactInfoRestResponse both return it as their payload.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationJobPositionDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SceneContactV2DTO {

	/**
	 * The full token is kept beside contactShortToken as a separate value; nothing here derives
	 * one from the other.
	 */
	public String contactToken;

	public Long organizationId;

	/**
	 * Set on its own, apart from detailId; nothing here links the two.
	 */
	public Long managerDetailId;

	// 目前只有 组织公司 还是 个人
	public String targetType;

	public Long detailId;

	public String contactName;

	public String contactEnglishName;

	/**
	 * Boxed Byte, so null means it was never set; this class defines no codes for it.
	 */
	public Byte gender;

	public String enterpriseName;

	public String contactAvatar;

	public String contactShortToken;

	/**
	 * Also a boxed Byte that stays null until set, and this class gives its values no meaning.
	 */
	public Byte adminFlag;

	public Long userId;

	public String account;
	// 邮箱
	public String email;
	//工作邮箱
	public String workEmail;

	public List<LabelDTO> labels;

	/**
	 * Only departments carries the ItemType annotation; jobLevels holds the same element type
	 * without it.
	 */
	@ItemType(OrganizationDTO.class)
	public List<OrganizationDTO> departments;

	public List<OrganizationDTO> jobLevels;

	/**
	 * Job positions use their own OrganizationJobPositionDTO type, unlike departments and job
	 * levels.
	 */
	public List<OrganizationJobPositionDTO> jobPositions;

	/** 0 不可见 1 可见, 默认可见*/
	public Byte visibleFlag;

	/**
	 * The region code is a String here, while VerificationCodeForBindPhoneCommand keeps its region
	 * code as an Integer.
	 */
	public String regionCode;

	/**
	 * Leaves every field null, the lists included, so readers must handle null rather than an
	 * empty list.
	 */
	public SceneContactV2DTO() {

	}

	public String getContactToken() {
		return contactToken;
	}

	public void setContactToken(String contactToken) {
		this.contactToken = contactToken;
	}

	public String getContactEnglishName() {
		return contactEnglishName;
	}

	public void setContactEnglishName(String contactEnglishName) {
		this.contactEnglishName = contactEnglishName;
	}

	public String getContactShortToken() {
		return contactShortToken;
	}

	public void setContactShortToken(String contactShortToken) {
		this.contactShortToken = contactShortToken;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public Long getDetailId() {
		return detailId;
	}

	public void setDetailId(Long detailId) {
		this.detailId = detailId;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public Byte getGender() {
		return gender;
	}

	public void setGender(Byte gender) {
		this.gender = gender;
	}

	public String getContactAvatar() {
		return contactAvatar;
	}

	public void setContactAvatar(String contactAvatar) {
		this.contactAvatar = contactAvatar;
	}

	public List<LabelDTO> getLabels() {
		return labels;
	}

	public void setLabels(List<LabelDTO> labels) {
		this.labels = labels;
	}

	/**
	 * Returns the stored list itself, so changes made through the result show up in this object.
	 */
	public List<OrganizationDTO> getDepartments() {
		return departments;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list change this object too.
	 */
	public void setDepartments(List<OrganizationDTO> departments) {
		this.departments = departments;
	}

	public List<OrganizationDTO> getJobLevels() {
		return jobLevels;
	}

	public void setJobLevels(List<OrganizationDTO> jobLevels) {
		this.jobLevels = jobLevels;
	}

	public List<OrganizationJobPositionDTO> getJobPositions() {
		return jobPositions;
	}

	public void setJobPositions(List<OrganizationJobPositionDTO> jobPositions) {
		this.jobPositions = jobPositions;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public Long getManagerDetailId() {
		return managerDetailId;
	}

	public void setManagerDetailId(Long managerDetailId) {
		this.managerDetailId = managerDetailId;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public Byte getAdminFlag() {
		return adminFlag;
	}

	public void setAdminFlag(Byte adminFlag) {
		this.adminFlag = adminFlag;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Byte getVisibleFlag() {
		return visibleFlag;
	}

	public void setVisibleFlag(Byte visibleFlag) {
		this.visibleFlag = visibleFlag;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWorkEmail() {
		return workEmail;
	}

	public void setWorkEmail(String workEmail) {
		this.workEmail = workEmail;
	}

	@Override
	public String toString() {
		// The text is whatever StringHelper.toJsonString produces for this object, so it changes
		// as fields are added.
		return StringHelper.toJsonString(this);
	}

}
