/*
 * Lists conference categories together with a count of the enterprise's valid accounts, and prints
 * as JSON via StringHelper.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListConfCategoryResponse {

    /**
     * A primitive int, so it reads 0 when never set, unlike the category list, which stays null.
     */
    public int enterpriseVaildAccounts;

    @ItemType(ConfCategoryDTO.class)
    public List<ConfCategoryDTO> categories;

    public List<ConfCategoryDTO> getCategories() {
        return categories;
    }

    public int getEnterpriseVaildAccounts() {
        return enterpriseVaildAccounts;
    }

    public void setCategories(List<ConfCategoryDTO> categories) {
        this.categories = categories;
    }

    public void setEnterpriseVaildAccounts(int enterpriseVaildAccounts) {
        this.enterpriseVaildAccounts = enterpriseVaildAccounts;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
