/*
 * Describes one search hit that is a shop: the search type by id and name, a content type string,
 * the shop's name, logo and page URL, and a router string. All seven fields are public and also
 * have a getter and setter each, so callers may use either. Nothing is checked, and every field
 * stays null until set. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

/**
 * A shop found by a search: name, logo, its page and where it leads.
 */
public class ShopDTO {

    /**
     * searchTypeId and searchTypeName are separate fields; nothing here keeps them matching.
     */
    public Long searchTypeId;
    public String searchTypeName;
    public String contentType;
    public String shopName;
    public String shopLogo;
    public String appUserShopUrl;
    public String router;

    public Long getSearchTypeId() {
        return searchTypeId;
    }

    public void setSearchTypeId(Long searchTypeId) {
        this.searchTypeId = searchTypeId;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getAppUserShopUrl() {
        return appUserShopUrl;
    }

    public void setAppUserShopUrl(String appUserShopUrl) {
        this.appUserShopUrl = appUserShopUrl;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
