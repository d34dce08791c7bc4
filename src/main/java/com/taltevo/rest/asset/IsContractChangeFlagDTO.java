/*
 * Pairs a category id with two byte flags and a URL string; all are boxed or reference types, so
 * an unset flag is null rather than 0.
 */
package com.taltevo.rest.asset;

public class IsContractChangeFlagDTO {
    public Long categoryId;
    /**
     * Both flags are raw Byte values with no enum mapping in this class, so any byte is accepted
     * as given.
     */
    public Byte contractChangeFlag;
    public Byte energyFlag;
    public String url;

    public IsContractChangeFlagDTO() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Byte getContractChangeFlag() {
        return contractChangeFlag;
    }

    public Byte getEnergyFlag() {
        return energyFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContractChangeFlag(Byte contractChangeFlag) {
        this.contractChangeFlag = contractChangeFlag;
    }

    public void setEnergyFlag(Byte energyFlag) {
        this.energyFlag = energyFlag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
