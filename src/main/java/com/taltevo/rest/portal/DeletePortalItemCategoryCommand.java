/*
 * Request bean naming an item category by id, together with a moveItemCategoryId, and rendered
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

public class DeletePortalItemCategoryCommand {

	public Long id;
	
	public Long moveItemCategoryId;
	
	/**
	 * The no-argument constructor leaves both ids null; the one-argument form sets only id.
	 */
	public DeletePortalItemCategoryCommand() {};
	
	public DeletePortalItemCategoryCommand(Long id) {
		this.id = id;
	}
	
	
	public Long getId() {
		return id;
	}

	public Long getMoveItemCategoryId() {
		return moveItemCategoryId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMoveItemCategoryId(Long moveItemCategoryId) {
		this.moveItemCategoryId = moveItemCategoryId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
