/*
 * Holds one talent-category statistics row: the category's id and name plus a member count. Fields
 * are public and boxed, and the plain setters store any value, null included.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class CustomerTalentStatisticsDTO {

    public Long talentCategoryId;
    public String categoryName;
    public Long customerMemberCount;

    public CustomerTalentStatisticsDTO() {
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Long getCustomerMemberCount() {
        return customerMemberCount;
    }

    public Long getTalentCategoryId() {
        return talentCategoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCustomerMemberCount(Long customerMemberCount) {
        this.customerMemberCount = customerMemberCount;
    }

    public void setTalentCategoryId(Long talentCategoryId) {
        this.talentCategoryId = talentCategoryId;
    }

    /**
     * Text form is delegated to StringHelper.toJsonString on this whole object rather than built
     * field by field.
     */
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
