/*
 * A named good listed in AttachmentConfigDTO.goodItems; it carries only its name.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class RentalGoodItem {
    public String itemName;

    public String getItemName() {
        return itemName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
