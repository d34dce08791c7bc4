/*
 * Key/value pair listed in GetUserKeyInfoResponse.authInfo. Both fields are set only by the
 * constructor, since neither has a setter. toString renders the pair as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One labelled line of a key's authorisation details.
 */
public class KeyAuthInfoDTO {
    private String key;
    private String value;

    public KeyAuthInfoDTO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
