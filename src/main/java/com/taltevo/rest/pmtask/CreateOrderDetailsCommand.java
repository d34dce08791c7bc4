/*
 * Names the task through taskId together with the namespace and an owner given as id plus type,
 * then carries the order content: a material source code, the fee and a list of ProductInfo lines.
 * Each ProductInfo has its own materialSourceType as well, so the order level code and the per
 * line codes travel side by side. toString renders the whole command, products included, as JSON.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Creates (or modifies) the order of a repair task: the service fee in cents and the products.
 */
public class CreateOrderDetailsCommand {

    public Long taskId;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    /**
     * A MaterialSourceType code, 0 for CUSTOM and 1 for WAREHOUSE, stored as a nullable Byte.
     */
    public Byte materialSourceType;
    /**
     * Cents as a Long, so 1250 stands for 12.50.
     */
    public Long serviceFee;
    public List<ProductInfo> orderDetails;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Byte getMaterialSourceType() {
        return materialSourceType;
    }

    public void setMaterialSourceType(Byte materialSourceType) {
        this.materialSourceType = materialSourceType;
    }

    public Long getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Long serviceFee) {
        this.serviceFee = serviceFee;
    }

    public List<ProductInfo> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<ProductInfo> orderDetails) {
        this.orderDetails = orderDetails;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
