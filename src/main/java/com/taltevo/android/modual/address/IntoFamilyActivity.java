/*
 * Shows a family's name, member count and avatar, and lets the user ask to join it. Callers start
 * it through actionActivity with a family id and optional JSON, which parseArgument reads back in
 * onCreate. With JSON, initView renders the parsed AddressModel at once and disables the button;
 * without it, getFamilyInfo fetches the family and the button sends a join request. A UiProgress
 * wraps the content and switches between loading, empty, error and network states, and its retry
 * callbacks refetch only when no JSON was given. A successful join opens AddressOpenHelper's
 * screen and finishes this one.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.rest.JoinFamilyRequest;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.family.GetRequest;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.family.GetFamilyCommand;
import com.taltevo.rest.family.GetRestResponse;
import com.taltevo.rest.family.JoinFamilyCommand;

public class IntoFamilyActivity extends BaseFragmentActivity {
    public static final String TAG = IntoFamilyActivity.class.getSimpleName();

    /**
     * Extra keys shared by actionActivity (writer) and parseArgument (reader); renaming one side
     * breaks the other.
     */
    public static final String KEY_FAMILY_ID = "family_id";
    public static final String KEY_DATA_JSON = "data_json";

    /**
     * Stays 0 when the extra is missing, and getFamilyInfo sends no request for 0.
     */
    public long mFamilyId;
    /**
     * Null selects fetch-and-join mode; non-null selects the read-only mode built from this JSON.
     */
    public String mDataJson;
    public TextView mTvName;
    public CircleImageView mAvatar;
    public TextView mTvCount;
    public Button mConfirmBtn;
    public LinearLayout mContainerContent;

    public FrameLayout mContainer;
    public UiProgress mUiProgress;

    /**
     * Passing null for dataJson makes the screen load the family by id and offer the join button.
     */
    public static void actionActivity(Context context, long familyId, String dataJson) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_FAMILY_ID, familyId);
        bundle.putString(KEY_DATA_JSON, dataJson);
        Intent i = new Intent();
        i.setClass(context, IntoFamilyActivity.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_into_falimy);
        setTitle("加入公寓");

        // Order matters: initView branches on mDataJson, so parseArgument must run first, and
        // getFamilyInfo needs the views and mUiProgress that initView creates.
        parseArgument();
        initView();
        if (mDataJson == null) {
            getFamilyInfo(mFamilyId);
        }
    }

    private void parseArgument() {
        Intent intent = getIntent();
        mFamilyId = intent.getLongExtra(KEY_FAMILY_ID, 0L);
        mDataJson = intent.getStringExtra(KEY_DATA_JSON);
    }

    private void initView() {

        mContainer = (FrameLayout)findViewById(R.id.container);
        mContainerContent = (LinearLayout) findViewById(R.id.activity_into_falimy);
        // Each retry hook returns early when JSON was supplied, since that mode never loads
        // anything.
        mUiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                if (mDataJson != null) {
                    return;
                }
                getFamilyInfo(mFamilyId);
            }

            @Override
            public void todoAfterError() {
                if (mDataJson != null) {
                    return;
                }
                getFamilyInfo(mFamilyId);
            }

            @Override
            public void todoAfterNetworkBlocked() {
                if (mDataJson != null) {
                    return;
                }
                getFamilyInfo(mFamilyId);
            }
        });
        mUiProgress.attach(mContainer, mContainerContent);
        // The loading state is shown first; the JSON branch below replaces it immediately,
        // otherwise the request callbacks do.
        mUiProgress.loading();

        mTvName = (TextView) findViewById(R.id.tv_name);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mTvCount = (TextView) findViewById(R.id.tv_member_count);
        // The view is cast to SubmitButton but held through the plain Button type.
        mConfirmBtn = (SubmitButton) findViewById(R.id.btn_confirm);

        // Already joined: show the passed-in address data instead of loading it
        if (mDataJson != null) {
            mUiProgress.loadingSuccess();
            mConfirmBtn.setText("已加入该公寓");
            mConfirmBtn.setEnabled(false);
            // The parse result is null-checked, so unreadable JSON leaves the fields as the layout
            // defines them while the button stays disabled.
            AddressModel addressModel = GsonHelper.fromJson(mDataJson, AddressModel.class);
            if(addressModel != null) {
                mTvName.setText(addressModel.getName() == null ? " " :addressModel.getName());
                // This mode takes no count from the model and always shows zero.
                mTvCount.setText("0人");
                if (addressModel.getAvatarUrl() != null) {
                    RequestManager.applyPortrait(mAvatar, addressModel.getAvatarUrl());
                }
            }
        } else {
            mConfirmBtn.setText("申请加入公寓");
            mConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinFamily(mFamilyId);
                }
            });
        }
    }

    private void getFamilyInfo(long familyId) {
        // With id 0 no request is sent, so the screen stays in the loading state set by initView.
        if (0 != familyId) {
            mUiProgress.loading();
            GetFamilyCommand cmd = new GetFamilyCommand();
            cmd.setId(familyId);
            RestRequestBase request = new GetRequest(this, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    GetRestResponse resp = (GetRestResponse) response;
                    // A null response shows the empty state, whose retry hook calls this method
                    // again.
                    if (resp == null ) {
                        mUiProgress.loadingSuccessButEmpty();
                        return false;
                    }
                    FamilyDTO dto = resp.getResponse();
                    // Success is shown even when the DTO is null; the text fields are then left
                    // untouched.
                    mUiProgress.loadingSuccess();
                    if(dto != null) {
                        mTvName.setText(dto.getCommunityName() == null ? " " : dto.getCommunityName());
                        // A null count becomes 0, so null gives "0人" and 5 gives "5人".
                        mTvCount.setText((dto.getMemberCount() == null ? 0 : dto.getMemberCount()) + "人");
                        if (dto.getAvatarUrl() != null) {
                            RequestManager.applyPortrait(mAvatar, dto.getAvatarUrl());
                        }
                    }

                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                    // Shows the error state, whose retry hook calls this method again.
                    mUiProgress.apiError();
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                    switch (state) {
                        case DONE:
                            hideProgress();
                            break;
                        case QUIT:
                            // QUIT is split by connectivity: no connection shows networkNo,
                            // otherwise networkblocked, whose retry hook refetches.
                            if (!TaltevoApp.getNetHelper().isConnected()){
                                mUiProgress.networkNo();
                            }else {
                                mUiProgress.networkblocked();
                            }
                            break;
                    }
                }
            });
            executeRequest(request.call());
        }
    }

    private void joinFamily(long familyId) {
        // A modal progress covers the join; the complete, error and QUIT paths each hide it again.
        showProgress("正在操作...");
        JoinFamilyCommand cmd = new JoinFamilyCommand();
        cmd.setId(familyId);
        RestRequestBase request = new JoinFamilyRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                hideProgress();
                // Opens the address screen, then finishes this activity so going back does not
                // return to the join form.
                AddressOpenHelper.actionActivity(IntoFamilyActivity.this);
                finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only QUIT is handled here; other states leave the progress to the complete and
                // error callbacks.
                if (state == RestRequestBase.RestState.QUIT) {
                    hideProgress();
                }
            }
        });
        // call() builds the request and executeRequest queues it; the result arrives in the
        // callback above.
        executeRequest(request.call());
    }
}
