/*
 * Builds a placeholder page: a bare FrameLayout to which a UiProgress is attached and then
 * switched with toBeContinued. newInstance takes no arguments, so every instance looks the same.
 */
package com.taltevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.nirvana.base.UiProgress;

/**
 * Page for a feature this version does not support yet: shows the "coming soon" page.
 */
public class TodoFragment extends BaseFragment {

    public static TodoFragment newInstance() {
        return new TodoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The root frame is the only view returned, so whatever the UiProgress attaches to it
        // makes up the page's whole content.
        UiProgress progress = new UiProgress(inflater.getContext(), null);
        progress.attach(root, null);
        progress.toBeContinued();
        return root;
    }
}
