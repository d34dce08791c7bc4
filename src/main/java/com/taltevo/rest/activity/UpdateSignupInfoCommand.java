/*
 * Carries an update to one signup record: its id, the submitted form values and an optional
 * check-in flag.
 */
package com.taltevo.rest.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateSignupInfoCommand {
	
	public Long id;
    
	/**
	 * ItemType tells readers of this field at runtime that its elements are PostApprovalFormItem,
	 * because the List's generic type is erased.
	 */
	@ItemType(PostApprovalFormItem.class)
    public List<PostApprovalFormItem> values;
	
	/**
	 * {@link SignupCheckinFlag}
	 */
	public Byte checkinFlag;

	public Byte getCheckinFlag() {
		return checkinFlag;
	}

	public Long getId() {
		return id;
	}

	public List<PostApprovalFormItem> getValues() {
		return values;
	}

	public void setCheckinFlag(Byte checkinFlag) {
		this.checkinFlag = checkinFlag;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setValues(List<PostApprovalFormItem> values) {
		this.values = values;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
