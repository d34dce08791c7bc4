/*
 * Flat, read-only record of one service: its ids, display texts, poster url, button title and
 * three type codes; there are no setters, so values are written through the public fields, and
 * toString prints every field, nulls included.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class ServiceAllianceDTO {
    /**
     * templateType and supportType are Byte codes that are null when unset, so unbox them only
     * after a null check.
     */
    public Byte templateType;

    public Long ownerId;

    public Long categoryId;

    public Long id;

    public String posterUrl;

    public String name;

    public String summaryDescription;

    public String description;

    public String discountDesc;

    public Byte supportType;

    /**
     * Declared as Long, unlike the two Byte type codes, so compare it with long values; a byte
     * code compared through equals on the boxed Long never matches.
     */
    public Long jumpType;

    public String buttonTitle;

    public Byte getTemplateType() {
        return templateType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getId() {
        return id;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getName() {
        return name;
    }

    public String getSummaryDescription() {
        return summaryDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public Byte getSupportType() {
        return supportType;
    }

    public Long getJumpType() {
        return jumpType;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
