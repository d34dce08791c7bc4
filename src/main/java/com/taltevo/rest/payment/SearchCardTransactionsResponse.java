/*
 * Holds one page of card transactions, plus nextPageAnchor, which pairs with the pageAnchor field
 * of the transaction search command.
 */
package com.taltevo.rest.payment;

import com.taltevo.discover.ItemType;

import java.util.List;

public class SearchCardTransactionsResponse {
	public Long nextPageAnchor;
	
	@ItemType(CardTransactionDTO.class)
	public List<CardTransactionDTO> requests;

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<CardTransactionDTO> getRequests() {
		return requests;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setRequests(List<CardTransactionDTO> requests) {
		this.requests = requests;
	}
}
