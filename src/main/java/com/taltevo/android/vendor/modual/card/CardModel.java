/*
 * Plain holder of the smart card fields. SmartCardActivity fills it from the server's card info
 * and passes it to the landscape screens as JSON; toString also renders it as JSON through
 * StringHelper.
 */
package com.taltevo.android.vendor.modual.card;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The smart card shown on the launchpad: its id and key (for the time-based codes), the handlers its QR code serves, and the standalone handler of a card that shows a fixed code.
 */
public class CardModel {

    /**
     * A boxed Long, so it is null when never set.
     */
    public Long smartCardId;
    public String smartCardKey;
    /**
     * The setter keeps the given list itself, so later changes to that list show here too.
     */
    public List<String> smartCardHandlers;
    public String standaloneHandler;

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

    public List<String> getSmartCardHandlers() {
        return smartCardHandlers;
    }

    public void setSmartCardHandlers(List<String> smartCardHandlers) {
        this.smartCardHandlers = smartCardHandlers;
    }

    public String getStandaloneHandler() {
        return standaloneHandler;
    }

    public void setStandaloneHandler(String standaloneHandler) {
        this.standaloneHandler = standaloneHandler;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
