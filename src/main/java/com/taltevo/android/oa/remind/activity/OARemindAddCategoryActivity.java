package com.taltevo.android.oa.remind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.remind.rest.CreateOrUpdateRemindCategoryRequest;
import com.taltevo.android.oa.remind.rest.DeleteRemindCategoryRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.CreateOrUpdateRemindCategoryCommand;
import com.taltevo.rest.remind.DeleteRemindCategoryCommand;
import com.taltevo.rest.remind.ShareMemberDTO;

import java.util.List;

/**
 * Creates a remind category, or edits the one named by "remind_category_id": its name and
 * colour, keeping the members it is shared with. An edited category can be deleted unless
 * "remind_category_deny_delete" is set; a deletion returns its id as "remind_category_id".
 */
public class OARemindAddCategoryActivity extends BaseFragmentActivity implements RestCallback {

    private static final int REQUEST_SAVE = 1;
    private static final int REQUEST_DELETE = 2;

    public long mOrganizationId;
    public long mCategoryId;
    public String mColour;
    public List<ShareMemberDTO> mMembers;
    public EditText mEtName;
    public LinearLayout mLlColours;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_add_category);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mOrganizationId = extras.getLong("organizationId", 0L);
        mCategoryId = extras.getLong("remind_category_id", 0L);
        mMembers = GsonHelper.fromJson(extras.getString("remind_category_members"), new TypeToken<List<ShareMemberDTO>>() {}.getType());
        setTitle(getString(mCategoryId > 0 ? R.string.oa_remind_category_edit_title : R.string.oa_remind_category_add_title));

        mEtName = findViewById(R.id.et_oa_remind_category_name);
        mEtName.setText(extras.getString("remind_category_name", ""));
        mLlColours = findViewById(R.id.ll_oa_remind_category_colours);
        String[] colours = getResources().getStringArray(R.array.oa_remind_category_colours);
        mColour = extras.getString("remind_category_color", colours[0]);
        for (String colour : colours) {
            View swatch = getLayoutInflater().inflate(R.layout.item_oa_remind_category_colour, mLlColours, false);
            swatch.setBackgroundColor(Color.parseColor(colour));
            swatch.setTag(colour);
            swatch.setSelected(colour.equalsIgnoreCase(mColour));
            swatch.setOnClickListener(v -> selectColour((String) v.getTag()));
            mLlColours.addView(swatch);
        }

        findViewById(R.id.btn_oa_remind_category_save).setOnClickListener(v -> save());
        View delete = findViewById(R.id.btn_oa_remind_category_delete);
        boolean canDelete = mCategoryId > 0 && !extras.getBoolean("remind_category_deny_delete", false);
        delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> delete());
    }

    private void selectColour(String colour) {
        mColour = colour;
        for (int i = 0; i < mLlColours.getChildCount(); i++) {
            View swatch = mLlColours.getChildAt(i);
            swatch.setSelected(colour.equals(swatch.getTag()));
        }
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastManager.show(this, getString(R.string.oa_remind_category_name_hint));
            return;
        }
        CreateOrUpdateRemindCategoryCommand cmd = new CreateOrUpdateRemindCategoryCommand();
        cmd.setOwnerId(mOrganizationId);
        cmd.setId(mCategoryId > 0 ? mCategoryId : null);
        cmd.setName(name);
        cmd.setColour(mColour);
        cmd.setShareToMembers(mMembers);
        CreateOrUpdateRemindCategoryRequest request = new CreateOrUpdateRemindCategoryRequest(this, cmd);
        request.setId(REQUEST_SAVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void delete() {
        DeleteRemindCategoryCommand cmd = new DeleteRemindCategoryCommand();
        cmd.setOwnerId(mOrganizationId);
        cmd.setId(mCategoryId);
        DeleteRemindCategoryRequest request = new DeleteRemindCategoryRequest(this, cmd);
        request.setId(REQUEST_DELETE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REQUEST_DELETE) {
            Intent data = new Intent();
            data.putExtra("remind_category_id", mCategoryId);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_OK);
        }
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
