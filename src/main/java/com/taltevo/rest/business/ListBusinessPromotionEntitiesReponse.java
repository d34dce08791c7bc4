/*
 * Returns one page of promotion entities with a Long anchor for fetching the next page, and
 * renders itself through StringHelper in toString.
 */
package com.taltevo.rest.business;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class ListBusinessPromotionEntitiesReponse {
    @ItemType(ModulePromotionEntityDTO.class)
    public List<ModulePromotionEntityDTO> entities;
    
    /**
     * Boxed Long that stays null unless setNextPageAnchor assigns it.
     */
    public Long nextPageAnchor;

    public ListBusinessPromotionEntitiesReponse() {
        super();
        // Starts entities as an empty list, so on a fresh object getEntities returns [] rather
        // than null; only setEntities(null) can make it null again.
        this.entities = new ArrayList<ModulePromotionEntityDTO>();
    }

    public List<ModulePromotionEntityDTO> getEntities() {
        return entities;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setEntities(List<ModulePromotionEntityDTO> entities) {
        this.entities = entities;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
