/*
 * Carries one page of enterprise apply entries back to a caller, with a Long anchor beside the
 * list. The public fields and the plain getters and setters reach the same two values.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListEnterpriseApplyEntryResponse {
    
    /**
     * ItemType names the list's element class, since the generic type is erased at run time.
     */
    @ItemType(EnterpriseApplyEntryDTO.class)
    public List<EnterpriseApplyEntryDTO> entrys;
    
    /**
     * Boxed Long, so it may be null; nothing in this class gives it a default.
     */
    public Long nextPageAnchor;

    public List<EnterpriseApplyEntryDTO> getEntrys() {
        return entrys;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setEntrys(List<EnterpriseApplyEntryDTO> entrys) {
        this.entrys = entrys;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
    
}
