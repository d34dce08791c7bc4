/*
 * Shows one child fragment at a time in fl_punch_clock_container. It starts with the timeline and
 * swaps in the finished view when the timeline reports completion through its listener. The
 * organization id comes from the activity's intent when present and is passed on to the timeline
 * as an argument.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;

/**
 * The "上班打卡" tab: the punch timeline (PunchNormalFragment) until the day's punches are done,
 * then the finished day (PunchCompleteFragment) with what the timeline handed over.
 */
public class PunchClockFragment extends BaseFragment {

    /**
     * Defaults to WorkbenchHelper's organization id, and an "organizationId" extra overrides it.
     * If there is no such extra, the default is kept because it is passed as the fallback value.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punch_clock, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        if (activity != null && activity.getIntent().getExtras() != null) {
            mOrganizationId = activity.getIntent().getExtras().getLong("organizationId", mOrganizationId);
        }
        // Only a fresh start adds the timeline. After a restore, the child manager has already
        // recreated the child, and adding another would stack a second one on top.
        if (savedInstanceState == null) {
            showPunchNormal();
        } else {
            androidx.fragment.app.Fragment restored = getChildFragmentManager().findFragmentById(R.id.fl_punch_clock_container);
            // The completion listener is a method reference held in a field, and fields are not
            // part of the saved state. A restored timeline must be given the listener again, or
            // completion would never switch to the finished view.
            if (restored instanceof PunchNormalFragment) {
                ((PunchNormalFragment) restored).setOnPunchCompleteListener(this::showPunchComplete);
            }
        }
    }

    public void showPunchNormal() {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        PunchNormalFragment fragment = new PunchNormalFragment();
        fragment.setArguments(bundle);
        fragment.setOnPunchCompleteListener(this::showPunchComplete);
        // replace drops whatever child is currently shown. commitAllowingStateLoss lets the swap
        // run even after state was saved, but such a swap can be lost on a later restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_punch_clock_container, fragment).commitAllowingStateLoss();
    }

    /**
     * The bundle built by the timeline is handed over unchanged as the finished view's arguments.
     */
    public void showPunchComplete(Bundle bundle) {
        PunchCompleteFragment fragment = new PunchCompleteFragment();
        fragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_punch_clock_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Whether this tab is the one the user sees.
     */
    public boolean isResume() {
        // All three conditions must hold, because a fragment can be resumed while it is hidden or
        // while another tab is the one shown.
        return isResumed() && !isHidden() && getUserVisibleHint();
    }
}
