/*
 * Carries the input for creating a launch pad layout. layoutJson, minVersionCode and versionCode
 * are marked @NotNull, which applies only when a validator runs, while name, namespaceId and
 * status may be null.
 */
package com.taltevo.rest.launchpad.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateLaunchPadLayoutAdminCommand {
	@NotNull
	public String layoutJson;
	
	/**
	 * Both version codes are required, but no rule here relates them, so nothing in this class
	 * keeps minVersionCode at or below versionCode.
	 */
	@NotNull
	public Long minVersionCode;

	public String name;
	public Integer namespaceId;

	/**
	 * Boxed Byte with no constraint, so it may be null or any value from -128 to 127.
	 */
	public Byte status;
	
	@NotNull
	public Long versionCode;


    public CreateLaunchPadLayoutAdminCommand() {
    }

	public String getLayoutJson() {
		return layoutJson;
	}

	public Long getMinVersionCode() {
		return minVersionCode;
	}

	public String getName() {
		return name;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Byte getStatus() {
		return status;
	}

	public Long getVersionCode() {
		return versionCode;
	}

	public void setLayoutJson(String layoutJson) {
		this.layoutJson = layoutJson;
	}

	public void setMinVersionCode(Long minVersionCode) {
		this.minVersionCode = minVersionCode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setVersionCode(Long versionCode) {
		this.versionCode = versionCode;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
