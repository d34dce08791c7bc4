/*
 * Request holding only a bill group rule ID, and it renders itself as JSON through StringHelper
 * when printed.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class BillGroupRuleIdCommand{

    public Long billGroupRuleId;

    public void setBillGroupRuleId(Long billGroupRuleId){
        this.billGroupRuleId=billGroupRuleId;
    }

    public Long getBillGroupRuleId(){
        return this.billGroupRuleId;
    }

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
