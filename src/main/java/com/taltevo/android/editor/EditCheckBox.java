/*
 * Shows a labelled switch as a form item whose value is the string "true" or "false". The
 * isChecked field holds the state until getView inflates the row. From then on, getString,
 * isChecked and saveDraft read the switch and copy it back where needed. Drafts live in a
 * SparseArray under the hash of the prefix joined with tagName; saveDraft writes them and useDraft
 * reads them.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.MildClickListener;

public class EditCheckBox extends EditView {

    public View view;
    public View dividerMargin;
    public View dividerNoMarin;
    /**
     * Chooses which of the two dividers getView shows.
     */
    public boolean hasMargin = false;
    public SwitchCompat checkBox;
    public String displayName;
    public boolean isChecked;

    public EditCheckBox(int index, String tagName, String displayName, boolean isChecked, boolean hasMargin) {
        super(tagName);
        this.displayName = displayName;
        this.isChecked = isChecked;
        this.hasMargin = hasMargin;
    }

    /**
     * A click anywhere on the row flips the switch.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            checkBox.setChecked(!checkBox.isChecked());

        }
    };

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public String getString() {
        // Once the switch exists it is the source and isChecked is kept in step; before that, the
        // constructor value is returned.
        if (checkBox != null) {
            isChecked = checkBox.isChecked();
        }
        return String.valueOf(isChecked);
    }

    public View getView() {
        return view;
    }

    public boolean isChecked() {
        if (checkBox != null) {
            return checkBox.isChecked();
        }
        return isChecked;
    }

    @Override
    public void saveDraft(String s, SparseArray<String> sparseArray) {
        if (checkBox != null) {
            isChecked = checkBox.isChecked();
        }
        // For prefix "d" and tagName "x", the key is "dx".hashCode().
        sparseArray.put((s + tagName).hashCode(), String.valueOf(isChecked));
    }
    /**
     * checkBox is set in getView, so this must be called after it.
     */
    public void setCheckBoxOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
            checkBox.setOnCheckedChangeListener(listener);
    }
    public void setChecked(boolean isChecked) {
        if (checkBox != null) {
            checkBox.setChecked(isChecked);
        }
    }

    /**
     * Once the row exists, the stored flag is applied to it as VISIBLE or GONE.
     */
    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (view != null) {
            view.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Any entry other than "1" or "true", including a missing one, leaves the switch off. checkBox
     * must exist, so getView runs first.
     */
    @Override
    public void useDraft(String s, SparseArray<String> sparseArray) {
        String checked = sparseArray.get((s + tagName).hashCode());
        isChecked = false;
        // saveDraft stores "true"/"false"
        if (!Utils.isEmpty(checked) && (checked.equals("1") || checked.equals("true"))) {
            isChecked = true;
        }
        checkBox.setChecked(isChecked);
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Builds the row once, and later calls return the same view.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.topic_editer_checkbox, viewGroup, false);

            view.setOnClickListener(mMildClickListener);
            dividerMargin = view.findViewById(R.id.divider_margin);
            dividerNoMarin = view.findViewById(R.id.divider_no_margin);

            if(hasMargin){
                dividerMargin.setVisibility(View.VISIBLE);
                dividerNoMarin.setVisibility(View.GONE);
            }else {
                dividerMargin.setVisibility(View.GONE);
                dividerNoMarin.setVisibility(View.VISIBLE);
            }

            TextView textView = (TextView) view.findViewById(R.id.topic_editer_checkbox_name);
            textView.setText(displayName);

            checkBox = (SwitchCompat) view.findViewById(R.id.topic_editer_checkbox_view);
            checkBox.setChecked(isChecked);
        }
        return view;
    }
}
