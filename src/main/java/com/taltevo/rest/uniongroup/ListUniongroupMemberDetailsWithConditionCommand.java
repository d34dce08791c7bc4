/*
 * Request holder for listing group members with filters: group id and type, keywords, owner,
 * department, the isNormal flag, and paging by page size and anchor. Every field is a boxed type,
 * so each filter can be absent as null, and toString serialises the object to JSON via
 * StringHelper.
 */
package com.taltevo.rest.uniongroup;

import com.taltevo.util.StringHelper;

public class ListUniongroupMemberDetailsWithConditionCommand {
	
	public Long groupId;
	/**
	 * A plain String rather than UniongroupType; nothing in this class ties it to that enum's
	 * codes.
	 */
	public String groupType;
	public String keywords;
    public Long ownerId;
    public Integer versionCode;
    public Long departmentId;
    public Integer pageSize;
    /** 0：筛选活动人员  1：筛选正常人员 null: 查询全部*/
    public Byte isNormal;
    /**
     * Paging here uses an anchor travelling with pageSize instead of an offset; no default is
     * applied, so a null anchor is passed on as it is.
     */
    public Long pageAnchor;


	public Long getDepartmentId() {
		return departmentId;
	}

	public Long getGroupId() {
		return groupId;
	}
	
    public String getGroupType() {
		return groupType;
	}

	public String getKeywords() {
        return keywords;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setDepartmentId(Long departmentId) {
		this.departmentId = departmentId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

    public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Byte getIsNormal() {
		return isNormal;
	}

	public void setIsNormal(Byte isNormal) {
		this.isNormal = isNormal;
	}

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
