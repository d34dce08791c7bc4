/*
 * Keeps a multi-select state for contacts, keyed by the contact id as a string. check, unCheck and
 * isChecked all ignore a null contact or a contact with a null id. isAttached matches ids against
 * mAttachList, a separate list of id strings. Subclasses override these methods to change the key
 * or the selection rules.
 */
package com.taltevo.android.contacts.widget.controller;

import com.taltevo.android.contacts.widget.module.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseChooseController {
    public boolean mSelfCheckable = true;
    public boolean mCanChooseUnsignup = false;//this user can or can not choose the contact who not been signup
    /**
     * Live selection map, keyed by String.valueOf(id). getChoosenList returns this same map, not a
     * copy.
     */
    public Map<String, Contact> mChoosenList = new HashMap<>();
    public ArrayList<String> mAttachList = new ArrayList<String>();

    private boolean checkoutContactValid(Contact contact){
        if (contact == null || contact.getId() == null){
            return false;
        }
        return true;
    }


    /**
     * Always returns true, even when the contact is rejected. Checking the same id again replaces
     * the stored contact.
     */
    public boolean check(Contact contact){
        if (!checkoutContactValid(contact)){
            return true;
        }

        mChoosenList.put(String.valueOf(contact.getId()), contact);
        return true;
    }

    public void unCheck(Contact contact){
        if (!checkoutContactValid(contact)) {
            return;
        }

        mChoosenList.remove(String.valueOf(contact.getId()));

    }

    public boolean isChecked(Contact contact){
        if (!checkoutContactValid(contact)) {
            return false;
        }

        return  mChoosenList.containsKey(String.valueOf(contact.getId()));
    }


    /**
     * A null attach list means nothing is attached. The id is compared by its toString form.
     */
    public boolean isAttached(Contact contact){//这里子类可以重写
        if (mAttachList == null){
            return false;
        }

        return mAttachList.contains(contact.getId().toString());
    }

    public Map<String, Contact> getChoosenList(){
        return mChoosenList;
    }


    public boolean isSelfCheckable() {
        return mSelfCheckable;
    }

    public void setSelfCheckable(boolean selfCheckable) {
        this.mSelfCheckable = selfCheckable;
    }

    public boolean isCanChooseUnsignup() {
        return mCanChooseUnsignup;
    }

    public void setCanChooseUnsignup(boolean canChooseUnsignup) {
        this.mCanChooseUnsignup = canChooseUnsignup;
    }

    public void setAttachList(ArrayList<String> attachList) {
        this.mAttachList = attachList;
    }

    /**
     * A null list is ignored. Afterwards, each listed contact's id string is a key in the
     * selection.
     */
    public void addChooseList(List<Contact> contactList){
        if (contactList == null){
            return;
        }

        for (Contact contact : contactList) {
            if (!mChoosenList.containsKey(contact.getId())) {
                mChoosenList.put(String.valueOf(contact.getId()), contact);
            }
        }

    }
}
