/*
 * Restricts selection to a single contact keyed by phone number, because every check first empties
 * the selection map. Attach and unCheck lookups also use the phone. The getter and setter
 * overrides behave the same as the base class.
 */
package com.taltevo.android.contacts.widget.controller;

import com.taltevo.android.contacts.widget.module.Contact;

import java.util.ArrayList;
import java.util.Map;

//只支持选中一个转让人员
public class TransferSuperAdminController extends BaseChooseController {

    private boolean checkoutContactValid(Contact contact){
        if (contact == null || contact.getPhone() == null){
            return false;
        }
        return true;
    }


    @Override
    public boolean check(Contact contact){
        // Clearing comes before validation, so even a rejected contact empties the selection.
        // Checking A and then B leaves only B chosen.
        mChoosenList.clear();
        if (!checkoutContactValid(contact)){
            return true;
        }

        mChoosenList.put(contact.getPhone(), contact);
        return true;
    }

    @Override
    public void unCheck(Contact contact){
       if (!checkoutContactValid(contact)) {
            return;
        }

        // Removing anyone other than the single chosen contact leaves the map unchanged.
        mChoosenList.remove(contact.getPhone());

    }

    @Override
    public boolean isChecked(Contact contact){
        if (!checkoutContactValid(contact)) {
            return false;
        }

        // True for at most one phone number at a time, because check always clears the map first.
        return  mChoosenList.containsKey(contact.getPhone());
    }


    @Override
    public boolean isAttached(Contact contact){//按手机号匹配
        if (mAttachList == null){
            return false;
        }

        return mAttachList.contains(contact.getPhone());
    }


    @Override
    public Map<String, Contact> getChoosenList(){
        // Holds zero or one entry.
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
        this.mAttachList = attachList;
    }
}
