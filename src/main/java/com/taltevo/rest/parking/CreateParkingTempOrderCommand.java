/*
 * Carries the owner scope, the parking lot, the plate number, the paying enterprise id, an order
 * token, a price and the name of the client app, all as public nullable fields with accessor
 * pairs. The class performs no pricing or validation; it only transports these values and renders
 * them through StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Orders the payment of a temporary car's fee, priced by the order token of the fee lookup.
 */
public class CreateParkingTempOrderCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    public String plateNumber;
    /**
     * A nullable Long; when it is left null, no paying enterprise is named in the request.
     */
    public Long payerEnterpriseId;
    public String orderToken;
    /**
     * BigDecimal holds the fee exactly, so 12.50 is kept as unscaled value 1250 with scale 2, not
     * as a binary approximation.
     */
    public BigDecimal price;
    /**
     * Free text naming the calling app; no check is made on it here.
     */
    public String clientAppName;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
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

    public Long getPayerEnterpriseId() {
        return payerEnterpriseId;
    }

    public void setPayerEnterpriseId(Long payerEnterpriseId) {
        this.payerEnterpriseId = payerEnterpriseId;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
