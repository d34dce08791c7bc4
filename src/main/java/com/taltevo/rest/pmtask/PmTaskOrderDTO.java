/*
 * Read side of a task order: a nullable fee and a list of PmTaskOrderDetailDTO lines, which,
 * unlike ProductInfo, carry no source code per line. toString renders everything as JSON.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The order of a repair task: the service fee in cents and its products.
 */
public class PmTaskOrderDTO {

    public Long serviceFee;
    public List<PmTaskOrderDetailDTO> products;

    public Long getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Long serviceFee) {
        this.serviceFee = serviceFee;
    }

    public List<PmTaskOrderDetailDTO> getProducts() {
        return products;
    }

    public void setProducts(List<PmTaskOrderDetailDTO> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
