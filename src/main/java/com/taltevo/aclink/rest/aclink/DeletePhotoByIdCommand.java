/*
 * Carries only the id of the face photo to delete; setId sets it, and toString prints it as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Names the face photo to delete.
 */
public class DeletePhotoByIdCommand {
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
