/*
 * Holds the limits for a file-upload form field: the allowed extension, how many files may be
 * attached and the size cap per file. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class GeneralFormFileDTO {

    /**
     * The fields are public and also have getters and setters, so both routes read and write the
     * same value.
     */
    public String fileExtension;
    public Integer limitCount;
    /**
     * The setter's note gives the unit as KB, so a value of 2048 caps each file at 2 MB.
     */
    public Integer limitPerSize;

    /**
     * 获取文件扩展名， jpg，doc
     */
    public String getFileExtension() {
        return fileExtension;
    }

    /**
     * 获取文件上传个数限制
     */
    public Integer getLimitCount() {
        return limitCount;
    }

    /**
     * 每个文件大小， 单位KB
     */
    public Integer getLimitPerSize() {
        return limitPerSize;
    }

    /**
     * 设置文件扩展名， jpg，doc
     */
    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    /**
     * 设置文件上传数量
     */
    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    /**
     * 设置每个文件大小，单位KB
     */
    public void setLimitPerSize(Integer limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
