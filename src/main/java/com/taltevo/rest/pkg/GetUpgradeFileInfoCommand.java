/*
 * Command object that carries a client's version code, package name, tag, distribution channel,
 * package edition, device platform and extra JSON parameters for an upgrade-file lookup. The
 * fields are public, and the setters store values as given with no checks. toString renders the
 * whole object as JSON through StringHelper.toJsonString.
 */
package com.taltevo.rest.pkg;

import com.taltevo.util.StringHelper;

public class GetUpgradeFileInfoCommand {
    
    //客户端版本号
    public long versionCode;

    //包名
    public String name;

    //扩展信息
    public String jsonParams;

    //标签
    public String tag;

    //分销渠道
    public int distributionChannel;

    //包版本
    public byte packageEdition;

    //设备平台
    public byte devicePlatform;

    public GetUpgradeFileInfoCommand() {
        super();
    }

    /**
     * Primitive fields default to 0, so a version code that was never set reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    public long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJsonParams() {
        return jsonParams;
    }

    public void setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getDistributionChannel() {
        return distributionChannel;
    }

    public void setDistributionChannel(int distributionChannel) {
        this.distributionChannel = distributionChannel;
    }

    public byte getPackageEdition() {
        return packageEdition;
    }

    public void setPackageEdition(byte packageEdition) {
        this.packageEdition = packageEdition;
    }

    /**
     * Returns the raw byte; DevicePlatform.fromCode turns 1 or 2 into a constant and yields null
     * for the default 0 or any other code.
     */
    public byte getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(byte devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
