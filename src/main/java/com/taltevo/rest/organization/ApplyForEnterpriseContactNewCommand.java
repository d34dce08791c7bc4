/*
 * Holds a request to add a contact to an enterprise, keyed by organizationId. organizationId is
 * the only field marked @NotNull. Every other field is optional and may be null after validation
 * passes. Each field is exposed both directly and through a getter and setter pair, and toString
 * emits all of them as JSON via StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ApplyForEnterpriseContactNewCommand {
	/**
	 * The single validated field; a request without it fails bean validation before any other
	 * field is examined.
	 */
	@NotNull
	public Long organizationId;

	public String contactName;

	/**
	 * Boxed Byte, so an absent gender stays null rather than defaulting to 0.
	 */
	public Byte gender;

	public String contactToken;

	/**
	 * Also a boxed Byte; null means the caller gave no contact type, and no code range is checked
	 * here.
	 */
	public Byte contactType;

	public String contactDescription;

	public Long groupId;

	/**
	 * Read together with targetId as a type and id pair; neither is required, so either may be set
	 * without the other.
	 */
	public String targetType;

    public Long targetId;

    /**
     * Optional id; when absent it remains null.
     */
    public Long formValueId;

    public String email;

    public String employeeNo;

    public String memberGroup;

	public String getContactDescription() {
		return contactDescription;
	}

	public String getContactName() {
		return contactName;
	}
    
	public String getContactToken() {
		return contactToken;
	}
    
	public Byte getContactType() {
		return this.contactType;
	}

	public Long getGroupId() {
		return groupId;
	}

	public String getTargetType() {
		return targetType;
	}

    public Long getTargetId() {
        return targetId;
    }

    public Byte getGender() {
		return gender;
	}
    
    public Long getOrganizationId() {
        return organizationId;
    }
    
    public void setContactDescription(String contactDescription) {
        this.contactDescription = contactDescription;
    }
    
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
    
    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }
    
    public void setContactType(Byte contactType) {
        this.contactType = contactType;
    }
    
    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
    
    public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
    
    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }
    
    public void setGender(Byte gender) {
		this.gender = gender;
	}

	public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getMemberGroup() {
        return memberGroup;
    }

    public void setMemberGroup(String memberGroup) {
        this.memberGroup = memberGroup;
    }

    @Override
    public String toString() {
        // Produces a JSON view of all fields, including email and contact token, for logging.
        return StringHelper.toJsonString(this);
    }
}
