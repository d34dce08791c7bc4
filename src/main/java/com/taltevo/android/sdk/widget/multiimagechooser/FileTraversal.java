/*
 * A plain holder of a folder name and the picture paths in it; the path list starts empty, not
 * null.
 */
package com.taltevo.android.sdk.widget.multiimagechooser;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of local pictures: its name and the paths of the pictures in it.
 */
public class FileTraversal {

    public String filename;
    public List<String> filecontent = new ArrayList<>();
}
