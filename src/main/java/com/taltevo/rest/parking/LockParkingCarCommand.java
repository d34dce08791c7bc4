/*
 * Request to set the lock state of a car, identified by plate number within a parking lot of a
 * given owner. The four identifying fields carry javax.validation @NotNull, which only takes
 * effect where bean validation is run on the object.
 */
package com.taltevo.rest.parking;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 *  <li>ownerType:所有者类型</li>
 *  <li>ownerId:所有者ID</li>
 *  <li>parkingLotId:停车场ID</li>
 * 	<li>plateNumber: 车牌号</li>
 *  <li>lockStatus:锁车状态</li>
 * </ul>
 */
public class LockParkingCarCommand {

    @NotNull
	public String ownerType;
	
    @NotNull
	public Long ownerId;

	@NotNull
	public Long parkingLotId;

    @NotNull
	public String plateNumber;
	
	public Byte lockStatus;

	public Byte getLockStatus() {
		return lockStatus;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getParkingLotId() {
		return parkingLotId;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setLockStatus(Byte lockStatus) {
		this.lockStatus = lockStatus;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setParkingLotId(Long parkingLotId) {
		this.parkingLotId = parkingLotId;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

}
