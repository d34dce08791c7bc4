/*
 * Flat row model that SearchActivity fills from three kinds of server records and SearchUtils
 * reads to choose where a tap leads. Every field is public and also has a plain getter and setter.
 * toString turns the whole row into JSON through StringHelper.
 */
package com.taltevo.android.vendor.modual.search.model;

import com.taltevo.util.StringHelper;

/**
 * One search result row: its kind (0 content, 1 shop, 2 app), category, texts, icon, footnote JSON and where it leads; header and footer mark the first and last row of a category.
 */
public class SearchResultDto {

    /**
     * SearchActivity sets 0 for contents, 2 for apps and 1 for shops. An int field defaults to 0,
     * so a row that was never set reads as content.
     */
    public int dataType;
    /**
     * Boxed so it can stay null. Shop rows never get one, and SearchUtils needs it together with
     * forumId.
     */
    public Long id;
    public Long searchTypeId;
    public String searchTypeName;
    /**
     * Neighbouring rows with equal contentType form one category when the header and footer flags
     * are worked out.
     */
    public String contentType;
    /**
     * Holds the post URL for contents, the icon URL for apps and the logo for shops.
     */
    public String iconUrl;
    /**
     * Holds the item label for apps and the shop name for shops.
     */
    public String subject;
    public String content;
    /**
     * Raw JSON text, set only for content rows.
     */
    public String footnoteJson;
    public String newsToken;
    public Long forumId;
    /**
     * SearchUtils checks this first; when it is non-empty it wins over the news token, shop URL
     * and forum.
     */
    public String router;
    /**
     * Set only for shop rows. It is opened through Router, but only when router and newsToken are
     * empty.
     */
    public String shopUrl;
    /**
     * Not filled from the server: recomputed for every reply by comparing each row's contentType
     * with its neighbours. A one-row category has both flags true.
     */
    public boolean showHeader;
    public boolean showFooter;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFootnoteJson() {
        return footnoteJson;
    }

    public void setFootnoteJson(String footnoteJson) {
        this.footnoteJson = footnoteJson;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
