/*
 * One plate verification record: which lot and plate, the owner's name, the car's brand and
 * series, the linked workflow case, whether it is the default car, and its status. All values are
 * public boxed or string fields set without checks.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * A plate verification record of the user.
 */
public class ParkingCarVerificationDTO {
    public Long id;
    public Long parkingLotId;
    public String plateNumber;
    public String plateOwnerName;
    public String carBrand;
    public String carSerieName;
    /**
     * Series kept both as id and as name; the class does not keep them in step, so a setter may
     * change one without the other.
     */
    public Long carSerieId;
    public Long flowCaseId;
    /**
     * Boxed Byte flag; no check here limits it to 0 or 1.
     */
    public Byte defaultCarFlag;
    /**
     * Decode with ParkingCarVerificationStatus.fromCode: 2 gives AUDITING, 4 gives SUCCEED, null
     * or an unknown code gives null. Decoding it with ParkingCardRequestStatus instead would
     * misread 4 as OPENED.
     */
    public Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSerieName() {
        return carSerieName;
    }

    public void setCarSerieName(String carSerieName) {
        this.carSerieName = carSerieName;
    }

    public Long getCarSerieId() {
        return carSerieId;
    }

    public void setCarSerieId(Long carSerieId) {
        this.carSerieId = carSerieId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Byte getDefaultCarFlag() {
        return defaultCarFlag;
    }

    public void setDefaultCarFlag(Byte defaultCarFlag) {
        this.defaultCarFlag = defaultCarFlag;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
