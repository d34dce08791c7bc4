/*
 * Value of an image form field, kept as three parallel lists of names, URIs and URLs. toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormImageValue {

    public List<String> imageNames;
    
    @ItemType(String.class)
    public List<String> uris;
    
    @ItemType(String.class)
    public List<String> urls;

    /**
     * 获取图片名称
     */
    public List<String> getImageNames() {
        return imageNames;
    }

    /**
     * 获取图片URI
     */
    public List<String> getUris() {
        return uris;
    }

    /**
     * 获取图片URL
     */
    public List<String> getUrls() {
        return urls;
    }

    /**
     * 设置图片名称
     */ 
    public void setImageNames(List<String> imageNames) {
        this.imageNames = imageNames;
    }

    /**
     * 设置图片URI
     */
    public void setUris(List<String> uris) {
        this.uris = uris;
    }

    /**
     * 设置图片URL
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
