/*
 * Demo screen with five buttons that each open a panel dialog, varying half versus full height,
 * whether the panel can be dragged and, for half panels, whether touching outside is allowed.
 * Every dialog reports show and dismiss back to this fragment through OnDialogStatusListener,
 * whose callbacks here have empty bodies.
 */
package com.taltevo.android.sdk.widget.panel.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;

public class PanelBaseDemoFragment extends BaseFragment implements View.OnClickListener, OnDialogStatusListener {
    public PanelBaseDemoFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_panel_demo, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before onCreateView, so the title is in place before the
        // view is built.
        setTitle("基础面板demo");
    }

    private void initView(View view) {
        // All five buttons share this fragment as their listener; onClick tells them apart by view
        // id.
        view.findViewById(R.id.tv_panel).setOnClickListener(this);
        view.findViewById(R.id.tv_panel_draggable).setOnClickListener(this);
        view.findViewById(R.id.tv_panel_outside).setOnClickListener(this);
        view.findViewById(R.id.tv_full_panel).setOnClickListener(this);
        view.findViewById(R.id.tv_full_panel_draggable).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Half panel, not draggable, closable by an outside touch; the half-panel demo branches
        // all start from TestPanelFragment1 with no arguments.
        if (id == R.id.tv_panel) {
            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(false)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if (id == R.id.tv_panel_draggable) {
            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if (id == R.id.tv_panel_outside) {
            // Same draggable half panel as the previous branch, but setOutsideTouchable(false) is
            // the only difference, so outside touches are not used to close it.
            new PanelHalfDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setOutsideTouchable(false)
                    .setPanelFragmentBuilder(TestPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if (id == R.id.tv_full_panel) {
            // Full-height panels take no outside-touch setting here; this one is fixed and starts
            // with TestFullPanelFragment1.
            new PanelFullDialog.Builder(getActivity())
                    .setDraggable(false)
                    .setPanelFragmentBuilder(TestFullPanelFragment1.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        } else if (id == R.id.tv_full_panel_draggable){
            // The draggable full panel starts from a different fragment, TestFullPanelFragment0,
            // than the fixed one above.
            new PanelFullDialog.Builder(getActivity())
                    .setDraggable(true)
                    .setPanelFragmentBuilder(TestFullPanelFragment0.newBuilder(null))
                    .setOnDialogStatusListener(this)
                    .show();
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }
}
