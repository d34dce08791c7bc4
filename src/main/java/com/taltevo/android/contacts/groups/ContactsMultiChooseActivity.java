/*
 * Runs a contact picker screen that hosts a contact-list fragment above a bar of picked items and
 * hands the final selection back to the caller as an activity result. Callers launch it through
 * the static overloads, which hide the keyboard, pack the options into intent extras and start the
 * screen. onCreate reads those extras, seeds the pick bar with any preselected items and then adds
 * the fragment, which reads its settings back through the public getters. The picked list is one
 * shared list: the fragment and the pick bar add to or remove from it, and listeners are told
 * about removals from the bar. Confirming either returns the selection split into apartment and
 * contact JSON lists, or, in share mode, asks the user first and returns share targets.
 */
package com.taltevo.android.contacts.groups;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.ContactsMultiChooseFragment;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.view.PickResultBarView;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.ui.user.SceneType;

import java.util.ArrayList;
import java.util.List;

public class ContactsMultiChooseActivity extends BaseFragmentActivity {

    public static final String TAG = ContactsMultiChooseActivity.class.getSimpleName();

    /**
     * Intent extra and result bundle keys. Launchers and parseArgument must use the same constant
     * for each value, and the two *_CHOOSE_LIST result keys are what the caller reads back.
     */
    public static final String KEY_CHOOSE_LIST = "key_choose_list";
    public static final String KEY_ATTACH_LIST = "key_attach_list";
    public static final String KEY_ACTIONBAR_TITLE = "key_actionbar_title";
    public static final String KEY_CHOOSE_MODE = "key_choose_mode";
    public static final String KEY_SELF_CHECKABLE = "key_self_checkable";
    public static final String KEY_CAN_CHOOSES_SIGNUP = "key_can_choose_signup";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_IS_SIGNED_UP = "key_is_signed_up";
    public static final String KEY_ORGANIZATION = "key_organization";
    public static final String KEY_APARTMENT_CHOOSE_LIST = "key_apartment_choose_list";
    public static final String KEY_CONTACT_CHOOSE_LIST = "key_contact_choose_list";
    public ObservableScrollView mSvContainer;
    public FrameLayout mNeContainerView;

    /**
     * Starts as MULTI and is replaced in parseArgument. In SINGLE the pick bar is hidden, addView
     * adds nothing, and confirming goes through the menu.
     */
    public ChooseMode mChooseMode = ChooseMode.MULTI;
    public PickResultBarView mPickResultBarView;
    /**
     * The current selection. getAddedMemberList hands out this same list, so changes made by the
     * fragment show up here without copying. It is read as a list of plain objects and may hold
     * ApartmentDTO items as well as contacts.
     */
    public ArrayList<Contact> mAddedMemberList = new ArrayList<>();
    public ArrayList<String> mAttachMemberIds = new ArrayList<>();
    public ContactsMultiChooseFragment fragmentContacts;
    public boolean mSelfCheckable = false;
    public String mActionBarTitle;
    /**
     * Listeners told when an item is removed from the pick bar, so they can undo the matching
     * selection on their side.
     */
    public ArrayList<ContainerListener> mOnContactsContainerListener = new ArrayList<>();
    public boolean mCanChooseSignup;
    public Type mType;
    public byte mIsSignedup;
    public long mOrganizationId;

    public enum ChooseMode {
        SINGLE(1), MULTI(2);

        public int code;

        private ChooseMode(int code) {
            this.code = code;
        }

        /**
         * Unknown codes fall back to MULTI. For example, fromCode(7) finds no match and returns
         * MULTI.
         */
        public static ChooseMode fromCode(int code) {
            for (ChooseMode mode : ChooseMode.values()) {
                if (mode.getCode() == code) {
                    return mode;
                }
            }

            return MULTI;
        }

        public int getCode() {
            return code;
        }
    }

    public enum Type {
        NORMAL(0), SHARE(1);

        public int code;

        private Type(int code) {
            this.code = code;
        }

        /**
         * Unknown codes fall back to NORMAL, the same way ChooseMode.fromCode falls back to MULTI.
         */
        public static Type fromCode(int code) {
            for (Type type : Type.values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }

            return NORMAL;
        }

        public int getCode() {
            return code;
        }
    }

    public interface ContainerListener {
        public void onContainerItemClick(Object model);
    }

