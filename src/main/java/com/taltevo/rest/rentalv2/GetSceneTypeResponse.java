/*
 * Holds the answer to a scene type lookup: a Byte rent permission flag and the scene type string,
 * both null until set.
 */
package com.taltevo.rest.rentalv2;

public class GetSceneTypeResponse {
    public Byte allowRent;
    public String sceneType;

    public Byte getAllowRent() {
        return allowRent;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setAllowRent(Byte allowRent) {
        this.allowRent = allowRent;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }
}
