/*
 * With two card types returned, applying opens ApplyCardChooseActivity instead of the form. The
 * test checks that both type names are listed and that clicking the second row opens
 * ApplyCardActivity showing the lot name.
 */
package com.taltevo.android.vendor.modual.park.apply;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing the kind of month card, as the apply tab opens it when the lot has several. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCardChooseActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheCardKindsAndOpensTheForm() throws Exception {
        // Two types are given; with one type, ApplyStart would lead straight to the form.
        Activity screen = server.next(ApplyStart.apply(server, "", "[{\"cardTypeId\":\"A\",\"cardTypeName\":\"白天卡\"},"
                + "{\"cardTypeId\":\"B\",\"cardTypeName\":\"全天卡\"}]"));

        assertTrue(screen instanceof ApplyCardChooseActivity);
        assertTrue(server.shows(screen, "白天卡"));
        assertTrue(server.shows(screen, "全天卡"));
        ListView list = screen.findViewById(R.id.list);
        // Clicks row 1, the second type, using the list's own child view for that position.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity form = server.next(screen);
        assertTrue(form instanceof ApplyCardActivity);
        assertTrue(server.shows(form, "一号停车场"));
    }
}
