/*
 * Describes one smart card by smartCardId, smartCardKey, a smartCardDescLink and a list of
 * smartCardHandlers strings.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;
import java.util.List;

public class SmartCardInfo {

    /**
     * Boxed Long, so compare ids with equals, since == on two Long objects above 127 compares
     * references.
     */
    public Long smartCardId;

    public String smartCardKey;

    public String smartCardDescLink;

    public List<String> smartCardHandlers;

    public Long getSmartCardId() {
        return smartCardId;
    }

    public void setSmartCardId(Long smartCardId) {
        this.smartCardId = smartCardId;
    }

    public String getSmartCardKey() {
        return smartCardKey;
    }

    public void setSmartCardKey(String smartCardKey) {
        this.smartCardKey = smartCardKey;
    }

    public String getSmartCardDescLink() {
        return smartCardDescLink;
    }

    public void setSmartCardDescLink(String smartCardDescLink) {
        this.smartCardDescLink = smartCardDescLink;
    }

    public List<String> getSmartCardHandlers() {
        return smartCardHandlers;
    }

    /**
     * Keeps the list passed in rather than a copy, so the caller and this object share it
     * afterwards.
     */
    public void setSmartCardHandlers(List<String> smartCardHandlers) {
        this.smartCardHandlers = smartCardHandlers;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
