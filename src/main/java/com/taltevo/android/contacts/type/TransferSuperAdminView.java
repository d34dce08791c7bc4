/*
 * Shows a contact list for handing the organization's administrator role from its current holder
 * to one picked contact. actionClickChooseContacts packs the attach list and the organization id
 * into a bundle and opens NewContactsFragment for a result; the constructor and loadView read them
 * back. Checking a contact opens a bottom dialog, and only its confirm item sends a transfer
 * request that names mSceneContactV2DTO as the old holder and the picked contact as the new one.
 * isRunning blocks overlapping requests. A failure keeps the screen open for another try, and
 * success finishes it with RESULT_OK.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.rest.TransferOrganizationSuperAdminRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.admin.TransferOrganizationSuperAdminCommand;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转让管理员
 */
public class TransferSuperAdminView extends ContactsView {
    public static final String TAG = "TransferSuperAdminView";
    public static final String KEY_ATTACH_LIST = "attach_list";

    public static final String EXTRA_CONTACT = "extra_contact";
    /**
     * Set when a transfer request starts and cleared by the error, QUIT and complete callbacks; a
     * confirm that comes while it is true does nothing.
     */
    public boolean isRunning;
    public ContactWidget mContactWidget;
    public ContactsListCountFooter mContactsListCountFooter;

    /**
     * Default organization; loadView replaces it only with a positive organizationId from the
     * bundle.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public ArrayList<String> mAttachList;

    public TransferSuperAdminView(Fragment fragment, ContactsActionBar actionBar, Bundle bundle) {
        super(fragment, actionBar, bundle);

        String attachListString = bundle.getString(KEY_ATTACH_LIST, "");
        // Parsed from the JSON that actionClickChooseContacts stores under KEY_ATTACH_LIST; a
        // missing key yields an empty string, not null.
        mAttachList = GsonHelper.newGson().fromJson(attachListString, new TypeToken<ArrayList<String>>(){}.getType());
    }

    @Override
    public View loadView() {
        if(null != mBundle){
            // For example 0 keeps the WorkbenchHelper default, while 42 replaces it.
            long tempOrganizationId = mBundle.getLong("organizationId", 0);
            if(tempOrganizationId > 0){
                mOrganizationId = tempOrganizationId;
            }
        }
        mContactWidget = new ContactWidget(mActivity, ContactViewType.TRANSFER_SUPER_ADMIN);
        mContactWidget.setAttachList(mAttachList);
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);
        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());
        mContactWidget.setOnItemListener(this);

        // Unlike SuperAdminAddView there is no pick bar, so the list widget alone is the whole
        // view.
        return mContactWidget.getView();
    }

    @Override
    public void updateContactViewType() {

    }

    @Override
    public void updateContactWidget(List<Contact> contacts) {

        if (null == contacts) {
            contacts = new ArrayList<Contact>();
        }

        // A flat list hides the index bar, and the map overload shows it; in both cases the footer
        // is set from the widget's count after the data is set.
        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(contacts);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    public void updateContactWidget(Map<String, List<Contact>> contactsMap) {
        if (null == contactsMap) {
            contactsMap = new HashMap<String, List<Contact>>();
        }

        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(contactsMap);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Each item of the shared contacts menu is blanked and disabled before the call goes on to
        // the base class, so this screen shows no menu actions.
        inflater.inflate(R.menu.menu_contacts_view, menu);
        int num = menu.size();
        for (int i = 0; i < num; i++) {
            MenuItem menuItem = menu.getItem(i);
            menuItem.setTitle("");
            menuItem.setIcon(null);
            menuItem.setEnabled(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onItemClick(int i, long l, Contact contact) {
    }

    @Override
    public void onItemCheck(int i, final Contact contact, boolean b) {
        // The check flag b is ignored: every check opens the confirm dialog, and nothing stays
        // selected here.
        String transferTip = "移交后,你将失去管理权限";
        String confirm = "移交";
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        // One item holds the warning text and one the confirm word; the click handler below acts
        // only when getId() is 1, so tapping the warning does nothing.
        items.add(new BottomDialogItem(0, transferTip, 2));
        items.add(new BottomDialogItem(1, confirm, 1));
        new BottomDialog(mActivity, items, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem dialogItem) {
                if(dialogItem.getId() == 1) {
                    // Check, lock, re-check: the first confirm sets isRunning and goes on, and
                    // later confirms return while a request is still pending.
                    if(!isRunning){
                        synchronized(this){
                            if(!isRunning){
                                isRunning = true;
                            }else {
                                return;
                            }
                        }
                    }else {
                        return ;
                    }

                    TransferOrganizationSuperAdminCommand command = new TransferOrganizationSuperAdminCommand();
                    command.setOrganizationId(mOrganizationId);
                    // The old holder comes from mSceneContactV2DTO, inherited from ContactsView.
                    // The new holder is given by the picked contact's phone and display name.
                    command.setOriginalContactToken(mSceneContactV2DTO.getContactToken());
                    command.setOriginalContactName(mSceneContactV2DTO.getContactName());
                    command.setNewContactToken(contact.getPhone());
                    command.setNewContactName(contact.getDisplayName());

                    final RestRequestBase request = new TransferOrganizationSuperAdminRequest(mActivity, command);
                    // The RUNNING state shows a progress message. An error or QUIT hides it, shows
                    // a failure toast and clears isRunning, so another contact can be tried.
                    request.setRestCallback(new RestCallback() {
                        @Override
                        public boolean onRestError(RestRequestBase request, int i, String s) {
                            ((NewContactsFragment)mFragment).hideProgress();
                            ToastManager.show(mActivity, "移交失败");
                            isRunning = false;
                            return true;
                        }

                        @Override
                        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                            switch (restState) {
                                case QUIT:
                                    ((NewContactsFragment)mFragment).hideProgress();
                                    ToastManager.show(mActivity, "移交失败");
                                    isRunning = false;
                                    break;
                                case RUNNING:
                                    ((NewContactsFragment)mFragment).showProgress("移交中");
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                            ((NewContactsFragment)mFragment).hideProgress();
                            // On success the result is set to RESULT_OK for the caller of
                            // launchForResult, and the screen finishes.
                            ToastManager.show(mActivity, "移交成功");
                            mActivity.setResult(Activity.RESULT_OK);
                            isRunning = false;
                            mActivity.finish();
                            return true;
                        }
                    });
                    RestRequestManager.addRequest(request.call(), this);
                }
            }
        }).show();
    }

    @Override
    public void onItemLongClick(int i, long l, Contact contact) {
    }

    public static void actionClickChooseContacts(Activity activity, List<String> attachList, int requestCode, long mCurrentOrganizationId) {
        Bundle args = NewContactsFragment.buildBundle(
                (byte) 0, false, null, null, null, ContactsType.TRANSFER_SUPER_ADMIN);
        args.putString(KEY_ATTACH_LIST, GsonHelper.toJson(attachList));
        args.putBoolean("key_need_watermaster", false);// 不需要显示水印
        // Read in loadView; zero or a negative value keeps WorkbenchHelper's organization.
        args.putLong("organizationId", mCurrentOrganizationId);

        FragmentLaunch.launchForResult(activity, NewContactsFragment.class.getName(), args, requestCode);
    }

}
