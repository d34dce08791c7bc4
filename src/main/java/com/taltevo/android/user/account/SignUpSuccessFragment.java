/*
 * Shows the sign-up success screen with two choices. Joining a company opens the enterprise
 * chooser; viewing communities opens a community chooser whose result comes back under request
 * code 1001. The chosen community id is sent in a ListScenesByCommunityIdRequest. Success of that
 * request, or an AuthFinishEvent on EventBus, sets RESULT_OK and finishes the host activity. A
 * static field points at the live instance from onCreate to onDestroy, while EventBus registration
 * spans onCreateView to onDestroyView.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.AuthChooseEnterpriseActivity;
import com.taltevo.android.modual.address.AuthFinishEvent;
import com.taltevo.android.modual.auth.common.CommunityChooseActivity;
import com.taltevo.android.rest.user.ListScenesByCommunityIdRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.organization.SetCurrentCommunityForSceneCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpSuccessFragment extends BaseFragment implements RestCallback {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null when no instance exists. A second
     * instance overwrites it, and destroying either one clears it.
     */
    public static SignUpSuccessFragment mInstance;

    /**
     * Launches the fragment for a result with no arguments, then applies the open animations to
     * the calling activity.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        FragmentLaunch.launchForResult(activity, SignUpSuccessFragment.class.getName(), null, requestCode);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_success, container, false);

        // onCreateView can run again on the same instance, and EventBus refuses a second
        // registration, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    public void onDestroy() {
        mInstance = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregistered together with the view, so AuthFinishEvent is not delivered while the view
        // is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initViews() {
        setTitle("加入公司");
        // The up arrow is turned off, so the toolbar offers no way back from this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * One listener serves both buttons and dispatches by view id.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_confirm) {
                AuthChooseEnterpriseActivity.actionActivity(getContext(), null, null);
            } else if (v.getId() == R.id.tv_view_community) {
                // The fragment itself is passed as the caller, so the chosen community comes back
                // to this fragment's onActivityResult under 1001.
                CommunityChooseActivity.actionActivityForResult(SignUpSuccessFragment.this, 1001, null);
            }
        }
    };

    private void initListeners() {
        findViewById(R.id.btn_confirm).setOnClickListener(mMildClickListener);
        findViewById(R.id.tv_view_community).setOnClickListener(mMildClickListener);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only one request type is sent from here, so any successful reply is taken as the
        // community being set; the body is not inspected.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error only the progress is hidden; the screen stays open so another choice can be
        // made.
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // RUNNING shows the progress, and DONE or QUIT hide it, so the indicator covers the
        // request's lifetime.
        switch (restState) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    public void setCurrentCommunity(Bundle extras) {
        SetCurrentCommunityForSceneCommand cmd = new SetCurrentCommunityForSceneCommand();
        // Bundle.getLong returns 0 when "key_community_id" is absent, so a missing id is sent as
        // 0.
        cmd.setCommunityId(extras.getLong("key_community_id"));
        ListScenesByCommunityIdRequest readed = new ListScenesByCommunityIdRequest(getActivity(), cmd);
        readed.setRestCallback(this);
        executeRequest(readed.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1001:
                // A cancelled chooser or an empty result leaves the screen as it is.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setCurrentCommunity(data.getExtras());
                }
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(AuthFinishEvent event) {
        if (null == event) {
            return;
        }
        // The finishing check stops a second finish when both the REST success and this event
        // fire.
        if (!getActivity().isFinishing()) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
