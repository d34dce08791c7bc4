/*
 * Holds one page of warehouse stock log search results as a plain bean: the log entries, an
 * overall total and an anchor for asking for the next page.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchWarehouseStockLogsResponse {

	public Long nextPageAnchor;
	
	@ItemType(WarehouseStockLogDTO.class)
	public List<WarehouseStockLogDTO> stockLogDTOs;

	public Long total;

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<WarehouseStockLogDTO> getStockLogDTOs() {
		return stockLogDTOs;
	}

	public Long getTotal() {
		return total;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setStockLogDTOs(List<WarehouseStockLogDTO> stockLogDTOs) {
		this.stockLogDTOs = stockLogDTOs;
	}

	public void setTotal(Long total) {
		this.total = total;
	}
	
	 /**
	  * Renders the whole object as JSON through StringHelper.
	  */
	 @Override
	    public String toString() {
	        return StringHelper.toJsonString(this);
	    }
	
}
