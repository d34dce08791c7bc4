/*
 * Plain mutable row holder with public fields and no logic. The search adapter reads category,
 * subject, content and isShowHeader, and a null id becomes item id 0.
 */
package com.taltevo.android.vendor.modual.communitymap.model;

/**
 * One row of the community map search result: an organization, building or shop, with the
 * category header or "more" footer it opens or closes, and where it lies on the map.
 */
public class SearchResultDTO {
    public String contentType;
    public String category;
    public Long id;
    public String subject;
    public String content;
    public String json;
    public Double latitude;
    public Double longitude;
    public boolean isShowHeader;
    public boolean isShowFooter;
}
