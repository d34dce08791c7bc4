/*
 * Lets the user multi-select contacts and sends them in one request that makes each an
 * administrator of an organization, then closes the screen with RESULT_OK.
 * actionMultiChooseContacts packs the attach list, the self-checkable flag and the organization id
 * into a bundle and opens NewContactsFragment for a result; the constructor and loadView read them
 * back. List checks and chip removals in PickResultBarView both go through mSelectedList, addView
 * and subViewByModel, so the list's check marks, the chips and the selection stay in step. The
 * bar's confirm button builds the commands from mSelectedList and sends them, and isRunning blocks
 * a second submission until a callback clears it.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.rest.CreateOrganizationSuperAdminsRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.view.PickResultBarView;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.admin.CreateOrganizationAdminCommand;
import com.taltevo.rest.acl.admin.CreateOrganizationAdminsCommand;
import com.taltevo.rest.address.ApartmentDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加管理员
 */
public class SuperAdminAddView extends ContactsView {
    public static final String TAG = "SuperAdminAddView";
    public static final String KEY_SELF_CHECKABLE = "self_checkable";
    public static final String KEY_ATTACH_LIST = "attach_list";
    public static final String EXTRA_CONTACTS = "extra_contacts";
    /**
     * Guards onConfirm against a second submission while a request is in flight. Reset by the
     * error, QUIT and complete callbacks, and when confirm finds no selection.
     */
    public boolean isRunning;
    public ContactWidget mContactWidget;
    public ContactsListCountFooter mContactsListCountFooter;
    public PickResultBarView mPickResultBarView;
    /**
     * Read once in the constructor, false when the bundle lacks the key, and passed to
     * ContactWidget in loadView.
     */
    public final boolean mSelfCheckable;
    /**
     * Decoded from the JSON string that actionMultiChooseContacts stores under KEY_ATTACH_LIST,
     * then handed to the widget with setAttachList.
     */
    public ArrayList<String> mAttachList;
    /**
     * Contacts picked so far, in pick order, which is also the order of the admin commands sent on
     * confirm. Membership is tested with contains and remove, so Contact.equals decides what
     * counts as the same contact.
     */
    public ArrayList<Contact> mSelectedList = new ArrayList<Contact>();
    /**
     * Default organization; loadView replaces it only with a positive organizationId from the
     * bundle.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public SuperAdminAddView(Fragment fragment, ContactsActionBar actionBar, Bundle bundle) {
        super(fragment, actionBar, bundle);

        // A missing key yields an empty string rather than null.
        String attachListString = bundle.getString(KEY_ATTACH_LIST, "");
        mAttachList = GsonHelper.newGson().fromJson(attachListString, new TypeToken<ArrayList<String>>(){}.getType());
        mSelfCheckable = bundle.getBoolean(KEY_SELF_CHECKABLE, false);
    }

    @Override
    public View loadView() {
        if(null != mBundle){
            // Zero, which the four-argument actionMultiChooseContacts sends, or a negative value
            // keeps the WorkbenchHelper default; for example 0 keeps it and 42 replaces it.
            long tempOrganizationId = mBundle.getLong("organizationId", 0);
            if(tempOrganizationId > 0){
                mOrganizationId = tempOrganizationId;
            }
        }
        mContactWidget = new ContactWidget(mActivity, ContactViewType.SUPER_ADMIN_ADD, mSelfCheckable);
        mContactWidget.setAttachList(mAttachList);
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);
        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());
        mContactWidget.setOnItemListener(this);
        
        // The layout has two slots: the contact list goes into container and the pick result bar
        // into frame_picker_view.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_contact_multi_choose, null);

        FrameLayout container = (FrameLayout) view.findViewById(R.id.container);
        container.addView(mContactWidget.getView());

        FrameLayout pickerContainer = (FrameLayout) view.findViewById(R.id.frame_picker_view);
        mPickResultBarView = new PickResultBarView(mActivity);
        mPickResultBarView.setComfirmBottonText("添加");
        mPickResultBarView.setComfirmBottonWidth(StaticUtils.dpToPixel(100));
        mPickResultBarView.setOnPickBarListener(new PickResultBarView.OnPickBarListener() {

            @Override
            public void onDelElement(Object model) {
                // Deleting a chip also drops the contact from the selection and unchecks it in the
                // list, so the next confirm leaves it out.
                mSelectedList.remove(model);
                subViewByModel(model);
            }

            @Override
            public void onConfirm() {
                // Check, lock, re-check: the first tap sets isRunning and goes on, and any tap
                // that finds it already true returns without sending.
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

                // With an empty selection nothing is sent and isRunning is cleared, so the button
                // works again once contacts are picked.
                if (mSelectedList == null || mSelectedList.size() == 0) {
                    isRunning = false;
                    return;
                }
                if (mSelectedList != null && mSelectedList.size() > 0) {

                    CreateOrganizationAdminsCommand command = new CreateOrganizationAdminsCommand();
                    command.setOrganizationId(mOrganizationId);
                    ArrayList<CreateOrganizationAdminCommand> commands = new ArrayList<>();
                    // Builds one CreateOrganizationAdminCommand for each non-null contact, with
                    // the phone as contact token and the display name as contact name. Null
                    // entries are skipped, so three selections with one null send two commands.
                    // The outer command and each inner command carry mOrganizationId.
                    for (Contact contact : mSelectedList) {
                        if(contact != null) {
                            CreateOrganizationAdminCommand createOrganizationAdminCommand = new CreateOrganizationAdminCommand();
                            createOrganizationAdminCommand.setOrganizationId(mOrganizationId);
                            createOrganizationAdminCommand.setContactToken(contact.getPhone());
                            createOrganizationAdminCommand.setContactName(contact.getDisplayName());

                            commands.add(createOrganizationAdminCommand);
                        }
                    }
                    command.setCommands(commands);

                    final RestRequestBase request = new CreateOrganizationSuperAdminsRequest(mActivity, command);
                    // The RUNNING state shows a progress message. Each failure path hides it,
                    // shows a failure toast and clears isRunning so the user can retry. Success
                    // closes the screen instead.
                    request.setRestCallback(new RestCallback() {
                        @Override
                        public boolean onRestError(RestRequestBase request, int i, String s) {
                            ((NewContactsFragment)mFragment).hideProgress();
                            ToastManager.show(mActivity, "添加失败");
                            isRunning = false;
                            return true;
                        }

                        @Override
                        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                            switch (restState) {
                                // QUIT is handled the same way as an error.
                                case QUIT:
                                    ((NewContactsFragment)mFragment).hideProgress();
                                    ToastManager.show(mActivity, "添加失败");
                                    isRunning = false;
                                    break;
                                case RUNNING:
                                    ((NewContactsFragment)mFragment).showProgress("添加中");
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

                            isRunning = false;
                            ((NewContactsFragment)mFragment).hideProgress();
                            // RESULT_OK tells the activity that opened this screen through
                            // FragmentLaunch.launchForResult that admins were added.
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();

                            return true;
                        }
                    });
                    RestRequestManager.addRequest(request.call(), this);

                }
            }
        });
        pickerContainer.addView(mPickResultBarView.getView());
        return view;
    }

    @Override
    public void updateContactViewType() {

    }

    @Override
    public void updateContactWidget(List<Contact> contacts) {

        // A null list is shown as empty, and the footer then shows the widget's own count.
        if (null == contacts) {
            contacts = new ArrayList<Contact>();
        }

        // A flat list hides the index bar, and the sectioned map overload below turns it back on.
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Each item of the shared contacts menu is blanked and disabled before the call goes on to
        // the base class, so none of its actions can be seen or tapped on this screen.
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
    public void onItemCheck(int i, Contact contact, boolean b) {
        // The check flag b is ignored and membership in mSelectedList decides. A tap on a picked
        // contact removes and unchecks it; a tap on any other contact adds it and shows it as a
        // chip.
        if (mSelectedList.contains(contact)) {
            mSelectedList.remove(contact);
            subViewByModel(contact);
        } else {
            mSelectedList.add(contact);
            addView(contact);
        }
    }

    @Override
    public void onItemLongClick(int i, long l, Contact contact) {
    }

    /**
     * 添加view到选择结果bar
     */
    public void addView(Object obj) {

        // A null pick adds nothing.
        if (obj == null) {
            return;
        }

        // Marks the contact as checked in the list before its chip is added.
        mContactWidget.checkContact((Contact) obj);

        // Defaults for an object of neither type: id 0, an empty avatar and the user icon.
        long id = 0;
        String avatar = "";
        int dftAvatarId = R.drawable.user_avatar_icon;

        if (obj instanceof ApartmentDTO) {
            id = ((ApartmentDTO) obj).getAddressId();
            dftAvatarId = R.drawable.default_avatar_family;
        } else if (obj instanceof Contact) {
            id = ((Contact) obj).getId();
            avatar = ((Contact) obj).getAvatar();
            dftAvatarId = R.drawable.user_avatar_icon;
        }

        // The chip's background color is chosen by id modulo the palette size; for example, with 8
        // colors id 19 picks index 3, and id 0 picks the first.
        int colorId = Constant.BACKGROUNDS[(int) (id % Constant.BACKGROUNDS.length)];

        mPickResultBarView.addElement(obj, avatar, colorId, dftAvatarId);
    }

