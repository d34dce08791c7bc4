/*
 * Describes one launch pad item: its id, search type id and name, content type, icon URL, label
 * and router string. All fields are public and also have accessors, so code that reads either
 * fields or getters sees the same values; toString renders them as JSON.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

public class LaunchPadItemDTO {
    public Long id;

    /**
     * Paired with searchTypeName below, but the two are set separately and nothing here keeps them
     * consistent.
     */
    public Long searchTypeId;

    public String searchTypeName;

    public String contentType;

    public String iconUrl;

    public String itemLabel;

    /**
     * An opaque string the class stores unparsed; it neither builds nor validates it.
     */
    public String router;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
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
