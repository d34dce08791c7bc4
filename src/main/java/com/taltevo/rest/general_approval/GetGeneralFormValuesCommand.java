/*
 * Command that finds stored form values by a source type and a source id, together with
 * originFieldFlag. Each field is a String or a reference type, so each may be null.
 */
package com.taltevo.rest.general_approval;

/**
 * 对于对应的相对应的source根据不同的sourceType需要去查询不同的关联表。用sourceType区分，
 * 每次新增一个sourceType需要再处理一下对应的sql查询。
 */
public class GetGeneralFormValuesCommand {

	public String sourceType;

	public Long sourceId;

	/**
	 * flag为1的话，将value.value也查出来。默认无需查值
	 */
	public Byte originFieldFlag;

	public GetGeneralFormValuesCommand() {
	}

	/**
	 * Assigns all three fields directly without checks, so null arguments are stored as they are.
	 */
	public GetGeneralFormValuesCommand(String sourceType, Long sourceId, Byte originFieldFlag) {
		super();
		this.sourceType = sourceType;
		this.sourceId = sourceId;
		this.originFieldFlag = originFieldFlag;
	}

	public Byte getOriginFieldFlag() {
		return originFieldFlag;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setOriginFieldFlag(Byte originFieldFlag) {
		this.originFieldFlag = originFieldFlag;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

}
