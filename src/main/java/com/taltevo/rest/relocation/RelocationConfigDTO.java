/*
 * Carries the relocation configuration for one owner within a namespace. It has three switchable
 * text sections, agreement, tips and remark, each stored as a content string with its own Byte
 * flag. Every field is a nullable wrapper or reference, so the no-argument constructor leaves all
 * of them null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.relocation;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>agreementContent: 同意协议详细内容</li>
 * <li>agreementFlag: 同意协议开关</li>
 * <li>namespaceId: 域空间编号</li>
 * <li>ownerId: 所有者(由ownerType确定，ownerId是其id)</li>
 * <li>ownerType: 所有者(如community、organization)</li>
 * <li>remark: 文本备注内容</li>
 * <li>remarkFlag: 文本备注开关</li>
 * <li>tipsContent: 预约须知详细内容</li>
 * <li>tipsFlag: 预约须知开关</li>
 * </ul>
 */
public class RelocationConfigDTO {

	public String agreementContent;
	/**
	 * Each flag is independent of its content string. A flag can be set while its content is null,
	 * and nothing here checks the pair.
	 */
	public Byte agreementFlag;
	public Long id;
	public Integer namespaceId;
	public Long ownerId;
	/**
	 * A raw string. RelocationOwnerType.fromCode resolves only the exact lowercase "community" or
	 * "organization" and returns null for anything else.
	 */
	public String ownerType;
	public String remark;
	public Byte remarkFlag;
	public String tipsContent;
	public Byte tipsFlag;
	
	public RelocationConfigDTO() {
	}

	public String getAgreementContent() {
		return agreementContent;
	}

	public Byte getAgreementFlag() {
		return agreementFlag;
	}

	public Long getId() {
		return id;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public String getRemark() {
		return remark;
	}

	public Byte getRemarkFlag() {
		return remarkFlag;
	}

	public String getTipsContent() {
		return tipsContent;
	}

	public Byte getTipsFlag() {
		return tipsFlag;
	}

	public void setAgreementContent(String agreementContent) {
		this.agreementContent = agreementContent;
	}

	public void setAgreementFlag(Byte agreementFlag) {
		this.agreementFlag = agreementFlag;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRemarkFlag(Byte remarkFlag) {
		this.remarkFlag = remarkFlag;
	}

	public void setTipsContent(String tipsContent) {
		this.tipsContent = tipsContent;
	}

	public void setTipsFlag(Byte tipsFlag) {
		this.tipsFlag = tipsFlag;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
	
}
