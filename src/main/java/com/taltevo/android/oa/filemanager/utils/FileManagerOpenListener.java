package com.taltevo.android.oa.filemanager.utils;

/**
 * Told by an opened file's viewer how showing the file went, and asked to close the screen.
 */
public interface FileManagerOpenListener {

    void finishActivity(boolean destroyNeedDelFile);

    void success();

    void failure();

    void unsupport();
}
