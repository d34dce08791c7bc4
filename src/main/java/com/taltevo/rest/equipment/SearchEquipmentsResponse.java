/*
 * Holds one page of equipment search results with paging data, and renders itself as JSON through
 * StringHelper when converted to a string.
 */
package com.taltevo.rest.equipment;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchEquipmentsResponse {
    /**
     * ItemType names EquipmentsDTO as the element class here, since the List's type argument is
     * erased at runtime.
     */
    @ItemType(EquipmentsDTO.class)
    public List<EquipmentsDTO> equipment;

    /**
     * Both paging fields are boxed and stay null until set.
     */
    public Long nextPageAnchor;
    public Long totalNum;

    public SearchEquipmentsResponse() {
    }

    public List<EquipmentsDTO> getEquipment() {
        return equipment;
    }

    public Long getNextPageAnchor() {
        return this.nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setEquipment(List<EquipmentsDTO> equipment) {
        this.equipment = equipment;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