    /**
     * Fragment-based launch chain. Each shorter overload fills in defaults: empty title, MULTI
     * mode, selfCheckable false, null attach list, organization 0.
     */
    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        actionActivityForResult(fragment, "", requestCode, ChooseMode.MULTI.getCode(), false);
    }

    public static void actionActivityForResult(Fragment fragment, String actionTitle, int requestCode, int ChooseMode, boolean selfCheckable) {
        actionActivityForResult(fragment, actionTitle, requestCode, ChooseMode, selfCheckable, null);
    }

    public static void actionActivityForResult(final Fragment fragment, final String actionTitle, final int requestCode, final int ChooseMode, final boolean selfCheckable, final ArrayList<String> attachMemberIds) {
        actionActivityForResult(fragment, actionTitle, requestCode, ChooseMode, selfCheckable, attachMemberIds, 0);
    }

    public static void actionActivityForResult(final Fragment fragment, final String actionTitle, final int requestCode, final int ChooseMode, final boolean selfCheckable, final ArrayList<String> attachMemberIds, final long organizationId) {
        // Uses the fragment's host activity to hide the keyboard and to post the launch. The
        // result still comes back through fragment.startActivityForResult.
        final Activity activity = fragment.getActivity();
        hideSoftInput(activity);

        //在软键盘隐藏之后再启动页面
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(activity, ContactsMultiChooseActivity.class);
                // The attach list may be null here, and no choose list is sent. parseArgument
                // copies the attach list only when it is present and substitutes an empty choose
                // list.
                intent.putStringArrayListExtra(KEY_ATTACH_LIST, attachMemberIds);
                // An empty or null title is left out, so getActionBarTitle returns null for it.
                if (!TextUtils.isEmpty(actionTitle)) {
                    intent.putExtra(KEY_ACTIONBAR_TITLE, actionTitle);
                }
                intent.putExtra(KEY_CHOOSE_MODE, ChooseMode);
                intent.putExtra(KEY_SELF_CHECKABLE, selfCheckable);
                intent.putExtra("organizationId", organizationId);
                fragment.startActivityForResult(intent, requestCode);
            }
        });
    }

    public static void actionActivityForResult(final Fragment fragment, int requestCode, ArrayList<String> attachMemberIds) {
        actionActivityForResult(fragment, "", requestCode, ChooseMode.MULTI.getCode(), false, attachMemberIds);
    }

    /**
     * Activity-based launch chain. The defaults it fills in are type 0, canChooseUnsignup true,
     * isSignedUp 1, no preselected list, canChooseSameUser false, organization 0 and MULTI mode.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds) {
        actionActivityForResult(activity, requestCode, attachMemberIds, 0);
    }

    /**
     * @param activity
     * @param requestCode
     * @param attachMemberIds
     * @param type            0表示普通的选人   1表示分享给某人
     */
    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds, int type) {
        actionActivityForResult(activity, requestCode, attachMemberIds, type, true);
    }

    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds, int type, boolean canChooseUnsignup) {
        actionActivityForResult(activity, requestCode, attachMemberIds, type, canChooseUnsignup, (byte) 1);
    }

    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds, int type, boolean canChooseUnsignup, byte isSignedUp) {
        actionActivityForResult(activity, requestCode, attachMemberIds, type, canChooseUnsignup, isSignedUp, null);
    }

    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds, int type, boolean canChooseUnsignup, byte isSignedUp, ArrayList<Contact> chooseList) {
        actionActivityForResult(activity, requestCode, attachMemberIds, type, canChooseUnsignup, isSignedUp, chooseList, false);
    }

    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds, int type, boolean canChooseUnsignup, byte isSignedUp, ArrayList<Contact> chooseList, boolean canChooseSameUser) {
        actionActivityForResult(activity, requestCode, attachMemberIds, type, canChooseUnsignup, isSignedUp, chooseList, canChooseSameUser, 0);
    }

    public static void actionActivityForResult(Activity activity, int requestCode, ArrayList<String> attachMemberIds, int type, boolean canChooseUnsignup, byte isSignedUp, ArrayList<Contact> chooseList, boolean canChooseSameUser, long organizationId) {
        actionActivityForResult(activity, requestCode, attachMemberIds, type, ChooseMode.MULTI.getCode(), canChooseUnsignup, isSignedUp, chooseList, canChooseSameUser,organizationId);
    }

    /**
     * The parameters are final because the posted Runnable captures them and reads them later,
     * when it runs.
     */
    public static void actionActivityForResult(final Activity activity, final int requestCode, final ArrayList<String> attachMemberIds, final int type, final int modeCode, final boolean canChooseUnsignup, final byte isSignedUp, final ArrayList<Contact> chooseList, final boolean canChooseSameUser, final long organizationId) {
        hideSoftInput(activity);

        //在软键盘隐藏之后再启动页面
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(activity, ContactsMultiChooseActivity.class);
                // Null lists are replaced with empty ones, so the receiving side always finds both
                // list extras.
                intent.putStringArrayListExtra(KEY_ATTACH_LIST, (attachMemberIds == null) ? new ArrayList<String>() : attachMemberIds);
                intent.putExtra(KEY_CHOOSE_LIST, (chooseList == null) ? new ArrayList<Contact>() : chooseList);
                // The signup extra carries canChooseSameUser, and the self-checkable extra carries
                // canChooseUnsignup.
                intent.putExtra(KEY_CAN_CHOOSES_SIGNUP, canChooseSameUser);
                intent.putExtra(KEY_CHOOSE_MODE, modeCode);
                intent.putExtra(KEY_SELF_CHECKABLE, canChooseUnsignup);
                intent.putExtra(KEY_TYPE, type);
                intent.putExtra(KEY_IS_SIGNED_UP, isSignedUp);
                intent.putExtra("organizationId", organizationId);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * Uses the decor view's window token, so it works whichever view currently holds focus. It
     * does nothing if the input service is unavailable.
     */
    public static void hideSoftInput(Activity activity) {
        // hide keyboard
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // parseArgument must run before initViews, because initViews branches on mChooseMode and
        // adds chips from mAddedMemberList.
        setContentView(R.layout.activity_contacts_multi_choose);

        // paramter
        parseArgument();

        // view
        initViews();
        initListener();

        /**
         * Instantiate a new fragment.
         */
        fragmentContacts = (ContactsMultiChooseFragment)Fragment.instantiate(this, ContactsMultiChooseFragment.class.getName());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.container, fragmentContacts, ContactsMultiChooseFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to handle back. The activity closes only when there
        // is no fragment or the fragment returns false.
        if (null == fragmentContacts || (null != fragmentContacts && !fragmentContacts.onBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Only SINGLE mode replaces the menu with a confirm item, since the pick bar's confirm
        // button is hidden in that mode.
        if (mChooseMode == ChooseMode.SINGLE) {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_confirm, menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The confirm item bypasses the share dialog and always takes the normal return path.
        // Other items go to the fragment, which is set in onCreate.
        if (item.getItemId() == R.id.menu_confirm) {
            confirmAdd();
            return true;
        }
        if (fragmentContacts.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void parseArgument() {
        Intent intent = getIntent();
        mActionBarTitle = intent.getStringExtra(KEY_ACTIONBAR_TITLE);
        mChooseMode = ChooseMode.fromCode(intent.getIntExtra(KEY_CHOOSE_MODE, ChooseMode.MULTI.getCode()));
        // Defaults to true when the extra is missing, while the fragment-based launcher always
        // sends an explicit value.
        mSelfCheckable = intent.getBooleanExtra(KEY_SELF_CHECKABLE, true);

        if (intent.getStringArrayListExtra(KEY_ATTACH_LIST) != null) {
            mAttachMemberIds.addAll(intent.getStringArrayListExtra(KEY_ATTACH_LIST));
        }

        // The extra is cast with a raw type. If it is missing, the next line swaps in an empty
        // list so later code never sees null.
        mAddedMemberList = (ArrayList) intent.getSerializableExtra(KEY_CHOOSE_LIST);
        mAddedMemberList = (mAddedMemberList == null) ? new ArrayList<Contact>() : mAddedMemberList;

        mCanChooseSignup = intent.getBooleanExtra(KEY_CAN_CHOOSES_SIGNUP, false);
        mType = Type.fromCode(intent.getIntExtra(KEY_TYPE, 0));

        // The byte defaults to 0 here, while the activity launchers default to 1 and the fragment
        // launcher never sends it.
        mIsSignedup = intent.getByteExtra(KEY_IS_SIGNED_UP, (byte)0);
        mOrganizationId = intent.getLongExtra("organizationId",0);
    }

    private void initViews() {
        mNeContainerView = (FrameLayout) findViewById(R.id.ne_choosen_container_layout);
        mSvContainer = (ObservableScrollView) findViewById(R.id.sv_container);

        mPickResultBarView = new PickResultBarView(this);
        mPickResultBarView.setOnPickBarListener(mOnPickBarListener);
        // The bar's view goes into the fixed container, and chips added later appear inside it.
        mNeContainerView.addView(mPickResultBarView.getView());

        if (mChooseMode == ChooseMode.SINGLE) {
            mPickResultBarView.hide();
        }

        //联系人，选择器
        if (mAddedMemberList != null) {
            for (Contact member : mAddedMemberList) {
                addView(member);
            }
        }
    }

    private void initListener() {
        // Any scroll of the container hides the keyboard.
        mSvContainer.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int offsetX, int offsetY) {
                hideSoftInput(ContactsMultiChooseActivity.this);
            }
        });
    }

    public PickResultBarView.OnPickBarListener mOnPickBarListener = new PickResultBarView.OnPickBarListener() {
        @Override
        public void onConfirm() {
            // NORMAL returns straight away. SHARE builds a short summary and waits for the user to
            // agree in a dialog.
            switch (mType) {
                case NORMAL:
                    confirmAdd();
                    break;
                case SHARE:
                    StringBuffer sb = new StringBuffer();
                    int size = mAddedMemberList.size();
                    int num = 0;
                    // Nulls are skipped, and names stop after the third counted item. For 5
                    // contacts A to E: A and B each get a separator, C does not (num is not below
                    // 3), D breaks the loop, and the count suffix is then added with "5". For 2
                    // contacts the message is just A、B.
                    for (Object object : mAddedMemberList) {
                        if (object == null) {
                            continue;
                        }
                        //分享时最多显示3个名称
                        num++;
                        if (num > 3) {
                            break;
                        }

                        if (object instanceof ApartmentDTO) {
                            sb.append(((ApartmentDTO) object).getApartmentName());
                        } else if (object instanceof Contact) {
                            sb.append(((Contact) object).getDisplayName());
                        }
                        if (num < size && num < 3) {
                            sb.append("、");
                        }
                    }

                    //总人数大于3人时,显示总人数
                    if (size > 3) {
                        sb.append(String.format(getString(R.string.contacts_share_user_num),String.valueOf(size)));
                    }

                    String content = sb.toString();
                    new AlertDialog.Builder(ContactsMultiChooseActivity.this).setTitle(R.string.contacts_send_to)
                            .setMessage(content)
                            .setNegativeButton(R.string.button_cancel, null).setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            confirmShare();
                        }
                    }).show();
                    break;
            }
        }

        @Override
        public void onDelElement(Object model) {
            // The item is removed from the shared list before listeners run, so they already see
            // the updated selection.
            mAddedMemberList.remove(model);
            if (mOnContactsContainerListener != null) {
                for (ContainerListener listener : mOnContactsContainerListener) {
                    listener.onContainerItemClick(model);
                }
            }
        }
    };

    /**
     * 分享
     */
    private void confirmShare() {
        // Every non-null item adds one ShareContact. Only contacts get an id and type, while
        // apartments add one with default fields.
        ArrayList<ShareToContactsActivity.ShareContact> shareContacts = new ArrayList<>();
        ShareToContactsActivity.ShareContact shareContact;
        for (Object object : mAddedMemberList) {
            if (object == null) {
                continue;
            }
            shareContact = new ShareToContactsActivity.ShareContact();
            //小区不填写分享信息
            if (!(object instanceof ApartmentDTO) && object instanceof Contact) {
                shareContact.id = ((Contact) object).getUserId();
                shareContact.type = 5;
            }
            shareContacts.add(shareContact);
        }
        Intent intent = new Intent();
        // The list goes back under the ShareToContactsActivity class name as the extra key, and
        // the screen closes with RESULT_OK.
        intent.putExtra(ShareToContactsActivity.class.getName(), shareContacts);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Filled by inviteToJoinGroup and serialized by returnChoose. They are never cleared, so each
     * call adds to what is already there.
     */
    public List<ApartmentDTO> apartmentList = new ArrayList<>();
    public ArrayList<Contact> ContactList = new ArrayList<>();

    /**
     * 分别获取成员和小区
     */
    public void inviteToJoinGroup() {
        // Sorts the selection by runtime type. Items that are neither ApartmentDTO nor Contact are
        // dropped.
        for (Object object : mAddedMemberList) {
            if (object == null) {
                continue;
            }
            if (object instanceof ApartmentDTO) {
                apartmentList.add((ApartmentDTO) object);
            } else if (object instanceof Contact) {
                ContactList.add((Contact) object);
            }
        }
    }

    private void confirmAdd() {
        // An empty selection blocks returning only in the FAMILY scene, where a toast is shown and
        // the screen stays open. In every other scene an empty selection returns two empty JSON
        // arrays.
        if (mAddedMemberList.isEmpty()) {
            SceneType sceneType = SceneType.fromCode(SceneHelper.getSceneType());
            if (sceneType != null && sceneType == SceneType.FAMILY) {
                ToastManager.showToastShort(this, R.string.toast_add_family_introduce);
                return;
            }
        }

        returnChoose();
    }

    private void returnChoose() {
        inviteToJoinGroup();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The lists are sent as Gson JSON strings instead of parcelables, so the caller must parse
        // them back with matching types.
        bundle.putString(KEY_APARTMENT_CHOOSE_LIST, GsonHelper.toJson(apartmentList));
        bundle.putString(KEY_CONTACT_CHOOSE_LIST, GsonHelper.toJson(ContactList));
        bundle.putLong(KEY_ORGANIZATION,mOrganizationId);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public boolean getCanChooseUnsignup() {
        return mCanChooseSignup;
    }

    public byte getSignedup() {
        return mIsSignedup;
    }

    public Type getType() {
        return mType;
    }

    public ArrayList<Contact> getAddedMemberList() {
        return mAddedMemberList;
    }

    public ArrayList<String> getAttachMemberIdList() {
        // Never returns null. The field starts as an empty list.
        return (mAttachMemberIds == null) ? new ArrayList<String>() : mAttachMemberIds;
    }

    public void addContactContainerListener(ContainerListener listener) {
        // Creates the list lazily if it has been set to null, then adds the listener. The same
        // listener can be added more than once.
        if (mOnContactsContainerListener == null) {
            synchronized (listener) {
                mOnContactsContainerListener = new ArrayList<>();
            }
        }

        mOnContactsContainerListener.add(listener);
    }

    public void removeContactsContainerListener(ContainerListener listener) {
        if (mOnContactsContainerListener != null) {
            mOnContactsContainerListener.remove(listener);
        }
    }

    public void addView(Object object) {
        // SINGLE mode shows no pick bar, so no chips are added.
        if (mChooseMode == ChooseMode.SINGLE) {
            return;
        }
        if (object != null) {
            String url = "";
            long id = 0;
            int defaultAvatarResourceId = R.drawable.user_avatar_icon;
            // Apartments use their address id and a family avatar with no URL. Contacts use their
            // id and avatar URL. Any other type keeps id 0 and the user icon.
            if (object instanceof ApartmentDTO) {
                id = ((ApartmentDTO) object).getAddressId();
                defaultAvatarResourceId = R.drawable.default_avatar_family;
            } else if (object instanceof Contact) {
                id = ((Contact) object).getId();
                url = ((Contact) object).getAvatar();
                defaultAvatarResourceId = R.drawable.user_avatar_icon;
            }
            // The chip background is picked by id modulo the palette size. For example, id 7 with
            // 4 backgrounds gives index 3.
            mPickResultBarView.addElement(object, url, Constant.BACKGROUNDS[(int) (id % Constant.BACKGROUNDS.length)], defaultAvatarResourceId);
        }
    }

    /**
     * Removes only the chip from the bar. The shared list and the listeners are not touched here.
     */
    public void subViewByModel(Object object) {
        mPickResultBarView.delElement(object);
    }

    public String getActionBarTitle() {
        return mActionBarTitle;
    }

    public boolean isSelfCheckable() {
        return mSelfCheckable;
    }

    public ChooseMode getChooseMode() {
        return mChooseMode;
    }
}
