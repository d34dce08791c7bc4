/*
 * Carries one PostDTO given at construction, readable through its public field or its getter.
 */
package com.taltevo.android.modual.activity.event;

import com.taltevo.rest.forum.PostDTO;

public class UpdatePostDTOEvent {
    public PostDTO postDTO;

    public UpdatePostDTOEvent(PostDTO postDTO) {
        this.postDTO = postDTO;
    }

    public PostDTO getPostDTO() {
        return postDTO;
    }
}
