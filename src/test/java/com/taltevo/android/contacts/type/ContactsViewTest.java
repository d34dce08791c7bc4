package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.group.Screens;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contacts tab (hosted as in ContactInfoFragmentTest): its list loads even when the admin check fails. */
@RunWith(RobolectricTestRunner.class)
public class ContactsViewTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheContactsWhenTheAdminCheckFails() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(SceneHelper.SANDBOX, Context.MODE_PRIVATE).edit()
                .putString(SceneHelper.KEY_TYPE, "family").commit();
        server.answer("ui/user/checkContactAdmin", "{\"errorCode\":500}");
        server.answer("ui/user/listContactsByScene", "{\"errorCode\":200,\"response\":{\"contacts\":[{\"detailId\":31,\"userId\":21,"
                + "\"contactName\":\"张三\"}]}}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putBoolean("key_index", true);
        args.putString("displayName", "通讯录");
        FragmentLaunch.launch(launcher, NewContactsFragment.class.getName(), args);
        Activity contacts = server.next(launcher);

        server.assertShows(contacts, "张三");
    }
}
