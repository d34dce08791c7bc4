/*
 * File field value of an approval form: a list of PostApprovalFormFileDTO entries and a separate
 * list of url strings, each with a getter and setter, rendered as JSON by toString.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Post approval form file value as carried in REST payloads.
 */
public class PostApprovalFormFileValue {

    @ItemType(PostApprovalFormFileDTO.class)
    public List<PostApprovalFormFileDTO> files;
    /**
     * Independent of files; nothing here keeps urls aligned with files by index or by length.
     */
    @ItemType(String.class)
    public List<String> urls;

    public List<PostApprovalFormFileDTO> getFiles() {
        return files;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setFiles(List<PostApprovalFormFileDTO> files) {
        this.files = files;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
