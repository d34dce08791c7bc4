/*
 * Carries a list of phone strings with a timestamp, a nonce and a crypto string. Only the crypto
 * string lacks @NotNull, so validation lets it be absent.
 */
package com.taltevo.rest.openapi;

import com.taltevo.discover.ItemType;

import java.util.List;

import javax.validation.constraints.NotNull;

public class NotifyDoorLockCommand {

    @NotNull
    @ItemType(String.class)
    public List<String> Phones;

    @NotNull
    public Long timestamp;

    @NotNull
    public Integer nonce;

    public String crypto;

    public NotifyDoorLockCommand() {

    }

    public String getCrypto() {
        return crypto;
    }

    public Integer getNonce() {
        return nonce;
    }

    public List<String> getPhones() {
        return Phones;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setCrypto(String crypto) {
        this.crypto = crypto;
    }

    public void setNonce(Integer nonce) {
        this.nonce = nonce;
    }

    /**
     * The field differs in case from the parameter, so no this. qualifier is needed.
     */
    public void setPhones(List<String> phones) {
        Phones = phones;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
