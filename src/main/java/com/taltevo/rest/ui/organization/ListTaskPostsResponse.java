/*
 * Holds one page of PostDTO results plus the anchor for the next page; the three list responses in
 * this package each wrap it as their payload.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

public class ListTaskPostsResponse {
    /**
     * Keep the annotation's class in step with the list's generic type, since that type is erased
     * at runtime.
     */
    @ItemType(PostDTO.class)
    public List<PostDTO> dtos;

    public Long nextPageAnchor;

    public ListTaskPostsResponse() {
    }

    public List<PostDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setDtos(List<PostDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public ListTaskPostsResponse(List<PostDTO> dtos, Long nextPageAnchor) {
        this.dtos = dtos;
        this.nextPageAnchor = nextPageAnchor;
    }


}
