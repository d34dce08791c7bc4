/*
 * Supplies the messages tab: a SessionFragment created with true, its class name, and arguments
 * that mark it as a main-screen index page through key_index.
 */
package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.message.session.SessionFragment;

/**
 * 消息
 */
public class MessageCombo extends BaseCombo {

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_index", true);
        return bundle;
    }

    @Override
    public Fragment getFragment() {
        return SessionFragment.newInstance(true);
    }

    @Override
    public String getFragmentClassName() {
        return SessionFragment.class.getName();
    }
}
