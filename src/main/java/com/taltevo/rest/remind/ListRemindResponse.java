/*
 * Pairs a page of RemindDTO entries with an Integer offset; both the self and the shared remind
 * listings return it inside their envelopes.
 */
package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * One page of reminds and the offset of the next page (null when there is none).
 */
public class ListRemindResponse {

    @ItemType(RemindDTO.class)
    public List<RemindDTO> dtos;

    /**
     * Boxed, so the null end marker must be checked before unboxing; same type as the pageOffset
     * fields of both list commands.
     */
    public Integer nextPageOffset;

    public List<RemindDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<RemindDTO> dtos) {
        this.dtos = dtos;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }
}
