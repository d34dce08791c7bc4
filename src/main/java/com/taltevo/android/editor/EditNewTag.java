/*
 * Free-text tag field: the view is inflated once and cached, and the tag field carries the value
 * while no EditText exists. Drafts applied before inflation therefore show up when the view is
 * built. Drafts live in a SparseArray under the hash of prefix plus tagName.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taltevo.android.R;

/**
 * A tag typed in by the writer: the post's tag is the trimmed text.
 */
public class EditNewTag extends EditView {

    public String hint;
    public String tag = "";
    public View view;
    public EditText editText;

    public EditNewTag(String tagName, String hint) {
        super(tagName);
        this.hint = hint;
    }

    public String getTag() {
        if (editText != null) {
            // Reading the live text also stores it in tag, so tag tracks the box whenever the
            // value is read.
            tag = editText.getText().toString().trim();
        }
        return tag;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (view == null) {
            view = inflater.inflate(R.layout.topic_editer_new_tag, container, false);
            editText = (EditText) view.findViewById(R.id.et_new_tag);
            editText.setHint(hint);
            editText.setText(tag);
        }
        return view;
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public String getString() {
        return getTag();
    }

    @Override
    public boolean isEmpty() {
        return getTag().isEmpty();
    }

    @Override
    public void saveDraft(String prefix, SparseArray<String> map) {
        map.put((prefix + tagName).hashCode(), getTag());
    }

    @Override
    public void useDraft(String prefix, SparseArray<String> map) {
        String draft = map.get((prefix + tagName).hashCode());
        // A missing draft clears the tag instead of keeping the old value.
        tag = draft == null ? "" : draft;
        if (editText != null) {
            editText.setText(tag);
        }
    }
}
