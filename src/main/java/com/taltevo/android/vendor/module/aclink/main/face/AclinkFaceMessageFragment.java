/*
 * Base class for the face-enrolment state pages. onCreateView builds the whole page in code: it
 * asks the subclass for its message and optional button text, and wires the button to
 * onButtonClick. Subclasses that need a new photo call shotFace, which starts ShotFaceActivity
 * with request code 18.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.base.BaseFragment;

/**
 * A face-enrolment state page: a message and, where the state has one, the button that moves on.
 */
public abstract class AclinkFaceMessageFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // Converts 24 dp to pixels; at density 2.0 the padding is 48 px on each side.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        message.setText(message());
        root.addView(message);
        // Read once. The button exists only when a subclass overrides button() to return text, so
        // pages without a next step show the message alone.
        String button = button();
        if (button != null) {
            Button action = new Button(inflater.getContext());
            action.setText(button);
            action.setOnClickListener(v -> onButtonClick());
            root.addView(action);
        }
        return root;
    }

    protected abstract String message();

    /** The button's text, or null for no button. */
    protected String button() {
        return null;
    }

    protected void onButtonClick() {
    }

    /** Opens the face shot from this page (for its result when inside the face tab). */
    protected void shotFace() {
        // Inside a parent fragment the request goes through that parent, so its onActivityResult
        // receives code 18; otherwise the hosting activity receives it.
        if (getParentFragment() != null) {
            getParentFragment().startActivityForResult(new android.content.Intent(requireContext(), ShotFaceActivity.class), 18);
        } else {
            ShotFaceActivity.actionActivityForResult(requireActivity(), 18);
        }
    }
}
