/*
 * Carries a message for a list of phone strings: its content type and body, plus a timestamp, a
 * nonce and a crypto string. It has the door lock command's fields plus content and contentType.
 * Every field except crypto is marked @NotNull, enforced only when a validator runs.
 */
package com.taltevo.rest.openapi;

import com.taltevo.discover.ItemType;

import java.util.List;

import javax.validation.constraints.NotNull;

public class NotifyDoorMessageCommand {

    @NotNull
    @ItemType(String.class)
    public List<String> Phones;

    @NotNull
    public String contentType;

    /**
     * 短信正文
     */
    @NotNull
    public String content;

    @NotNull
    public Long timestamp;

    @NotNull
    public Integer nonce;

    public String crypto;

    public NotifyDoorMessageCommand() {

    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCrypto(String crypto) {
        this.crypto = crypto;
    }

    public void setNonce(Integer nonce) {
        this.nonce = nonce;
    }

    /**
     * Assigns without this. because the field is the capitalized Phones.
     */
    public void setPhones(List<String> phones) {
        Phones = phones;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
