/*
 * Carries the input for creating a region code. code and name are marked @NotNull for bean
 * validation, while hotFlag and id may be left null.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>code: 地区代码</li>
 * <li>hotFlag: 是否是热门城市，0-不是，1-是</li>
 * <li>id: 地区id</li>
 */
public class CreateRegionCodeCommand {
	@NotNull
	public Integer code;
	/**
	 * A nullable Byte, so an omitted flag stays null instead of defaulting to 0.
	 */
	public Byte hotFlag;
	public Long id;
	@NotNull
	public String name;

	public Integer getCode() {
		return code;
	}

	public Byte getHotFlag() {
		return hotFlag;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setHotFlag(Byte hotFlag) {
		this.hotFlag = hotFlag;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Delegates to StringHelper.toJsonString instead of Object's default identity-based form.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
