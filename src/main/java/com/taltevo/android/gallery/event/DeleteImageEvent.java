package com.taltevo.android.gallery.event;

import com.taltevo.android.gallery.module.Image;

import java.util.ArrayList;

/**
 * Posted by the image viewer after the user deletes a picture: it carries the pictures that are
 * left, so the screen that opened the viewer can rebuild its list.
 */
public class DeleteImageEvent {

    private final ArrayList<Image> images;

    public DeleteImageEvent(ArrayList<Image> images) {
        this.images = images;
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}
