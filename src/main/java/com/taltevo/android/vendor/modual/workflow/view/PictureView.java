/*
 * Keeps a private list of URL strings; clearData empties that same list in place.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a flow case item; clearData drops the ones it holds.
 */
public class PictureView {

    private final List<String> mUrls = new ArrayList<>();

    public void clearData() {
        mUrls.clear();
    }
}
