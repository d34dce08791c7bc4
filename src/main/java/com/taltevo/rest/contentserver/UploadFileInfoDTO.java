/*
 * Data holder for upload information, used as the payload of QueryUploadResultRestResponse and
 * WaitScanRestResponse, with eleven public fields covering ids, the user token, the content
 * server, title, file extension, limits, a read-only value, a complete value and a list of
 * UploadFileInfo entries. No method does more than read or write one field, apart from toString,
 * which serializes the whole object through StringHelper.toJsonString.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Every field is a boxed or reference type, so each can be null, and no validation annotation is
 * present.
 */
public class UploadFileInfoDTO {

    public Long complete;

    public String contentServer;

    public String fileExtension;

    @ItemType(UploadFileInfo.class)
    public List<UploadFileInfo> infos;

    /**
     * limitCount and limitPerSize are nullable Integers with no range checks in this class.
     */
    public Integer limitCount;

    public Integer limitPerSize;

    /**
     * readOnly is stored as a nullable Byte, not a boolean.
     */
    public Byte readOnly;

    public String title;

    public String uploadId;

    public Long userId;

    public String userToken;

    public UploadFileInfoDTO() {
    }

    public Long getComplete() {
        return complete;
    }

    public String getContentServer() {
        return contentServer;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public List<UploadFileInfo> getInfos() {
        return infos;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public Integer getLimitPerSize() {
        return limitPerSize;
    }

    public Byte getReadOnly() {
        return readOnly;
    }

    public String getTitle() {
        return title;
    }

    public String getUploadId() {
        return uploadId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setComplete(Long complete) {
        this.complete = complete;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setInfos(List<UploadFileInfo> infos) {
        this.infos = infos;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public void setLimitPerSize(Integer limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public void setReadOnly(Byte readOnly) {
        this.readOnly = readOnly;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

}
