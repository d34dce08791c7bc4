/*
 * Keeps the base multi-select behaviour but keys every selection and attach lookup by the
 * contact's phone number instead of its id. Contacts with a null phone are ignored by check,
 * unCheck and isChecked.
 */
package com.taltevo.android.contacts.widget.controller;

import com.taltevo.android.contacts.widget.module.Contact;

import java.util.ArrayList;
import java.util.Map;

public class SuperAdminAddController extends BaseChooseController {

    /**
     * Private, so it hides rather than overrides the base validity check. The overrides below call
     * this phone-based one.
     */
    private boolean checkoutContactValid(Contact contact){
        if (contact == null || contact.getPhone() == null){
            return false;
        }
        return true;
    }


    @Override
    public boolean check(Contact contact){
        if (!checkoutContactValid(contact)){
            return true;
        }

        // Contacts sharing a phone number share one entry, so the later check wins.
        mChoosenList.put(contact.getPhone(), contact);
        return true;
    }

    @Override
    public void unCheck(Contact contact){
       if (!checkoutContactValid(contact)) {
            return;
        }

        mChoosenList.remove(contact.getPhone());

    }

    @Override
    public boolean isChecked(Contact contact){
        if (!checkoutContactValid(contact)) {
            return false;
        }

        return  mChoosenList.containsKey(contact.getPhone());
    }


    @Override
    public boolean isAttached(Contact contact){
        if (mAttachList == null){
            return false;
        }

        // The attach list here must hold phone numbers, not ids.
        return mAttachList.contains(contact.getPhone());
    }


    @Override
    public Map<String, Contact> getChoosenList(){
        return mChoosenList;
    }


    @Override
    public boolean isSelfCheckable() {
        return mSelfCheckable;
    }

    @Override
    public void setSelfCheckable(boolean selfCheckable) {
        this.mSelfCheckable = selfCheckable;
    }

    @Override
    public void setAttachList(ArrayList<String> attachList) {
        // The stored list must contain phone numbers to match isAttached.
        this.mAttachList = attachList;
    }
}
