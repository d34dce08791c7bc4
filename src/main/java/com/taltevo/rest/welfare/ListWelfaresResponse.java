/*
 * Holds one page of WelfaresDTO entries plus the offset of the next page; toString renders it as
 * JSON.
 */
package com.taltevo.rest.welfare;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListWelfaresResponse {

    // 下页指针
    public Integer nextPageOffset;

    /**
     * Names the element class, because the generic List type does not keep WelfaresDTO at runtime.
     */
    @ItemType(WelfaresDTO.class)
    public List<WelfaresDTO> welfares;

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public List<WelfaresDTO> getWelfares() {
        return welfares;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setWelfares(List<WelfaresDTO> welfares) {
        this.welfares = welfares;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Leaves nextPageOffset null; set it afterwards when an offset applies.
     */
    public ListWelfaresResponse(List<WelfaresDTO> welfares) {
        this.welfares = welfares;
    }

    public ListWelfaresResponse() {
    }
}
