/*
 * Opens the multi-choose contact screen from a fragment to pick chat members. The current member
 * ids become the string list that the parent screen marks as chosen, and the address id is passed
 * as the organization to list. The parent activity does the choosing and answers through the
 * fragment's onActivityResult with the requestCode given here.
 */
package com.taltevo.android.message;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.modual.address.standard.AddressModel;

import java.util.ArrayList;

/**
 * Chooses the contacts to add to a chat: the contacts of the address's organization, those
 * already in the chat shown as chosen. Answers like ContactsMultiChooseActivity
 * ("key_contact_choose_list").
 */
public class ContactChooseForNewSessionActivity extends ContactsMultiChooseActivity {

    public static void actionActivityForResult(Fragment fragment, int requestCode, AddressModel address, ArrayList<Long> memberIds) {
        // A null memberIds gives an empty list, so nothing starts out chosen; for example [7, 12]
        // becomes ["7", "12"], the form the string-list extra needs.
        ArrayList<String> attachIds = new ArrayList<>();
        if (memberIds != null) {
            for (Long id : memberIds) {
                attachIds.add(String.valueOf(id));
            }
        }
        Intent intent = new Intent(fragment.getActivity(), ContactChooseForNewSessionActivity.class);
        intent.putStringArrayListExtra(KEY_ATTACH_LIST, attachIds);
        intent.putExtra(KEY_CHOOSE_MODE, ChooseMode.MULTI.getCode());
        intent.putExtra(KEY_SELF_CHECKABLE, false);
        // A null address sends organization id 0 in place of a real id.
        intent.putExtra("organizationId", address == null ? 0L : address.getId());
        fragment.startActivityForResult(intent, requestCode);
    }
}
