/*
 * Request holder that names a group by type and id and carries the list of UniongroupTarget
 * entries for it, plus a version code and an enterprise id. Fields are public and mirrored by
 * getters and setters, and toString renders the object as JSON.
 */
package com.taltevo.rest.uniongroup;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SaveUniongroupConfiguresCommand {
	public String groupType;
	
	public Long groupId;
	@ItemType(UniongroupTarget.class)
	public List<UniongroupTarget> targets;

	public Integer versionCode;
	public Long enterpriseId;

	/**
	 * Convenience constructor filling groupType, groupId and targets; versionCode and enterpriseId
	 * stay null.
	 */
	public SaveUniongroupConfiguresCommand(String groupType, Long groupId,
			List<UniongroupTarget> targets) {
		super();
		this.groupType = groupType;
		this.groupId = groupId;
		this.targets = targets;
	}

	
	
	public SaveUniongroupConfiguresCommand() {
	
	}



	public Long getEnterpriseId() {
		return enterpriseId;
	}



	public Long getGroupId() {
		return groupId;
	}



	public String getGroupType() {
		return groupType;
	}



	public List<UniongroupTarget> getTargets() {
		return targets;
	}



	public Integer getVersionCode() {
		return versionCode;
	}



	public void setEnterpriseId(Long enterpriseId) {
		this.enterpriseId = enterpriseId;
	}



	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}



	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}



	public void setTargets(List<UniongroupTarget> targets) {
		this.targets = targets;
	}



	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}



	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	

}
