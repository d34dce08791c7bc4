/*
 * Request carrying a Long id and a name together with a timestamp, a random number, an app key and
 * a signature string, each as a public field with a plain getter and setter.
 */
package com.taltevo.rest.user;

public class GetUserInfoByIdCommand {
    public String name;
    public Long id;
    public Long timeStamp;
    /**
     * The signature is only stored here; nothing in this class computes it from the timestamp,
     * random number or app key.
     */
    public String zlSignature;
    public Integer randomNum;
    public String zlAppKey;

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

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getZlSignature() {
        return zlSignature;
    }

    public void setZlSignature(String zlSignature) {
        this.zlSignature = zlSignature;
    }

    public Integer getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(Integer randomNum) {
        this.randomNum = randomNum;
    }

    public String getZlAppKey() {
        return zlAppKey;
    }

    public void setZlAppKey(String zlAppKey) {
        this.zlAppKey = zlAppKey;
    }
}
