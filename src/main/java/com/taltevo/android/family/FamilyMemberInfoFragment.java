/*
 * Shows one user's profile (avatar, name, phone, birthday, gender, occupation and status line),
 * fetched by uid. initView binds the views and attaches a UiProgress over the content, then
 * initData reads the uid from the host activity's intent and sends the request.
 * getFamilyMemberInfo puts UiProgress in its loading state; onRestComplete fills the views through
 * display and marks success, while errors and QUIT switch it to an error or network state whose
 * retry callbacks send the same request again. Tapping the avatar previews the avatar image, and
 * tapping the phone row opens a phone dialog once a number is shown.
 */
package com.taltevo.android.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.user.GetFamilyMemberInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.PhoneDialog;
import com.taltevo.android.user.profile.Gender;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetFamilyMemberInfoCommand;
import com.taltevo.rest.user.GetFamilyMemberInfoRestResponse;
import com.taltevo.rest.user.UserInfo;

public class FamilyMemberInfoFragment extends BaseFragment implements RestCallback {

    /**
     * actionActivity writes this key into the launch intent, and initData reads it from the
     * activity intent, not from fragment arguments.
     */
    public static final String KEY_USER_ID = "key_user_id";
    public long userId;
    /**
     * Latest profile received; null until a response arrives, which the avatar click checks.
     */
    public UserInfo userInfo;

    public FrameLayout mFrameRoot;
    public ScrollView layoutContent;
    public NetworkImageView avatar;
    public TextView name;
    public TextView phone;
    public TextView birthday;
    public TextView gender;
    public TextView profession;
    public TextView signature;

    public UiProgress uiProgress;

    public FamilyMemberInfoFragment() {
        super();
    }

    public static void actionActivity(Context context, long userId){
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", FamilyMemberInfoFragment.class.getName());
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first: initData sends the request, which calls uiProgress.loading(),
        // and uiProgress is created in initView.
        initView();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_member_info, container, false);
        return view;
    }

    private void initData() {
        // A missing extra gives uid 0, which is sent unchanged.
        userId = getActivity().getIntent().getLongExtra(KEY_USER_ID, 0);
        getActivity().setTitle(R.string.left_family_member);
        getFamilyMemberInfo();
    }

    private void initView(){
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        layoutContent = (ScrollView) findViewById(R.id.layout_content);
        avatar = (NetworkImageView) findViewById(R.id.user_info_iv_avatar);
        name = (TextView) findViewById(R.id.user_info_tv_name);
        phone = (TextView) findViewById(R.id.user_info_tv_phone);
        birthday = (TextView) findViewById(R.id.user_info_tv_birthday);
        gender = (TextView) findViewById(R.id.user_info_tv_genger);
        profession = (TextView) findViewById(R.id.user_info_tv_profession);
        signature = (TextView) findViewById(R.id.user_info_tv_signature);


        // Blocked network, error and empty states all retry by sending the same profile request
        // again.
        uiProgress = new UiProgress(getActivity(), new UiProgress.Callback() {
            @Override
            public void todoAfterNetworkBlocked() {
                getFamilyMemberInfo();
            }

            @Override
            public void todoAfterError() {
                getFamilyMemberInfo();
            }

            @Override
            public void todoAfterEmpty() {
                getFamilyMemberInfo();
            }
        });
        uiProgress.attach(mFrameRoot, layoutContent);
        uiProgress.loading();

        // Clicks are handled on the row containers found by id, not on the text views.
        setOnClickListener(R.id.user_info_ll_phone);
        setOnClickListener(R.id.user_info_ll_avatar);
    }

    private void setOnClickListener(int rid) {
        findViewById(rid).setOnClickListener(mMildClickListener);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.user_info_ll_avatar) {
                if (userInfo != null) {
                    AlbumPreviewActivity.activeActivity(getActivity(), userInfo.getAvatarUrl());
                }
            } else if (v.getId() == R.id.user_info_ll_phone) {
                // The dialog opens only when the shown phone text passes the Utils.isNullString
                // check.
                if (phone != null && !Utils.isNullString(phone.getText().toString()))
                    new PhoneDialog(getActivity(), phone.getText().toString()).show();
            }
        }
    };

    /**
     * Null input returns at once and leaves the views as they were.
     */
    private void display(UserInfo userInfo){
        if (userInfo == null) {
            return;
        }

        RequestManager.applyPortrait(avatar, R.color.bg_transparent, R.drawable.user_avatar_icon, userInfo.getAvatarUrl());
        // A nickname that is null or the literal text "null", in any letter case, is shown as
        // empty.
        name.setText(userInfo.getNickName() != null && !userInfo.getNickName().equalsIgnoreCase("null") ? userInfo.getNickName() : "");
        if (userInfo.getPhones() != null && userInfo.getPhones().size() > 0) {
            // The loop variable shadows the phone field, hence this.phone below; the first number
            // passing the Utils.isNullString check is shown, and if none passes, the view keeps
            // its earlier text.
            for (String phone : userInfo.getPhones()) {
                if (!Utils.isNullString(phone)) {
                    this.phone.setText(phone);
                    break;
                }
            }
        }

        birthday.setText(Utils.isNullString(userInfo.getBirthday()) ? "" : userInfo.getBirthday());
        profession.setText(Utils.isNullString(userInfo.getOccupation()) ? "" : userInfo.getOccupation());
        signature.setText(Utils.isNullString(userInfo.getStatusLine()) ? "" : userInfo.getStatusLine());
        // Any gender code that Gender.fromCode does not map to MALE or FEMALE is shown as the
        // secret label.
        switch (Gender.fromCode(userInfo.getGender())){
            case MALE:
                gender.setText(R.string.male);
                break;
            case FEMALE:
                gender.setText(R.string.female);
                break;
            default:
                gender.setText(R.string.secret);
                break;
        }
    }

    private void getFamilyMemberInfo() {
        // Every call, including retries, first returns UiProgress to its loading state.
        uiProgress.loading();
        GetFamilyMemberInfoCommand cmd = new GetFamilyMemberInfoCommand();
        cmd.setUid(userId);
        RestRequestBase request = new GetFamilyMemberInfoRequest(getActivity(), cmd);
        // No request id is set; onRestComplete recognises the response by its type.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A null request or response returns false without changing UiProgress.
        if(request == null || response == null){
            return false;
        }

        // Any other response type is treated as an API error below.
        if(response instanceof GetFamilyMemberInfoRestResponse){
            userInfo =  ((GetFamilyMemberInfoRestResponse)response).getResponse();
            display(userInfo);
            uiProgress.loadingSuccess();
            return true;
        }

        uiProgress.apiError();
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        uiProgress.apiError();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled: the app's network helper decides between the no-network and
        // blocked states, and the other states leave UiProgress to the complete and error
        // callbacks.
        switch (state) {
            case QUIT:
                if(!TaltevoApp.getNetHelper().isConnected()){
                    uiProgress.networkNo();
                }else{
                    uiProgress.networkblocked();
                }
                break;
        }
    }

}
