/*
 * Reaches the category manager the way a user would from a new schedule. The category field opens
 * the picker, the picker's manager tab opens the manager, and the manager must list the one
 * category the server returns. The test then checks that the first row is as wide as the
 * RecyclerView.
 */
package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The schedule categories manager, from the category picker of a new schedule (route remind/create). */
@RunWith(RobolectricTestRunner.class)
public class OARemindCategoryManagerActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void listsTheCategories() throws Exception {
        server.answer("remind/listRemindCategories", "{\"errorCode\":200,\"response\":{\"categories\":[{\"id\":5,\"name\":\"客户拜访\",\"colour\":\"#3399FF\",\"defaultOrder\":1}]}}");
        Activity create = server.open("zl://remind/create?organizationId=1");
        // Tapping the category field starts the picker; the manager is reached from the picker,
        // not from the new-schedule screen.
        create.findViewById(R.id.tv_oa_remind_category_name).performClick();
        Activity choose = server.next(create);
        Taps.tap(choose.findViewById(R.id.relative_oa_remind_category_tab_manager));
        Activity manager = server.next(choose);
        // The name is checked before the width, so the list has its row by the time getChildAt(0)
        // is read.
        Taps.assertShows(server, manager, "客户拜访");
        // the row spans the list
        RecyclerView list = manager.findViewById(R.id.rv_oa_remind_category_list);
        // The widths are equal only when the row fills the list, so a row that wraps its content
        // would be narrower and fail here.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
    }
}
