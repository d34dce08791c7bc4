package com.taltevo.android.router;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * Shown in place of a screen that a route or a tab could not open.
 */
public class RouterErrorFragment extends Fragment {

    public static final String KEY_MESSAGE = "message";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_router_error, container, false);
        String message = getArguments() == null ? null : getArguments().getString(KEY_MESSAGE);
        if (message != null) {
            ((TextView) view.findViewById(R.id.tv_router_error)).setText(message);
        }
        return view;
    }
}
