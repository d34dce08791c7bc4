/*
 * Shows a club tab for either guild or normal clubs and swaps in a child list fragment to match
 * the user's state. When the view is created it requests group parameters for the app namespace.
 * Each reply stores the parameter flags per club type in ClubHelper and, for a signed-in user,
 * requests the user's public groups to record a joined count. Signed-out users get AllClubFragment
 * at once. Signed-in users see a loading view until a ClubLaunchpadShowEvent for the same club
 * type chooses AllClubFragment or ClubFragment. Events come through the default EventBus,
 * registered from onCreate until onDestroy.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.group.event.ClubLaunchpadShowEvent;
import com.taltevo.android.group.event.UpdateLoadingStateEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.GetGroupParametersRequest;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GetGroupParametersCommand;
import com.taltevo.rest.group.GetGroupParametersRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupParametersResponse;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Router(booleanParams = {"key_index"}, stringParams = {"displayName"}, intParams = {"isGuild"}, value = {"group/index"})
public class ClubTabFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    // When true, the root view is padded by the status bar height and the flag is passed on to
    // each child fragment.
    public boolean mIndex = false;
    public String mTitle;
    // Set from the isGuild argument: 1 gives GUILD, and any other value, including the default 0
    // for a missing key, gives NORMAL. Every request and every event filter uses it.
    public ClubType mType;

    // Starts at 0, which matches neither constant, so the first launchpad event always installs a
    // child fragment.
    public int mCurFragmentType;

    public static final int ALL_CLUB_FRAGMENT = 1;
    public static final int CLUB_FRAGMENT = 2;

    // Stays null until init runs, so every use checks for null first.
    public UiProgress mUiProgress;

    @Router(intParams = {"isGuild"}, stringParams = {"displayName"}, value = {"group/index"})
    public static void actionActivity(Context context, Bundle args) {
        // Overrides any key_index already in args, so a page opened this way never gets status bar
        // padding.
        args.putBoolean("key_index", false);
        FragmentLaunch.launch(context, ClubTabFragment.class.getName(), args);
    }

    public static Bundle newBundle(boolean index, int isGuild, String displayName) {
        Bundle args = new Bundle();
        args.putBoolean("key_index", index);
        args.putString("displayName", displayName);
        args.putInt("isGuild", isGuild);
        return args;
    }

    public static Fragment newInstance(boolean index, int isGuild, String displayName) {
        Fragment fragment = new ClubTabFragment();
        Bundle args = newBundle(index, isGuild, displayName);
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArguments() {
        if (getArguments() != null) {
            mIndex = getArguments().getBoolean("key_index", false);
            // The resource title is used when displayName is absent or null.
            mTitle = getArguments().getString("displayName", getString(R.string.combo_club));
            int isGuild = getArguments().getInt("isGuild", 0);
            mType = isGuild == 1 ? ClubType.GUILD : ClubType.NORMAL;
            // Stores the type and title through ClubHelper under the club type.
            ClubHelper.setTilt(mType, mTitle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle("");
        // mType is set only here, and only when arguments exist. Later steps dereference it, so
        // the fragment must be created with arguments.
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_tab, container, false);
        if (mIndex) {
            // Padding only applies on KitKat and later, and only for the index variant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int statusBarHeight = DensityUtils.getStatusBarHeight(getActivity());
                view.setPadding(0, statusBarHeight, 0, 0);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sent for signed-in and signed-out users alike. Its reply chains the joined-group request
        // when a user is signed in.
        getGroupParameters(TaltevoApp.getBaseConfig().getNamespace());

        if (!LocalPreferences.isLoggedIn(getContext())) {
            // commitAllowingStateLoss keeps the replace from throwing if the host's state has
            // already been saved.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.content, AllClubFragment.newInstance(mIndex, mType.getCode()))
                    .commitAllowingStateLoss();
        } else {
            init();
        }
    }

    private void init() {
        FrameLayout flContent = (FrameLayout) findViewById(R.id.content);
        // Clears the content views before the progress view is attached, so the loading view does
        // not stack on an earlier child.
        flContent.removeAllViewsInLayout();
        mUiProgress = new UiProgress(getContext(), this);
        mUiProgress.attach(flContent, null);
        mUiProgress.loading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClubLaunchpadShowEvent event) {
        // Events for the other club type are ignored, so guild and normal tabs can share the bus.
        if (null != event && event.getType() == mType && !isFinishing()) {
            boolean empty = event.isEmpty();
            int fragmentType = empty ? ALL_CLUB_FRAGMENT : CLUB_FRAGMENT;
            // For example, an empty event maps to ALL_CLUB_FRAGMENT (1). If 1 is already current,
            // the existing child is kept and not replaced.
            if (fragmentType == mCurFragmentType) {
                return;
            }
            mCurFragmentType = fragmentType;
            Fragment fragment = empty ? AllClubFragment.newInstance(mIndex, mType.getCode()) : ClubFragment.newInstance(mIndex, mType.getCode());
            getChildFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateLoadingStateEvent event) {
        // mUiProgress is only created in init, which runs only for logged-in users.
        if (null != event && event.getType() == mType && null != mUiProgress) {
            mUiProgress.loadingSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogonEvent event) {
        if (event == null) {
            return;
        }
        // Only logon state 3 rebuilds the loading view, and only while the fragment is added and
        // has a view, because init looks up the content view.
        if (3 == event.state) {
            if (!getActivity().isFinishing() && isAdded() && getView() != null) {
                init();
            }
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // A retry re-runs the parameter request, whose reply then re-requests the joined count.
        getGroupParameters(TaltevoApp.getBaseConfig().getNamespace());
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getGroupParameters(TaltevoApp.getBaseConfig().getNamespace());
    }

    private void getGroupParameters(Integer namespaceId) {
        GetGroupParametersCommand cmd = new GetGroupParametersCommand();
        cmd.setNamespaceId(namespaceId);
        cmd.setClubType(mType.getCode());
        GetGroupParametersRequest request = new GetGroupParametersRequest(getContext(), cmd);
        // Id 106 sends the reply to the parameter branch in onRestComplete.
        request.setId(106);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    private void listPublicGroups(Long userId) {
        ListPublicGroupCommand cmd = new ListPublicGroupCommand();
        cmd.setUserId(userId);
        cmd.setClubType(mType.getCode());
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(ModuleApplication.getContext(), cmd);
        // Id 100 sends the reply to the joined-count branch in onRestComplete.
        request.setId(100);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListPublicGroupsRestResponse res = null;
        final int ID = request.getId();
        switch (ID) {
            case 100:
                res = (ListPublicGroupsRestResponse) response;
                // A null response and a null list both record a joined count of 0, so the count is
                // always written.
                if (null == res) {
                    ClubHelper.setJoinedCount(mType, 0);
                } else if (null == res.getResponse()) {
                    ClubHelper.setJoinedCount(mType, 0);
                } else {
                    List<GroupDTO> dtoList = res.getResponse();
                    ClubHelper.setJoinedCount(mType, dtoList.size());
                }
                break;
            case 106:
                // Sign-in is checked when the reply arrives, not when the request was sent.
                if (LocalPreferences.isLoggedIn(getContext())) {
                    Long userId = UserCacheSupport.get(ModuleApplication.getContext()).getId();
                    listPublicGroups(userId);
                }
                GetGroupParametersRestResponse groupParametersRestResponse = (GetGroupParametersRestResponse) response;
                GroupParametersResponse groupParametersResponse = groupParametersRestResponse.getResponse();
                if (groupParametersResponse != null) {
                    // Each flag is true only when the server code equals TRUE's code. If the
                    // parameter body is null, the stored flags are left unchanged.
                    ClubHelper.setCreateFlag(mType, TrueOrFalseFlag.TRUE.getCode() == groupParametersResponse.getCreateFlag());
                    ClubHelper.setMemberPostFlag(mType, TrueOrFalseFlag.TRUE.getCode() == groupParametersResponse.getMemberPostFlag());
                    ClubHelper.setAdminBroadcastFlag(mType, TrueOrFalseFlag.TRUE.getCode() == groupParametersResponse.getAdminBroadcastFlag());
                    ClubHelper.setCreateVerifyFlag(mType, TrueOrFalseFlag.TRUE.getCode() == groupParametersResponse.getVerifyFlag());
                }
                break;
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorDescription) {
        // Any failed request, including the joined-count list, puts a signed-in user's loading view
        // into the error state; its retry handlers re-run only the parameter request.
        if (null != mUiProgress) {
            mUiProgress.apiError();
        }
        return false;
    }

}
