/*
 * Carries the input for adding members to a punch rule: an app id, the punch rule id, and a list
 * of UniongroupTarget entries. Each is a public field that also has a plain getter and setter.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.uniongroup.UniongroupTarget;

import java.util.List;

public class AddPersonnelsToPunchGroupCommand {

	public Long appId;
    public Long punchRuleId;
    public List<UniongroupTarget> targets;

    public Long getAppId() {
		return appId;
	}

	public Long getPunchRuleId() {
		return punchRuleId;
	}

	public List<UniongroupTarget> getTargets() {
        return targets;
    }
    
    public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setPunchRuleId(Long punchRuleId) {
		this.punchRuleId = punchRuleId;
	}


	public void setTargets(List<UniongroupTarget> targets) {
        this.targets = targets;
    }
}
