/*
 * Holds one page of QuestionnaireResultTargetDTO entries together with a nextPageAnchor value. The
 * constructor and the setter keep the caller's list by reference rather than copying it.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListOptionTargetsResponse {
	public Long nextPageAnchor;
	@ItemType(QuestionnaireResultTargetDTO.class)
	public List<QuestionnaireResultTargetDTO> targets;

	public ListOptionTargetsResponse() {
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<QuestionnaireResultTargetDTO> getTargets() {
		return targets;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setTargets(List<QuestionnaireResultTargetDTO> targets) {
		this.targets = targets;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public ListOptionTargetsResponse(Long nextPageAnchor, List<QuestionnaireResultTargetDTO> targets) {
		super();
		this.nextPageAnchor = nextPageAnchor;
		this.targets = targets;
	}
}
