/*
 * Read-only model of the Bluetooth key list: the AesUserKeyDTO elements named by @ItemType, plus
 * one driver string held once for the whole list rather than per key.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The user's Bluetooth keys and the lock driver they speak.
 */
public class ListAesUserKeyResponse {
    @ItemType(AesUserKeyDTO.class)
    private List<AesUserKeyDTO> aesUserKeys;
    private String driver;

    public List<AesUserKeyDTO> getAesUserKeys() {
        return aesUserKeys;
    }

    public String getDriver() {
        return driver;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
