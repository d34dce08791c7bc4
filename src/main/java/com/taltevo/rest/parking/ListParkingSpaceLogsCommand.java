/*
 * Carries the filter and paging parameters for a query of parking space logs: owner and namespace,
 * parking lot, space number, a time window and an anchor-based page. Every field is public and
 * also has a getter and setter, so direct access and the accessors reach the same state. All
 * fields are wrapper or String types, so an unset field stays null rather than zero.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>namespaceId: 域空间id</li>
 *     <li>parkingLotId: 停车场id</li>
 *     <li>spaceNo: 车位号</li>
 *     <li>startTime: 查询的开始时间</li>
 *     <li>endTime: 查询的结束时间</li>
 *     <li>pageAnchor: 锚点</li>
 *     <li>pageSize: 分页大小</li>
 *     <li>ownerId: org或community的id</li>
 *     <li>ownerType: org或community的类型</li> 
 * </ul>
 */
public class ListParkingSpaceLogsCommand {

	public Integer namespaceId;
	
	public Long parkingLotId;
	
	public String spaceNo;
	
	/**
	 * startTime and endTime are independent nullable Long values; nothing in this class requires
	 * startTime to come before endTime.
	 */
	public Long startTime;
	
	public Long endTime;
	
	/**
	 * pageAnchor and pageSize are set separately, and this class applies no default page size when
	 * pageSize is null.
	 */
	public Long pageAnchor;
	
	public Integer pageSize;
	
	public Long ownerId;

	public String ownerType;
	
	public Long getEndTime() {
		return endTime;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Long getParkingLotId() {
		return parkingLotId;
	}

	public String getSpaceNo() {
		return spaceNo;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setParkingLotId(Long parkingLotId) {
		this.parkingLotId = parkingLotId;
	}

	public void setSpaceNo(String spaceNo) {
		this.spaceNo = spaceNo;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	@Override
	public String toString() {
		// Rendering is handed entirely to StringHelper.toJsonString, so the text depends on what
		// that helper emits for these fields.
		return StringHelper.toJsonString(this);
	}
	
}
