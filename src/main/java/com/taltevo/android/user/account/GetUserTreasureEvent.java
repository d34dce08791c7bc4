/*
 * A mutable holder for one GetUserTreasureNewResponse; the public field and the getter/setter pair
 * read and write the same value.
 */
package com.taltevo.android.user.account;

import com.taltevo.rest.user.GetUserTreasureNewResponse;

public class GetUserTreasureEvent {
    public GetUserTreasureNewResponse treasureResponse;

    /**
     * The response is stored as given, with null accepted.
     */
    public GetUserTreasureEvent(GetUserTreasureNewResponse treasureResponse) {
        this.treasureResponse = treasureResponse;
    }

    public GetUserTreasureNewResponse getTreasureResponse() {
        return treasureResponse;
    }

    public void setTreasureResponse(GetUserTreasureNewResponse treasureResponse) {
        this.treasureResponse = treasureResponse;
    }
}
