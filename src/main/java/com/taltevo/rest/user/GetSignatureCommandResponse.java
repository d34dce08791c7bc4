/*
 * Holds an app key, a name, a Long id, a signature string, an Integer random number and a Long
 * timestamp as public fields with plain accessors; toString serialises the whole object to JSON
 * through StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GetSignatureCommandResponse {
    public String appKey;
    public String name;
    public Long id;
    /**
     * The signature is only stored here; nothing in this class computes it or checks it against
     * the other fields.
     */
    public String signature;
    public Integer randomNum;
    public Long timeStamp;
    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(Integer randomNum) {
        this.randomNum = randomNum;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
