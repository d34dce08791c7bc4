/*
 * Carries descriptive text (label, detail, description, device identifier, mark), a namespace id,
 * and four sub values: key, nonce, sign and timestamp. The NotNull annotations reject null only
 * when a Bean Validation validator is run on the object; the plain setters accept null without any
 * check.
 */
package com.taltevo.rest.user;

import javax.validation.constraints.NotNull;

public class InitBizInfoCommand {

    /**
     * label is the only required text among the descriptive fields; detail, description,
     * deviceIdentifier and mark may stay null.
     */
    @NotNull
    public String label;
    public String detail;
    public String description;
    public String deviceIdentifier;
    public String mark;
    @NotNull
    public Integer namespaceId;
    /**
     * subKey, subNonce, subSign and subTimestamp are all NotNull, so a validated request must
     * supply the whole set together.
     */
    @NotNull
    public String subKey;
    @NotNull
    public Integer subNonce;
    @NotNull
    public String subSign;
    @NotNull
    public Long subTimestamp;

    public String getLabel() {
        return label;
    }

    public String getDetail() {
        return detail;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getMark() {
        return mark;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getSubKey() {
        return subKey;
    }

    public Integer getSubNonce() {
        return subNonce;
    }

    public void setSubNonce(Integer subNonce) {
        this.subNonce = subNonce;
    }

    public String getSubSign() {
        return subSign;
    }

    public void setSubSign(String subSign) {
        this.subSign = subSign;
    }

    public Long getSubTimestamp() {
        return subTimestamp;
    }

    public void setSubTimestamp(Long subTimestamp) {
        this.subTimestamp = subTimestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setSubKey(String subKey) {
        this.subKey = subKey;
    }
}
