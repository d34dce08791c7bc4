/*
 * Lists HotlineDTO entries through a public field and getter, with no setter.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetHotlineListResponse {
    /**
     * The element class is given again for ItemType; keep it matching.
     */
    @ItemType(HotlineDTO.class)
    public List<HotlineDTO> hotlines;

    public List<HotlineDTO> getHotlines() {
        return hotlines;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
