/*
 * A launcher that decides at call time which picker to open, based on the current scene type. Both
 * routes deliver their result to the calling fragment under the given requestCode. The class adds
 * no overrides to ContactsMultiChooseActivity, so everything except the extras set here behaves as
 * in that class.
 */
package com.taltevo.android.message.session;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.family.FamilyMemberChooseFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.rest.ui.user.SceneType;

/**
 * Chooses whom to start a chat with: in a family scene one of the family's members
 * (FamilyMemberChooseFragment, answering "key_family_member_choose_list"), else contacts of the
 * current organization — one opens a chat, several a group chat — answering like
 * ContactsMultiChooseActivity ("key_contact_choose_list", "key_organization").
 */
public class CreateSessionActivity extends ContactsMultiChooseActivity {

    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        if (SceneType.fromCode(SceneHelper.getSceneType()) == SceneType.FAMILY) {
            AddressModel family = WorkbenchHelper.getCurrent();
            Bundle args = new Bundle();
            // With no current family, family id 0 is passed to the fragment.
            args.putLong("familyId", family == null ? 0L : family.getId());
            FragmentLaunch.launchForResult(fragment, FamilyMemberChooseFragment.class.getName(), args, requestCode);
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CreateSessionActivity.class);
        intent.putExtra(KEY_CHOOSE_MODE, ChooseMode.MULTI.getCode());
        // The current user cannot be picked.
        intent.putExtra(KEY_SELF_CHECKABLE, false);
        Long organizationId = WorkbenchHelper.getOrgId();
        // A missing organization id is sent as 0.
        intent.putExtra("organizationId", organizationId == null ? 0L : organizationId);
        fragment.startActivityForResult(intent, requestCode);
    }
}
