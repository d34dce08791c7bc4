/*
 * Carries a CsFileLocationDTO in response on top of RestResponseBase, the same payload type
 * ParseSharedUriRestResponse uses; the getter and setter only read and write the public field.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.rest.RestResponseBase;

/**
 * 通过url获取文件文件上传时返回的响应
 *
 */
public class UploadFileByUrlRestResponse extends RestResponseBase {

    public CsFileLocationDTO response;

    public UploadFileByUrlRestResponse() {
    }

    /**
     * 取得返回文件信息
     * @return CsFileLocationDTO csFileLocation
     */
    public CsFileLocationDTO getResponse() {
        return response;
    }

    /**
     * 设置返回文件信息
     * @param response CsFileLocationDTO csFileLocation
     */
    public void setResponse(CsFileLocationDTO response) {
        this.response = response;
    }

}
