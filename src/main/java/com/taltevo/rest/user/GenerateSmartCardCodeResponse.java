/*
 * Result holding a generated smart-card code string, a qrCode string and the Long timestamp, each
 * with plain accessors; toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GenerateSmartCardCodeResponse {
    
    // 智能名片码
    public String smartCardCode;

    /**
     * No content rules are applied to qrCode here; it is stored and returned exactly as set.
     */
    public String qrCode;

    // 生成智能名片的时间戳
    public Long now;

    public String getSmartCardCode() {
        return this.smartCardCode;
    }
    public void setSmartCardCode(String smartCardCode) {
        this.smartCardCode = smartCardCode;
    }
    public String getQrCode() {
        return this.qrCode;
    }
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
    public Long getNow() {
        return this.now;
    }
    public void setNow(Long now) {
        this.now = now;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
