/*
 * Settings screen that sends every row tap through one debounced click listener, which opens a
 * sub-screen, starts an update check, fetches app info for sharing, or asks for logout. The update
 * check starts VersionCheckerService with this fragment's identifier. The result arrives as an
 * AppVersionCheckerEvent on the main thread, and only while the view exists, since the fragment
 * registers in onCreateView and unregisters in onDestroyView. Sharing first fetches app info over
 * REST with this fragment as the callback; onRestComplete stores the AppUrlDTO and then builds the
 * share grid, whose item clicks read that stored DTO. Logout is confirmed in a bottom dialog, then
 * fires a logoff request and tears down local session state without waiting for its reply.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.version.VersionUpdateHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.activity.FeedbackActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushNotification;
import com.taltevo.android.rest.user.GetAppInfoRequest;
import com.taltevo.android.rest.user.LogonOffRequest;
import com.taltevo.android.sdk.gater.ZlGatherSDK;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.sdk.widget.dialog.model.Column;
import com.taltevo.android.sdk.widget.dialog.model.Item;
import com.taltevo.android.services.VersionCheckerService;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.tools.ShareHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.utils.shortcutbadger.ShortcutBadger;
import com.taltevo.android.vendor.main.AboutUsActivity;
import com.taltevo.android.vendor.main.fragment.rest.UpdateShakeOpenDoorRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.appurl.AppUrlDTO;
import com.taltevo.rest.appurl.GetAppInfoCommand;
import com.taltevo.rest.appurl.GetAppInfoRestResponse;
import com.taltevo.rest.user.OSType;
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingsFragment extends BaseFragment implements RestCallback {
    /**
     * Item id for the copy-link entry that is appended to the share grid; the grid's onClick
     * switches on it alongside the ids supplied by ShareHelper's items.
     */
    public static final int ID_COPY_LINK = 153;

    public TextView mVersion;
    public BottomDialog mBottomDialog;

    /**
     * Tags the version checks started here so updateApp can ignore results of checks started under
     * any other identifier; the same identifier object is passed on every tap.
     */
    public VersionCheckerService.VersionCheckerIdentifier mVersionCheckerIdentifier = new VersionCheckerService.VersionCheckerIdentifier();

    /**
     * Opens this fragment inside FragmentLaunch, which receives the fragment class name in the
     * fragmentName extra.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", SettingsFragment.class.getName());
        context.startActivity(intent);
    }

    /**
     * Same launch, plus a displayName extra.
     */
    public static void actionActivity(Context context, String displayName) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", SettingsFragment.class.getName());
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Falls back to the built-in settings title when mActionBarTitle has no text.
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.left_setting);
        } else {
            setTitle(mActionBarTitle);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_settings, container, false);
        initViews(layout);

        // EventBus rejects registering the same subscriber twice, so this check keeps a repeated
        // onCreateView from failing; onDestroyView holds the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return layout;
    }

    private void initViews(View layout) {
        // All rows share one MildClickListener, which dispatches by view id.
        layout.findViewById(R.id.layout_account_settings).setOnClickListener(mMildClickListener);
        layout.findViewById(R.id.layout_notice_settings).setOnClickListener(mMildClickListener);
        layout.findViewById(R.id.layout_storage).setOnClickListener(mMildClickListener);
        layout.findViewById(R.id.layout_check_update).setOnClickListener(mMildClickListener);
        layout.findViewById(R.id.layout_feedback).setOnClickListener(mMildClickListener);
        layout.findViewById(R.id.layout_about_us).setOnClickListener(mMildClickListener);
        layout.findViewById(R.id.layout_app_share).setOnClickListener(mMildClickListener);
        layout.findViewById(R.id.tv_exit).setOnClickListener(mMildClickListener);

        // Visibility is decided once, from the login state at view creation; the click handler
        // checks login again.
        layout.findViewById(R.id.tv_exit).setVisibility(LocalPreferences.isLoggedIn(getContext()) ? View.VISIBLE : View.GONE);

        mVersion = (TextView) layout.findViewById(R.id.text_version);
        // Fills the app_version format string with the running version name.
        mVersion.setText(getString(R.string.app_version, StaticUtils.getVersionName()));
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView; after this, version events no longer reach
        // the fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because updateApp may show a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppVersionCheckerEvent(AppVersionCheckerEvent event) {
        updateApp(event);
    }

    /**
     * Each branch either launches another screen or starts an asynchronous flow: the version
     * check, the app-info fetch or the logout dialog.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_account_settings) {
                SettingsAccountFragment.actionActivity(getActivity());
            } else if (v.getId() == R.id.layout_notice_settings) {
                SettingsNoticeFragment.actionActivity(getActivity());
            } else if (v.getId() == R.id.layout_storage) {
                FragmentLaunch.launch(getActivity(), AppStorageFragment.class.getName());
            } else if (v.getId() == R.id.layout_check_update) {
                requestVersionCode();
            } else if (v.getId() == R.id.layout_feedback) {
                FeedbackActivity.actionActivity(getActivity(), ForumHelper.getFeedbackForumId());
            } else if (v.getId() == R.id.layout_about_us) {
                AboutUsActivity.action(getActivity());
            } else if (v.getId() == R.id.layout_app_share) {
                getAppUrlInfoReq();
            } else if (v.getId() == R.id.tv_exit) {
                // Checked again at click time, because the button's visibility was set only once
                // in initViews.
                if (LocalPreferences.isLoggedIn(getActivity())) {
                    handleExit();
                }
            }
        }
    };

    /**
     * Sends the logoff request and clears local state at once; no callback is attached, so the
     * request's outcome has no effect on the logout.
     */
    private void logonOffRequest() {

        RestRequestBase restRequest =  new LogonOffRequest(getActivity());
        executeRequest(restRequest.call());

        doExit();
    }

    /**
     * Clears the notification with id 1, push notifications and the launcher badge, marks the user
     * offline and blanks the session id. It then disconnects the message client, opens the login
     * screen and finishes the host activity.
     */
    private void doExit() {
        NotificationUtils.cancelNotification(getActivity(), 1);
        PushNotification.getInstance(getContext()).cancelNotification();
        ShortcutBadger.removeCount(getContext());

        LocalPreferences.offLine(getActivity());
        StaticUtils.setSessionId("");
        // Tells the host activity not to disconnect the message client on pause, since disconnect
        // is called explicitly just below.
        if (getActivity() != null && getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).setDisconnectMessageClientOnPause(false);
        }
        TaltevoApp.getClientController().disconnect(true);
        ZlGatherSDK.exit(getContext());

        LogonActivity.actionActivity(getActivity());
        getActivity().finish();

    }

    /**
     * The confirmation dialog is built once, on the first tap, and reused on later taps; only the
     * item with id 0, the exit entry, leads to logoff.
     */
    private void handleExit() {
        if (mBottomDialog == null) {
            ArrayList<BottomDialogItem> mItems = new ArrayList<>();
            mItems.add(new BottomDialogItem(0, R.string.others_main_exit, 1));

            mBottomDialog = new BottomDialog(getActivity(), mItems, new BottomDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    if (item.id == 0) {
                        logonOffRequest();
                    }
                }
            });

            mBottomDialog.setMessage(R.string.others_activity_exit_msg);
        }

        mBottomDialog.show();
    }

    /**
     * The result comes back later as an AppVersionCheckerEvent that updateApp handles.
     */
    private void requestVersionCode() {
        VersionCheckerService.start(getActivity(), mVersionCheckerIdentifier, false);
    }

    /**
     * Drops null events, events that arrive while the fragment is finishing, and events whose
     * checkerId differs from this fragment's identifier; only a matching event opens the update
     * dialog.
     */
    private void updateApp(AppVersionCheckerEvent event) {
        if (event == null || isFinishing()) {
            return;
        }

        if (event.checkerId != mVersionCheckerIdentifier.getId()) {
            return;
        }
        VersionUpdateHelper.showUpdateDialog(getActivity(), event);
    }

    /**
     * The most recent shake-status request and whether it is still pending; uploadShakeStatus
     * cancels a pending one before sending the new status, so the latest call wins.
     */
    public UpdateShakeOpenDoorRequest request;
    public boolean isRequesting = false;

    /**
     * Both outcomes clear isRequesting, with the complete handler returning true and the error
     * handler false; the state callback is empty, so no progress indicator appears.
     */
    private void uploadShakeStatus(byte status) {
        if (isRequesting && request != null) {
            request.cancel();
        }
        isRequesting = true;
        UpdateShakeOpenDoorCommand command = new UpdateShakeOpenDoorCommand();
        command.setShakeOpenDoor(status);
        request = new UpdateShakeOpenDoorRequest(getContext(), command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                isRequesting = false;
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                isRequesting = false;
                return false;
            }
        });
        executeRequest(request.call());
    }

    /**
     * Set by onRestComplete from the app-info response and read by the share grid's item clicks;
     * it stays null until a fetch succeeds.
     */
    public AppUrlDTO appUrlDTO;

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Returns false with no other handling, so no share dialog opens when the fetch fails.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast holds because this fragment registers itself as the callback only on the
        // GetAppInfoRequest in getAppUrlInfoReq.
        GetAppInfoRestResponse restResponse = (GetAppInfoRestResponse) response;
        appUrlDTO = restResponse.getResponse();

        // A new share grid is built on every successful fetch, after the DTO its click handler
        // needs has been stored.
        initAppSharedDialog();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Progress shows while the request is RUNNING and hides on DONE or QUIT; other states
        // leave it unchanged.
        switch (restState) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    private void getAppUrlInfoReq() {
        // 验证登录
        if (!AccessController.verify(getActivity(), Access.AUTH)) {
            return;
        }

        GetAppInfoCommand command = new GetAppInfoCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOsType(OSType.Android.getCode());

        RestRequestBase restRequest = new GetAppInfoRequest(getContext(), command);
        restRequest.setRestCallback(this);
        executeRequest(restRequest.call());
    }

    /**
     * One column: the share helper's items (both flags false), followed by the copy-link item.
     */
    private void initAppSharedDialog() {
        final ShareHelper shareHelper = new ShareHelper();
        ArrayList<Column> mColumns = new ArrayList<>();

        Column col = new Column();
        List<Item> mItems = new ArrayList<>();

        mItems.addAll(shareHelper.shareItems(false, false));
        mItems.add(new Item(ID_COPY_LINK, R.drawable.selector_action_copy, R.string.dialog_copy_link));
        col.setItems(mItems);
        mColumns.add(col);
        BottomGridDialog bottomGridDialog = new BottomGridDialog(getContext(), mColumns, new BottomGridDialog.BottomGridItemClickListener() {
            @Override
            public void onClick(int id) {
                // Access and the DTO are checked again at tap time; a null DTO makes the tap do
                // nothing.
                if (!AccessController.verify(getActivity(), Access.AUTH)) {
                    return;
                }
                if (appUrlDTO == null) {
                    return;
                }
                // Uses the flavor app name when the server name is empty; that name then feeds
                // both the share text and the default description.
                String appNameStr = TextUtils.isEmpty(appUrlDTO.getName()) ? getString(R.string.flavor_app_name) : appUrlDTO.getName();
                // Ids other than the three cases below fall through and do nothing.
                switch (id){
                    case ID_COPY_LINK:
                        // Copies the link URL as plain text and confirms with a short toast.
                        ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", appUrlDTO.getLinkUrl());
                        clipboard.setPrimaryClip(clip);

                        ToastManager.showToastShort(getContext(), "复制成功");
                        break;
                    case 512:
                        // For id 512 the first text argument is the app name and the second is the
                        // description. An empty description becomes the download prompt formatted
                        // with the app name.
                        shareHelper.share(getContext(),
                                id,
                                0,
                                null,
                                appNameStr ,
                                TextUtils.isEmpty(appUrlDTO.getDescription()) ? String.format("立即下载%s", appNameStr) : appUrlDTO.getDescription(),
                                appUrlDTO.getLinkUrl(),
                                appUrlDTO.getLogoUrl(),
                                true);

                        break;
                    case 256:
                        // For id 256 the description, or the same formatted prompt, goes in the
                        // first text argument and null in the second, unlike id 512.
                        shareHelper.share(getContext(),
                                id,
                                0,
                                null,
                                TextUtils.isEmpty(appUrlDTO.getDescription()) ? String.format("立即下载%s", appNameStr) : appUrlDTO.getDescription(),
                                null,
                                appUrlDTO.getLinkUrl(),
                                appUrlDTO.getLogoUrl(),
                                true);
                        break;
                }
            }
        });
        bottomGridDialog.show();

    }
}
