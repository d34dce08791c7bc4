/*
 * Bundles the values returned for a logon URL request: an encoded image string, an identifier
 * token, a logon address, a scan count and a type string. All fields are public and boxed, so any
 * of them can be null. toString renders the object as JSON through StringHelper.
 * GetPrintLogonUrlRestResponse wraps it as its payload.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>base64: 二维码的base64编码</li>
 * <li>identifierToken: 标识串</li>
 * <li>logonURL: 登录地址</li>
 * <li>scanTimes: 扫描次数</li>
 * <li>type: 扫描效果</li>
 * </ul>
 */
public class GetPrintLogonUrlResponse {

    /**
     * This is stored as a plain String with no length limit, so an image encoded at a large size
     * makes the JSON reply from toString correspondingly long.
     */
    public String base64;
    public String identifierToken;
    public String logonURL;
    /**
     * This is an Integer rather than an int, so a scan count that was never set stays null instead
     * of reading as 0.
     */
    public Integer scanTimes;
    public String type;

    public GetPrintLogonUrlResponse() {
    }

    public String getBase64() {
        return this.base64;
    }

    public String getIdentifierToken() {
        return this.identifierToken;
    }

    public String getLogonURL() {
        return this.logonURL;
    }

    public Integer getScanTimes() {
        return this.scanTimes;
    }

    public String getType() {
        return this.type;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public void setLogonURL(String logonURL) {
        this.logonURL = logonURL;
    }

    public void setScanTimes(Integer scanTimes) {
        this.scanTimes = scanTimes;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
