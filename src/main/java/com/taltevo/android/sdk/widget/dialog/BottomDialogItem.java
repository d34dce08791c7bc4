/*
 * Holds the data for one button: an id that tells buttons apart on click, a label given as either
 * a string resource id or plain text, a style, and an optional image resource. The fields are
 * public and can be set directly or through the constructors.
 */
package com.taltevo.android.sdk.widget.dialog;

/**
 * One button of a BottomDialog: its id, its text (a string resource or plain text) and its
 * style (0 normal, 1 highlighted, 2 greyed and not clickable).
 */
public class BottomDialogItem {

    public int id;
    public int textId;
    public String title;
    public int style;
    public int imgResourceId;

    public BottomDialogItem(int id, int textId) {
        this.id = id;
        this.textId = textId;
    }

    /**
     * The textId constructors leave title null, and the String ones leave textId 0. Style is 0
     * when it is not given.
     */
    public BottomDialogItem(int id, int textId, int style) {
        this.id = id;
        this.textId = textId;
        this.style = style;
    }

    public BottomDialogItem(int id, String title) {
        this(id, title, 0);
    }

    public BottomDialogItem(int id, String title, int style) {
        this.id = id;
        this.title = title;
        this.style = style;
    }

    public int getId() {
        return id;
    }

    /**
     * Stays 0 unless it is set here.
     */
    public void setImgResourceId(int imgResourceId) {
        this.imgResourceId = imgResourceId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A selected item is shown highlighted (style 1), an unselected one normal (style 0).
     */
    public void setSelect(boolean select) {
        // This overwrites any style, so setSelect(false) on a greyed item (style 2) makes it
        // normal and clickable.
        this.style = select ? 1 : 0;
    }
}
