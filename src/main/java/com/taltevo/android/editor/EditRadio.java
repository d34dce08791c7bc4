/*
 * Plain data holder with public fields; the constructor stores its id argument in id_2.
 */
package com.taltevo.android.editor;

/**
 * One choice of an EditRadioGroup: its id (also the radio button's view id), its text and whether
 * it starts selected.
 */
public class EditRadio {

    public int id_2;
    public String display;
    public boolean selected;

    public EditRadio(int id, String display, boolean selected) {
        this.id_2 = id;
        this.display = display;
        this.selected = selected;
    }
}
