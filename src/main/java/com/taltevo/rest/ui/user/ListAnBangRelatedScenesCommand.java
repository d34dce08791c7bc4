/*
 * Single-field request holding the abtoken string, null until set.
 */
package com.taltevo.rest.ui.user;

public class ListAnBangRelatedScenesCommand {

    public String abtoken;

    public String getAbtoken() {
        return abtoken;
    }

    public void setAbtoken(String abtoken) {
        this.abtoken = abtoken;
    }
}
