/*
 * Reads the category and its members from intent extras, with the members as JSON. It turns the
 * members into Contact objects and builds the colour swatches and the member grid. Save sends a
 * create-or-update command with name, colour and members, and delete sends a delete command. Both
 * requests use this activity as their callback and are told apart by request id. On success the
 * activity sets RESULT_OK and finishes; the contact picker's result replaces the member list in
 * place.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.remind.adapter.OARemindContactChooseListAdapter;
import com.taltevo.android.oa.remind.rest.CreateOrUpdateRemindCategoryRequest;
import com.taltevo.android.oa.remind.rest.DeleteRemindCategoryRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.remind.CreateOrUpdateRemindCategoryCommand;
import com.taltevo.rest.remind.DeleteRemindCategoryCommand;
import com.taltevo.rest.remind.ShareMemberDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a remind category, or edits the one named by "remind_category_id": its name, colour and
 * the colleagues its reminds are shared with. An edited category can be deleted unless
 * "remind_category_deny_delete" is set; a deletion returns its id as "remind_category_id".
 */
public class OARemindAddCategoryActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Ids set on each request and read back in onRestComplete to choose which result to return.
     */
    private static final int REQUEST_SAVE = 1;
    private static final int REQUEST_DELETE = 2;
    /**
     * Request code of the contact picker; onActivityResult handles only this code itself.
     */
    private static final int REQUEST_CODE_CONTACTS = 10;

    public long mOrganizationId;
    /**
     * 0 means a new category, and any positive id means editing. This decides the title, the
     * delete button and the id sent on save.
     */
    public long mCategoryId;
    /**
     * The colour that gets saved. It starts as the passed colour, or the first colour in the
     * array.
     */
    public String mColour;
    /**
     * This same list object is given to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    public List<Contact> mContacts = new ArrayList<>();
    public OARemindContactChooseListAdapter mContactChooseListAdapter;
    public EditText mEtName;
    public LinearLayout mLlColours;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_add_category);
        // An empty Bundle stands in when there are no extras, so the reads below fall back to
        // their defaults.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mOrganizationId = extras.getLong("organizationId", 0L);
        mCategoryId = extras.getLong("remind_category_id", 0L);
        List<ShareMemberDTO> members = GsonHelper.fromJson(extras.getString("remind_category_members"), new TypeToken<List<ShareMemberDTO>>() {}.getType());
        if (members != null) {
            for (ShareMemberDTO member : members) {
                Contact contact = new Contact();
                // Only the id and name are copied; the full member DTOs are rebuilt from these
                // when saving.
                contact.setUserId(member.getSourceId());
                contact.setDisplayName(member.getSourceName());
                mContacts.add(contact);
            }
        }
        setTitle(getString(mCategoryId > 0 ? R.string.oa_remind_category_edit_title : R.string.oa_remind_category_add_title));

        mEtName = findViewById(R.id.et_oa_remind_category_name);
        mEtName.setText(extras.getString("remind_category_name", ""));
        mLlColours = findViewById(R.id.ll_oa_remind_category_colours);
        String[] colours = getResources().getStringArray(R.array.oa_remind_category_colours);
        // The first colour is used when the extra is missing or null.
        mColour = extras.getString("remind_category_color", colours[0]);
        for (String colour : colours) {
            View swatch = getLayoutInflater().inflate(R.layout.item_oa_remind_category_colour, mLlColours, false);
            // Color.parseColor throws on a string it cannot read, so every array entry must be a
            // colour string it accepts.
            swatch.setBackgroundColor(Color.parseColor(colour));
            // The tag carries the colour string so the click handler and selectColour can read it
            // back.
            swatch.setTag(colour);
            // The match ignores case here, so a passed colour in different case still marks its
            // swatch, while selectColour compares exactly.
            swatch.setSelected(colour.equalsIgnoreCase(mColour));
            swatch.setOnClickListener(v -> selectColour((String) v.getTag()));
            mLlColours.addView(swatch);
        }

        mContactChooseListAdapter = new OARemindContactChooseListAdapter();
        mContactChooseListAdapter.setContactList(mContacts);
        // The picker gets a copy of the current contacts; mContacts itself changes only in
        // onActivityResult.
        mContactChooseListAdapter.setOnAddContactsClickListener(() -> ContactsMultiChooseActivity.actionActivityForResult(this, REQUEST_CODE_CONTACTS,
                null, ContactsMultiChooseActivity.Type.NORMAL.getCode(), true, (byte) 1, new ArrayList<>(mContacts), false, mOrganizationId));
        ((GridView) findViewById(R.id.gv_oa_remind_category_members)).setAdapter(mContactChooseListAdapter);

        findViewById(R.id.btn_oa_remind_category_save).setOnClickListener(v -> save());
        View delete = findViewById(R.id.btn_oa_remind_category_delete);
        // Delete is offered only for an existing category whose caller did not forbid it.
        boolean canDelete = mCategoryId > 0 && !extras.getBoolean("remind_category_deny_delete", false);
        delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> delete());
    }

    private void selectColour(String colour) {
        mColour = colour;
        // Afterwards, only swatches whose tag equals colour are selected.
        for (int i = 0; i < mLlColours.getChildCount(); i++) {
            View swatch = mLlColours.getChildAt(i);
            swatch.setSelected(colour.equals(swatch.getTag()));
        }
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        // Because the text was trimmed first, a name of only spaces is rejected too.
        if (TextUtils.isEmpty(name)) {
            ToastManager.show(this, getString(R.string.oa_remind_category_name_hint));
            return;
        }
        CreateOrUpdateRemindCategoryCommand cmd = new CreateOrUpdateRemindCategoryCommand();
        cmd.setOwnerId(mOrganizationId);
        // A null id asks for a new category; a positive id updates that category.
        cmd.setId(mCategoryId > 0 ? mCategoryId : null);
        cmd.setName(name);
        cmd.setColour(mColour);
        List<ShareMemberDTO> members = new ArrayList<>();
        for (Contact contact : mContacts) {
            ShareMemberDTO member = new ShareMemberDTO();
            member.setSourceId(contact.getUserId());
            // Every member is sent with the USER entity type.
            member.setSourceType(EntityType.USER.getCode());
            member.setSourceName(contact.getDisplayName());
            members.add(member);
        }
        cmd.setShareToMembers(members);
        CreateOrUpdateRemindCategoryRequest request = new CreateOrUpdateRemindCategoryRequest(this, cmd);
        // Read back in onRestComplete to tell a save from a delete.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the contact picker that carries data is handled here; anything
        // else goes to the base class.
        if (requestCode == REQUEST_CODE_CONTACTS && resultCode == RESULT_OK && data != null) {
            List<Contact> contacts = GsonHelper.fromJson(data.getStringExtra(ContactsMultiChooseActivity.KEY_CONTACT_CHOOSE_LIST), new TypeToken<List<Contact>>() {}.getType());
            // The picker's list replaces the members completely, so contacts unchecked in the
            // picker are dropped. A null parse leaves the list empty.
            mContacts.clear();
            if (contacts != null) {
                mContacts.addAll(contacts);
            }
            // The adapter was given this same list in onCreate, so notifying it is enough to
            // redraw.
            mContactChooseListAdapter.notifyDataSetChanged();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only a deletion returns the id, so the caller can drop that category; a save returns no
        // data.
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
        // Nothing is done on error here, so the screen stays open and the inputs are kept.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress indicator follows the request state: shown on RUNNING, hidden on QUIT.
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
