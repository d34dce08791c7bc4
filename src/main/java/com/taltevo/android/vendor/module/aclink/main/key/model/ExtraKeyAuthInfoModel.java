/*
 * Wraps one untyped value behind a getter and setter. It stays null until set, and readers must
 * cast it to the type they expect.
 */
package com.taltevo.android.vendor.module.aclink.main.key.model;

/**
 * The authorisation rows of a key (a list of KeyAuthInfoDTO), handed to the custom-info screen.
 */
public class ExtraKeyAuthInfoModel {
    private Object object;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
