/*
 * Mirrors ListBulletinsCardsResponse field for field but holds OPPushCard elements, and reaches
 * the client inside ListOPPushCardsRestResponse.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The cards of an op-push group and where its "more" leads.
 */
public class ListOPPushCardsResponse {

    /**
     * The element class is named because the List type argument is erased at runtime; each card
     * also carries its own untyped properties list.
     */
    @ItemType(OPPushCard.class)
    public List<OPPushCard> cards;

    public Long appId;

    public Long moduleId;

    /**
     * Byte box: null when unset, and limited to -128..127.
     */
    public Byte clientHandlerType;

    /**
     * This group-level route is separate from the router that each OPPushCard carries.
     */
    public String router;

    public List<OPPushCard> getCards() {
        return cards;
    }

    public void setCards(List<OPPushCard> cards) {
        this.cards = cards;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
