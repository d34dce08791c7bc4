/*
 * A row whose value is picked on another screen: a tap only calls the host's listener. The
 * chooser's answer arrives through onActivityResult, which hands it to setCurrentScope.
 * setCurrentScope stores the choice and updates the shown text if the view already exists, and
 * getView shows any choice made earlier. The row keeps no draft, and visibility is applied at
 * inflation and on each later change.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.PostVisibleScopeChoosenForBulletinFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A row that shows a choice made on another screen (the scope a post is sent to, or a tag): a tap
 * calls the listener, and the chooser's result (request code 8) becomes the current choice.
 */
public class EditSubMenu extends EditView {

    /**
     * Results with any other request code are ignored, so the chooser has to be started with this
     * one.
     */
    public static final int REQUEST_CODE_CHOOSE = 8;

    public interface onClickListener {
        void onClick();
    }

    public String title;
    public View view;
    public TextView tvValue;
    public onClickListener listener;

    /**
     * The current choice; 0 stands for an unset id or type.
     */
    public long scopeId;
    public String display;
    public long visibleRegionId;
    public byte visibleRegionType;

    public EditSubMenu(String tagName, String title) {
        super(tagName);
        this.title = title;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /** Sets the current scope; the row shows its name. */
    public void setCurrentScope(Long forumId, String name, Long visibleRegionId, Byte visibleRegionType, boolean notify) {
        // Null arguments become 0, so a result lacking the region extras leaves visibleRegionId
        // and visibleRegionType at 0.
        this.scopeId = forumId == null ? 0L : forumId;
        this.display = name;
        this.visibleRegionId = visibleRegionId == null ? 0L : visibleRegionId;
        this.visibleRegionType = visibleRegionType == null ? 0 : visibleRegionType;
        // Before inflation tvValue is null; getView then shows display itself.
        if (tvValue != null) {
            tvValue.setText(display);
        }
    }

    public long getScopeId() {
        return scopeId;
    }

    public List<Long> getSelectVisibleRegionIdList() {
        List<Long> list = new ArrayList<>();
        // An unset region (0) gives an empty list rather than [0].
        if (visibleRegionId > 0) {
            list.add(visibleRegionId);
        }
        return list;
    }

    public byte getVisibleRegionType() {
        return visibleRegionType;
    }

    public long getVisibleRegionId() {
        return visibleRegionId;
    }

    /** The chosen text, when the row chooses a tag. */
    public String getTags() {
        return display == null ? "" : display;
    }

    /**
     * Null until the two-argument getView has inflated the row.
     */
    public View getView() {
        return view;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (view == null) {
            view = inflater.inflate(R.layout.topic_editer_sub_menu, container, false);
            ((TextView) view.findViewById(R.id.tv_sub_menu_title)).setText(title);
            tvValue = (TextView) view.findViewById(R.id.tv_sub_menu_value);
            tvValue.setText(display);
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            });
            // Applies a visibility set through setVisibility before the view existed.
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_CHOOSE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The type travels as a Serializable; anything but a Byte, including a missing extra,
        // becomes null and so 0.
        Serializable type = data.getSerializableExtra(PostVisibleScopeChoosenForBulletinFragment.KEY_VISIBLE_REGION_TYPE);
        setCurrentScope(data.getLongExtra(PostVisibleScopeChoosenForBulletinFragment.KEY_ID, 0L),
                data.getStringExtra(PostVisibleScopeChoosenForBulletinFragment.KEY_DISPLAY),
                data.getLongExtra(PostVisibleScopeChoosenForBulletinFragment.KEY_VISIBLE_REGION_ID, 0L),
                type instanceof Byte ? (Byte) type : null, true);
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public String getString() {
        return getTags();
    }

    /**
     * No draft is kept; saving writes nothing and restoring leaves the current choice.
     */
    @Override
    public void saveDraft(String prefix, SparseArray<String> map) {
    }

    @Override
    public void useDraft(String prefix, SparseArray<String> map) {
    }

    @Override
    public void setVisibility(boolean visible) {
        super.setVisibility(visible);
        // Before inflation only the field changes; getView applies it later.
        if (view != null) {
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }
}
