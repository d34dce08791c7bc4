/*
 * Request holder naming a group id and a version code. The one-argument constructor sets only the
 * group id and leaves versionCode null, while the empty constructor leaves both null for setters
 * or direct field access to fill.
 */
package com.taltevo.rest.uniongroup;

import com.taltevo.util.StringHelper;

/**
 * <p>
 * 查找指定groupid所在的nameList，并用responsebase封装
 * </P>
 */
public class GetUniongroupConfiguresCommand {
	public Long groupId;
	
	public Integer versionCode;
	
	public GetUniongroupConfiguresCommand(Long groupId) {
		super();
		this.groupId = groupId;
	}

	public GetUniongroupConfiguresCommand() {
	}

	public Long getGroupId() {
		return groupId;
	}

	public Integer getVersionCode() {
		return versionCode;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
