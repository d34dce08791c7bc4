/*
 * Hosts one contacts screen: a vertical layout of a ContactsActionBar over a ContactsView whose
 * class comes from the ContactsType code in the arguments. Menu, back, activity-result and
 * content-change events are forwarded to that view. The view is created by reflection in
 * onCreateView, so every handler that uses mContactsView relies on it having been created first. A
 * ChangeNotifier on the contact cache's URI is registered when the view is created and
 * unregistered when it is destroyed, and it reports changes through onContentDirty.
 */
package com.taltevo.android.contacts.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.contacts.type.ContactsType;
import com.taltevo.android.contacts.type.ContactsView;
import com.taltevo.android.contacts.view.ContactsActionBar;

/**
 * The contacts screen (the contacts tab, and the choosers of super admins): a ContactsView of the
 * kind in its arguments under a ContactsActionBar.
 */
public class NewContactsFragment extends BaseFragment implements ChangeNotifier.ContentListener {

    public static final String KEY_CONTACTS_TYPE = "key_contacts_type";
    public static final String KEY_TITLE = "key_title";

    private ContactsView mContactsView;
    private ChangeNotifier mChangeNotifier;

    /**
     * Arguments of the screen: whether only signed-up contacts are listed, whether it is the
     * index tab, the scene and the organization (JSON, may be null), its title and its kind.
     */
    public static Bundle buildBundle(byte isSignedup, boolean isIndex, String sceneJson, String organizationJson,
                                     String title, ContactsType type) {
        Bundle bundle = new Bundle();
        bundle.putByte("key_is_signed", isSignedup);
        bundle.putBoolean("key_index", isIndex);
        bundle.putString("key_scene", sceneJson);
        bundle.putString("key_organization", organizationJson);
        bundle.putString(KEY_TITLE, title);
        // The stored number is ContactViewType's code (SUPER_ADMIN_ADD gives 2), which
        // ContactsType.fromCode maps back in onCreateView.
        bundle.putInt(KEY_CONTACTS_TYPE, type.getCode());
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called; they hand the
        // menu to the contacts view.
        setHasOptionsMenu(true);
    }

    /**
     * Uses the fragment's arguments, else the hosting activity's intent extras, else an empty
     * Bundle. Callers never get null, and the screen also works when an activity starts it
     * directly.
     */
    private Bundle args() {
        Bundle args = getArguments();
        if (args == null && getActivity() != null && getActivity().getIntent().getExtras() != null) {
            args = getActivity().getIntent().getExtras();
        }
        return args == null ? new Bundle() : args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        Bundle args = args();
        if (args.getString(KEY_TITLE) != null) {
            setTitle(args.getString(KEY_TITLE));
        }
        ContactsActionBar actionBar = new ContactsActionBar((AppCompatActivity) getActivity());
        root.addView(actionBar.getView());
        // A missing or unknown code falls back to ENTERPRISECONTACT.
        ContactsType type = ContactsType.fromCode(args.getInt(KEY_CONTACTS_TYPE, ContactsType.ENTERPRISECONTACT.getCode()));
        try {
            // Every ContactsView class named in ContactsType must have a public constructor taking
            // (Fragment, ContactsActionBar, Bundle); otherwise the screen fails with
            // IllegalStateException.
            mContactsView = type.getClazz().getConstructor(Fragment.class, ContactsActionBar.class, Bundle.class)
                    .newInstance(this, actionBar, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getClazz().getName(), e);
        }
        FrameLayout content = new FrameLayout(getActivity());
        content.addView(mContactsView.getView());
        // Height 0 with weight 1 lets the contacts view fill all the space left under the action
        // bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mChangeNotifier = new ChangeNotifier(getActivity(), ContactCache.CONTENT_URI, this).register();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Change notices can arrive after the view is gone or the fragment is detached; they are
        // dropped then.
        if (mContactsView != null && isAdded()) {
            mContactsView.onContentDirty(uri);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mContactsView.onCreateOptionsMenu(menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mContactsView.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        // The contacts view gets the back press first, and the base class only if the view did not
        // consume it.
        return mContactsView.onBackPressed() || super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mContactsView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Paired with the register in onViewCreated, so no notices reach a fragment whose view is
        // destroyed. The null check covers a view destroyed before registration.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        super.onDestroyView();
    }
}
