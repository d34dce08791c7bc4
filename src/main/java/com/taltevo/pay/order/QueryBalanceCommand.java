/*
 * Asks for the balance of one user, adding a required userId to the fields inherited from
 * BizSystemBaseCommand.
 */
package com.taltevo.pay.order;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class QueryBalanceCommand extends BizSystemBaseCommand{

    @NotNull
    public Long userId;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
