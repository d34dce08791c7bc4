/*
 * Names the target of a rental-order action: a resource type string, an order id and a free-form
 * metaObject string, kept as public fields with plain accessors.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class RentalOrderActionData implements Serializable {
    public static final long serialVersionUID = 7502654058025166257L;

    // 详情url就取type的值，相当于分发
    public String resourceType;

    // 此id是订单的id
    public Long orderId;
    
    /**
     * Stored and returned exactly as given; nothing here parses it or checks its format.
     */
    public String metaObject;

    public String getMetaObject() {
		return metaObject;
	}

	public void setMetaObject(String metaObject) {
		this.metaObject = metaObject;
	}

	public String getResourceType() {
        return resourceType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
