/*
 * Checks month-card recharge from two entry points. The deep-link route looks up the lot's cards
 * and hands off to CardRechargeActivity, and the park screen's recharge tab shows a picker when a
 * plate has two cards. The first test also measures the rate cell's layout under native graphics:
 * placed gives a view's box in its window, and drawn gives the box that a text's first line
 * covers. Overlaps are therefore judged on the text itself rather than on padded view bounds.
 * Answers are registered before each screen opens.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

/**
 * Month-card recharge, as the route "parking/card-recharge" opens it: the rates, then the order;
 * and as the recharge tab opens it for the card picked among a plate's two.
 */
@RunWith(RobolectricTestRunner.class)
public class CardRechargeActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /**
     * Native graphics mode gives views real measured sizes and text layouts, and the pixel checks
     * below depend on them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheRatesAndOrdersOne() throws Exception {
        server.answer("techpark/park/listParkingLots", "{\"errorCode\":200,\"response\":[{\"id\":1,\"name\":\"一号停车场\"}]}");
        server.answer("techpark/park/getParkingCards", "{\"errorCode\":200,\"response\":[{\"parkingLotId\":1,\"plateNumber\":\"粤B12345\","
                + "\"plateOwnerName\":\"张三丰\",\"cardType\":\"普通月卡\",\"cardNumber\":\"C1\",\"cardStatus\":1,\"endTime\":1700000000000,\"monthlyDiscount\":\"9\"}]}");
        // There are three rates. The first two carry an originalPrice above price, and the third
        // has none. The first, r1, is priced 600 against 660, which gives the ¥600 and 原价：¥660
        // texts checked below.
        server.answer("techpark/park/listParkingRechargeRates", "{\"errorCode\":200,\"response\":[{\"rateToken\":\"r1\","
                + "\"rateName\":\"季卡3个月\",\"monthCount\":3,\"price\":600,\"originalPrice\":660},{\"rateToken\":\"r2\",\"rateName\":\"半年卡6个月\","
                + "\"monthCount\":6,\"price\":1200,\"originalPrice\":1320},{\"rateToken\":\"r3\",\"rateName\":\"12个月（年卡）\",\"monthCount\":12,\"price\":2400}]}");
        // The route carries parkingLotId=1, which matches the lot and the card's parkingLotId, so
        // the recharge screen gets card C1 (普通月卡).
        Activity router = server.open("zl://parking/card-recharge?parkingLotId=1");
        assertTrue(server.requested("/techpark/park/getParkingCards"));
        // The router screen starts CardRechargeActivity only after the cards request, so the test
        // waits for it.
        assertTrue(server.await(() -> org.robolectric.Shadows.shadowOf(router).peekNextStartedActivity() != null));
        Activity screen = server.next(router);

        assertTrue(screen instanceof CardRechargeActivity);
        // The plate is expected split after its second character, 粤B 12345, not as the server sent
        // it.
        assertTrue(server.shows(screen, "粤B 12345"));
        assertTrue(server.shows(screen, "普通月卡"));
        assertTrue(server.shows(screen, "季卡3个月"));
        assertTrue(server.shows(screen, "¥600"));
        // the rate's cell shows whole, down to its 原价, with its discount mark
        View cell = ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(0);
        Rect seen = new Rect();
        // Waits until the first cell's full height is visible. getGlobalVisibleRect returns false,
        // or a clipped rect, while part of the cell is hidden.
        assertTrue(server.await(() -> cell.getGlobalVisibleRect(seen) && seen.height() == cell.getHeight()));
        server.assertShows(screen, "原价：¥660");
        // findViewById on the activity returns the first img_discount in the tree, which is the
        // first cell's mark.
        assertNotNull(((ImageView) screen.findViewById(R.id.img_discount)).getDrawable());
        // the mark keeps its 32x16dp tag, and the selected cell's flag stands clear of the cell's texts
        View tag = cell.findViewById(R.id.img_discount), flag = cell.findViewById(R.id.flag);
        // The 32x16dp size is scaled by the screen density and rounded. At density 2, for example,
        // the tag must be 64x32 px.
        float dp = screen.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(32 * dp), tag.getWidth());
        assertEquals(Math.round(16 * dp), tag.getHeight());
        // isShown is true only if the flag and all its parents are visible.
        assertTrue(flag.isShown());
        // The flag's whole box is tested against where each text is drawn, not against the text
        // view's box, so padding around a text does not count as overlap.
        Rect mark = placed(flag);
        for (int id : new int[] {R.id.tv_rate_name, R.id.tv_price, R.id.original_price}) {
            assertFalse(Rect.intersects(mark, drawn(cell.findViewById(id))));
        }
        // the flag shows whole within the rate list, and each name of 5 or more characters stands clear of its cell's tag
        assertTrue(flag.getGlobalVisibleRect(seen) && seen.width() == flag.getWidth() && seen.height() == flag.getHeight());
        RecyclerView rates = screen.findViewById(R.id.recycler_view);
        // The rows below are read by child index 0 to 2, which holds only while all three rates
        // are laid out as children.
        assertEquals(3, rates.getChildCount());
        for (int i = 0; i < 3; i++) {
            View rate = rates.getChildAt(i);
            // The names run to 5 characters (季卡3个月), 6 (半年卡6个月) and 8 (12个月（年卡）). Each must clear
            // its own cell's tag.
            assertFalse(Rect.intersects(placed(rate.findViewById(R.id.img_discount)), drawn(rate.findViewById(R.id.tv_rate_name))));
        }
        // Confirm sends an order for the selected rate. Only the request is checked, since no
        // answer is registered for it.
        screen.findViewById(R.id.btn_confirm).performClick();
        assertTrue(server.requested("/techpark/park/createParkingRechargeOrder"));
    }

    /** Where the view stands in its window. */
    private static Rect placed(View view) {
        // getLocationInWindow fills in x and y of the top-left corner, and the width and height
        // complete the box. A view at (10,20) sized 100x40 gives the rect 10,20,110,60.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Where the text's first line is drawn in its window. */
    private static Rect drawn(TextView text) {
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // Total padding includes compound drawables, so left and top are where the text layout
        // begins.
        int left = at[0] + text.getTotalPaddingLeft(), top = at[1] + text.getTotalPaddingTop();
        // getLineLeft and getLineRight give the first line's horizontal extent inside the layout,
        // and the right edge is rounded up so that a fractional width is kept. The height is the
        // whole layout's height.
        return new Rect(left + (int) text.getLayout().getLineLeft(0), top, left + (int) Math.ceil(text.getLayout().getLineRight(0)), top + text.getLayout().getHeight());
    }

    @Test
    public void picksOneOfThePlatesTwoCards() throws Exception {
        // Two cards on the same plate and lot, C1 (普通月卡) and C2 (夜间月卡), lead the tab to show a
        // picker instead of starting a screen.
        server.answer("techpark/park/getParkingCards", "{\"errorCode\":200,\"response\":[{\"parkingLotId\":1,\"plateNumber\":\"粤B12345\","
                + "\"plateOwnerName\":\"张三丰\",\"cardType\":\"普通月卡\",\"cardNumber\":\"C1\",\"cardStatus\":1,\"endTime\":1700000000000},"
                + "{\"parkingLotId\":1,\"plateNumber\":\"粤B12345\",\"plateOwnerName\":\"张三丰\",\"cardType\":\"夜间月卡\",\"cardNumber\":\"C2\","
                + "\"cardStatus\":1,\"endTime\":1700000000000}]}");
        ParkActivity park = ParkStart.open(server, "\"monthRechargeFlag\":1");
        ParkStart.tab(server, park, 0, "粤B12345").getView().findViewById(R.id.tv_submit).performClick();
        // The picker is told apart from other dialogs by its text_confirm view, and only a showing
        // dialog counts. The supplier returns null until the picker appears.
        Supplier<Dialog> picker = () -> ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.text_confirm) != null).findFirst().orElse(null);
        assertTrue(server.await(() -> picker.get() != null));
        Dialog cards = picker.get();
        // Each card is listed as its number followed by 号车位, so C2 shows as C2号车位.
        server.assertShows(cards.getWindow().getDecorView(), "C2号车位");
        server.assertShows(cards.getWindow().getDecorView(), "确定");

        ListView list = cards.findViewById(R.id.list);
        // No view is passed, so the list's listener gets position 1, the second card, C2.
        list.performItemClick(null, 1, 1);
        TextView picked = list.getChildAt(1).findViewById(R.id.parking_space_info_text);
        TextView other = list.getChildAt(0).findViewById(R.id.parking_space_info_text);
        // Selection shows as a change of text color, so the picked row must differ from the other
        // row.
        assertNotEquals(other.getCurrentTextColor(), picked.getCurrentTextColor());
        cards.findViewById(R.id.text_confirm).performClick();
        // Confirm starts the recharge screen for the picked card, and the test takes that screen
        // without waiting.
        Activity screen = server.next(park);
        assertTrue(screen instanceof CardRechargeActivity);
        // 夜间月卡 is C2's card type, which shows that C2, not C1, reached the screen.
        assertTrue(server.shows(screen, "夜间月卡"));
    }
}
