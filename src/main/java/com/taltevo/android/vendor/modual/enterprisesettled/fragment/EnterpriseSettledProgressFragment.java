/*
 * Shows a UiProgress placeholder in its network-blocked state as soon as the view exists. Each
 * UiProgress callback posts a ProgressCallBackEvent on the default EventBus, carrying this
 * fragment's page id and the current progress, so a subscriber can tell which page reacted.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.enterprisesettled.event.ProgressCallBackEvent;

import org.greenrobot.eventbus.EventBus;

public class EnterpriseSettledProgressFragment extends BaseFragment implements UiProgress.Callback {
    /**
     * Identifies this page in posted events. It is 0 when the arguments lack "pageId".
     */
    public int mPageId;
    public UiProgress mProgress;
    public FrameLayout mLayoutContainer;

    public static Fragment newInstance(int pageId) {
        Fragment fragment = new EnterpriseSettledProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageId", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageId = bundle.getInt("pageId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enterprise_settled_progress, container ,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are parsed here, before the progress view is created, so mPageId is set before
        // any callback posts it.
        parseArguments();
        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mLayoutContainer, null);
        mProgress.networkblocked();
    }

    /**
     * The empty, error and network-blocked callbacks post the same kind of event and differ only
     * in the progress value read at that moment.
     */
    @Override
    public void todoAfterEmpty() {
        EventBus.getDefault().post(new ProgressCallBackEvent(mPageId, mProgress.getProgress()));
    }

    @Override
    public void todoAfterError() {
        EventBus.getDefault().post(new ProgressCallBackEvent(mPageId, mProgress.getProgress()));
    }

    @Override
    public void todoAfterNetworkBlocked() {
        EventBus.getDefault().post(new ProgressCallBackEvent(mPageId, mProgress.getProgress()));
    }
}
