/*
 * Shows a grid of contacts for a meeting or group, built from two lists (uneditable and editable)
 * that the caller passes as JSON strings in the launching intent. Tapping the adapter's add entry
 * opens ContactsMultiChooseActivity with the editable contacts' ids preselected, and any contacts
 * it returns are appended to the editable list and shown again. Leaving by back or the home button
 * serializes the adapter's current contact list to JSON and returns it with RESULT_OK. The
 * organization id comes from the intent, falling back to WorkbenchHelper.getOrgId() when absent or
 * not positive.
 */
package com.taltevo.android.contacts.groups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.GridView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.groups.adapter.ContactChooseInterimListAdapter;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 通讯录选择组织成员中间Activity
 */
public class ContactChooseInterimActivity extends BaseFragmentActivity {

    /**
     * Result extra key: the JSON of the adapter's contact list is returned under it by toBack.
     */
    public static final String KEY_CONTACT_LIST = "key_contact_list";

    public static String DISPLAY_NAME = "displayName";
    public static String CONTACT_UNEDIT_LIST = "contact_unedit_list";
    public static String CONTACT_EDIT_LIST = "contact_edit_list";

    public static int REQUEST_CODE_KEY_CONTACT_LIST  = 10001;

    public GridView mNsgvOAMeetingContacts;
    public ContactChooseInterimListAdapter chooseListAdapter;

    public List<Contact> unEditList = new ArrayList<>();
    public List<Contact> editList = new ArrayList<>();

    /**
     * Default only; initData uses it when the intent carries no organizationId extra.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();


    /**
     * Null or empty lists are left out of the intent, so the started activity keeps its empty
     * ArrayList defaults for them; displayName becomes the screen title.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, @NotNull String displayName,
                                               List<Contact> unEditList, List<Contact> editList, long organizationId){
        Intent intent = new Intent(activity, ContactChooseInterimActivity.class);
        intent.putExtra(DISPLAY_NAME, displayName);
        if (unEditList != null && !unEditList.isEmpty()){
            String uneditStr = GsonHelper.toJson(unEditList);
            intent.putExtra(CONTACT_UNEDIT_LIST, uneditStr);
        }
        if (editList != null && !editList.isEmpty()){
            String editStr = GsonHelper.toJson(editList);
            intent.putExtra(CONTACT_EDIT_LIST, editStr);
        }
        intent.putExtra("organizationId", organizationId);
        activity.startActivityForResult(intent, requestCode);
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_choose_interim);
        initialize();
    }



    /**
     * Order matters: initView creates chooseListAdapter, which initListener and initData both use.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mNsgvOAMeetingContacts = (GridView)findViewById(R.id.nsgv_oa_meeting_contacts);
        chooseListAdapter = new ContactChooseInterimListAdapter();
        mNsgvOAMeetingContacts.setAdapter(chooseListAdapter);
        setSupportHomeButtonFinish(false);
    }


    private void initData() {
        Intent intent = getIntent();
        String displayName = intent.getStringExtra(DISPLAY_NAME);
        String uneditStr = intent.getStringExtra(CONTACT_UNEDIT_LIST);
        String editStr = intent.getStringExtra(CONTACT_EDIT_LIST);
        // A missing extra keeps the current field value; a caller passing 0 or a negative id falls
        // through to the fallback below.
        mOrganizationId = intent.getLongExtra("organizationId", mOrganizationId);
        if (mOrganizationId <= 0) {
            mOrganizationId = WorkbenchHelper.getOrgId();
        }
        setTitle(displayName);
        if (!TextUtils.isEmpty(uneditStr)) {
            unEditList = GsonHelper.newGson().fromJson(uneditStr, new TypeToken<List<Contact>>() {}.getType());
        }
        if (!TextUtils.isEmpty(editStr)) {
            editList = GsonHelper.newGson().fromJson(editStr, new TypeToken<List<Contact>>() {}.getType());
        }
        chooseListAdapter.setContactList(unEditList, editList);
    }

    private void initListener() {
        chooseListAdapter.setOnAddContactsClickListener(new ContactChooseInterimListAdapter.OnAddContactsClickListener() {
            @Override
            public void onAddContactsClick() {
                ArrayList<String> selected = new ArrayList<>();
                // Refreshes editList from the adapter first, so the preselected ids and the later
                // addAll in onActivityResult work on what the grid currently holds.
                editList = chooseListAdapter.getContactList();
                for (Contact contact : editList) {
                    // Ids are sent as strings, e.g. contact id 42 becomes "42".
                    selected.add(String.valueOf(contact.getId()));
                }
                ContactsMultiChooseActivity.actionActivityForResult(ContactChooseInterimActivity.this,REQUEST_CODE_KEY_CONTACT_LIST, selected, ContactsMultiChooseActivity.Type.NORMAL.getCode(), true,(byte) 0, null, false, mOrganizationId);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For this request the result code is not checked; a null intent or empty JSON leaves both
        // lists unchanged.
        if (requestCode == REQUEST_CODE_KEY_CONTACT_LIST) {
            if (intent != null) {
                String contactsListStr = intent.getStringExtra("key_contact_choose_list");
                if (!TextUtils.isEmpty(contactsListStr)) {
                    // Appended contacts go after the existing editable ones, and the adapter is
                    // reloaded with both lists.
                    List<Contact> contacts = GsonHelper.newGson().fromJson(contactsListStr, new TypeToken<ArrayList<Contact>>(){}.getType());
                    editList.addAll(contacts);
                    chooseListAdapter.setContactList(unEditList, editList);
                }
            }
            // Returning here keeps this request code away from the superclass handler.
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; toBack finishes with RESULT_OK, so backing out still
        // returns the list.
        toBack();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()){
            // The home button returns the list the same way as the back key.
            case android.R.id.home:
                toBack();
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void toBack() {
        List<Contact> contacts = chooseListAdapter.getContactList();
        // The caller must parse this string back as a list of Contact.
        String contactsStr = GsonHelper.toJson(contacts);
        Intent intent = new Intent();
        intent.putExtra(KEY_CONTACT_LIST, contactsStr);
        setResult(RESULT_OK, intent);
        finish();
    }
}
