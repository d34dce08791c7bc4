/*
 * Carries the input for updating a launch pad layout. Only id is marked @NotNull, so unlike the
 * create command, layoutJson, minVersionCode and versionCode may arrive null. The code reading
 * this object has to tell absent fields apart from supplied ones.
 */
package com.taltevo.rest.launchpad.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateLaunchPadLayoutAdminCommand {
	/**
	 * The only required field here, and the one field the create command does not have.
	 */
	@NotNull
	public Long id;	

	public String layoutJson;
	
	public Long minVersionCode;

	public String name;
	public Integer namespaceId;

	public Byte status;
	
	/**
	 * Unlike in the create command, versionCode and minVersionCode are optional here, and nothing
	 * in this class relates the two.
	 */
	public Long versionCode;


    public UpdateLaunchPadLayoutAdminCommand() {
    }

	public Long getId() {
		return id;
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

	public void setId(Long id) {
		this.id = id;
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
