/*
 * Holds one page of ModulePromotionEntityDTO entries plus the anchor for the next page, and gives
 * its text form as JSON through StringHelper.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class ListActivityPromotionEntitiesBySceneReponse {

    /**
     * The list starts empty rather than null, but setEntities can replace it with null. ItemType
     * names the element class, which generic erasure hides at runtime.
     */
    @ItemType(ModulePromotionEntityDTO.class)
    public List<ModulePromotionEntityDTO> entities = new ArrayList<>();

    /**
     * Boxed, so it can be null. No setter here checks its value.
     */
    public Long nextPageAnchor;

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
