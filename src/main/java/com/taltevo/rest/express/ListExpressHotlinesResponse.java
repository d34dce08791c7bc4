/*
 * Returns one page of hotlines as a list of ExpressHotlineDTO, a hotline flag and the anchor for
 * the next page. The three-argument constructor builds it in one step, or the setters fill it
 * after the no-argument constructor, and toString serialises it as JSON.
 */
package com.taltevo.rest.express;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListExpressHotlinesResponse {

    public Byte hotlineFlag;
    public Long nextPageAnchor;
    @ItemType(ExpressHotlineDTO.class)
    public List<ExpressHotlineDTO> hotlineDTO;

    public ListExpressHotlinesResponse() {
        super();
    }

    /**
     * Stores the supplied list reference directly, without copying it.
     */
    public ListExpressHotlinesResponse(Byte hotlineFlag, Long nextPageAnchor, List<ExpressHotlineDTO> hotlineDTO) {
        this.hotlineFlag = hotlineFlag;
        this.nextPageAnchor = nextPageAnchor;
        this.hotlineDTO = hotlineDTO;
    }

    public List<ExpressHotlineDTO> getHotlineDTO() {
        return hotlineDTO;
    }

    public Byte getHotlineFlag() {
        return hotlineFlag;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setHotlineDTO(List<ExpressHotlineDTO> hotlineDTO) {
        this.hotlineDTO = hotlineDTO;
    }

    public void setHotlineFlag(Byte hotlineFlag) {
        this.hotlineFlag = hotlineFlag;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