    /**
     * 从选择结果bar移除,列表选中为取消选中状态
     */
    public void subViewByModel(Object model) {
        // Removes the chip and unchecks the contact; used both when the list is toggled and when a
        // chip is deleted.
        mPickResultBarView.delElement(model);
        mContactWidget.unCheckContact((Contact) model);
    }

    /**
     * 添加管理员
     */
    public static void actionMultiChooseContacts(Activity activity, int requestCode, List<String> attachList, boolean showSelf) {
        // Passes 0 as the organization id, so loadView keeps WorkbenchHelper's organization.
        actionMultiChooseContacts(activity, requestCode, attachList, showSelf, 0L);
    }

    public static void actionMultiChooseContacts(Activity activity, int requestCode, List<String> attachList, boolean showSelf, long organizationId) {
        Bundle args = NewContactsFragment.buildBundle(
                (byte) 0, false, null, null, null, ContactsType.SUPER_ADMIN_ADD);
        // Serialized to JSON here and parsed back in the constructor under the same key.
        args.putString(KEY_ATTACH_LIST, GsonHelper.toJson(attachList));
        args.putBoolean(KEY_SELF_CHECKABLE, showSelf);
        args.putBoolean("key_need_watermaster", false);
        // Read in loadView; only a positive value replaces the default.
        args.putLong("organizationId", organizationId);
        FragmentLaunch.launchForResult(activity, NewContactsFragment.class.getName(), args, requestCode);
    }
}
