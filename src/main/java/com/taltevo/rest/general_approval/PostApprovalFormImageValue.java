/*
 * Image field value of an approval form, kept as three string lists: uris, urls and image names.
 * Each list has a getter and a setter, and toString renders JSON via StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Post approval form image value as carried in REST payloads.
 */
public class PostApprovalFormImageValue {

    /**
     * Nothing here checks that uris, urls and imageNames have equal lengths, so any pairing by
     * index depends on whoever fills them.
     */
    @ItemType(String.class)
    public List<String> uris;
    @ItemType(String.class)
    public List<String> urls;
    @ItemType(String.class)
    public List<String> imageNames;

    public List<String> getUris() {
        return uris;
    }

    public List<String> getUrls() {
        return urls;
    }

    public List<String> getImageNames() {
        return imageNames;
    }

    public void setUris(List<String> uris) {
        this.uris = uris;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setImageNames(List<String> imageNames) {
        this.imageNames = imageNames;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
