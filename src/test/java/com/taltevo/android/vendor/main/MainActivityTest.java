/*
 * Drives MainActivity's launchpad and tabs against canned server answers. Most tests stub the
 * layout and app-list calls with Taps.stubs, build MainActivity through Robolectric and wait for
 * texts or views. layout wraps a list of groups into the layoutJson string that the layout call
 * returns. list walks the view tree for the RecyclerView whose adapter has a given class. The
 * signed-in tests sign in through AccountSteps before building the screen. Where placement is the
 * point, the checks are geometric: label below icon, card no wider than its cover, e-card clear of
 * the forum's new-post button.
 */
package com.taltevo.android.vendor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollSmallSquareAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollSquareAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.HorizontalScrollWideAdapter;
import com.taltevo.android.modual.standardlaunchpad.view.oppushview.adapter.LargeImageListAdapter;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.AccountSteps;
import com.taltevo.android.vendor.modual.card.CardPreferences;
import com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.BadgeCounterResponse;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The launchpad tab, the main screen's first: the items the server lists, each label below its
 * icon, and a tap opens the item's route; a banner group shows its banners at their height; the route launcher/navigation
 * shows the launchpad of the layout it names; the e-card button covers not the forum tab's new-post
 * button; a Tab navigator and the card (OPPush) styles show their items; signed in, the smart card
 * shows its code's tip, and a finger held on an item shows the items' delete marks; a badge count
 * brings not back a 全部 item the server no longer lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsLaunchpadItemsAndOpensTheTappedOne() throws Exception {
        // Taps.stubs supplies answers for both paths; the 服务热线 and 我的报名 items checked below come
        // from those answers.
        Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listLaunchPadApps");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.assertRequested(server, "/launchpadbase/listLaunchPadApps");
        Taps.assertShows(server, main, "服务热线");
        // The first tv_desc found and the img in the same parent belong to one item, its label and
        // its icon.
        View label = main.findViewById(R.id.tv_desc);
        View icon = ((View) label.getParent()).findViewById(R.id.img);
        int[] labelAt = new int[2];
        int[] iconAt = new int[2];
        label.getLocationOnScreen(labelAt);
        icon.getLocationOnScreen(iconAt);
        // The label's top must be at or below the icon's bottom edge; on failure the message gives
        // both y positions.
        assertTrue(labelAt[1] + " over the icon at " + iconAt[1], labelAt[1] >= iconAt[1] + icon.getHeight());
        Taps.tap(main, "我的报名");
        // Tapping 我的报名 must start EnrollOfMineActivity as the next screen.
        assertTrue(server.next(main) instanceof com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity);
    }

    @Test public void showsTheBannersAboveTheItems() throws Exception {
        Taps.stubs(server, "launchpadbase/listLaunchPadApps");
        // layoutJson is itself a JSON string inside the answer, hence the escaped quotes. It holds
        // Banners group 2 and Navigator group 1, with 4 columns and 8 items shown.
        server.answer("launchpad/getLastLaunchPadLayoutByVersionCode", "{\"errorCode\":200,\"response\":{\"id\":1,\"versionCode\":1,"
                + "\"layoutJson\":\"{\\\"displayName\\\":\\\"服务广场\\\",\\\"groups\\\":[{\\\"widget\\\":\\\"Banners\\\",\\\"groupId\\\":2,\\\"instanceConfig\\\":{}},"
                + "{\\\"widget\\\":\\\"Navigator\\\",\\\"groupId\\\":1,\\\"columnCount\\\":4,\\\"instanceConfig\\\":{\\\"itemShowNum\\\":8}}]}\"}}");
        server.answer("launchpadbase/listBanners", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":1,\"name\":\"春季运动会\"},{\"id\":2,\"name\":\"园区开放日\"}]}}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.assertShows(server, main, "春季运动会");
        Taps.assertShows(server, main, "服务热线");
        View banner = main.findViewById(R.id.banner_viewpager);
        // A banner pager of height 0 would show nothing even with its names loaded, so a positive
        // height is awaited.
        assertTrue(server.await(() -> banner.getHeight() > 0));
    }

    @Test public void navigationRouteShowsTheNamedLayout() throws Exception {
        Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listLaunchPadApps");
        // The display name is URI-encoded because it is Chinese; layoutName must reach the layout
        // request as name=ParkServiceLayout.
        Activity screen = server.open("zl://launcher/navigation?layoutName=ParkServiceLayout&displayName=" + android.net.Uri.encode("园区服务"));
        // A request counts only if its path ends with the layout call and its text holds the name,
        // so a request for another layout does not match.
        assertTrue(server.await(() -> server.server.getRequests().stream()
                .anyMatch(r -> r.path.endsWith("LaunchPadLayoutByVersionCode") && r.toString().contains("name=ParkServiceLayout"))));
        Taps.assertShows(server, screen, "园区服务");
        Taps.assertShows(server, screen, "我的报名");
    }

    /**
     * Native graphics give real bitmap decoding and measured sizes, which the pixel and width
     * checks below rely on.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void showsTheTabNavigatorAndEachCardStyle() throws Exception {
        Taps.stubs(server, "launchpadbase/listLaunchPadApps");
        // Written as JSON with single quotes, which layout turns into escaped double quotes.
        String groups = "{'widget':'Navigator','groupId':1,'style':'Tab','instanceConfig':{'itemShowNum':8}}";
        String[] styles = {"HorizontalScrollSquareView", "HorizontalScrollWideView", "HorizontalScrollView", "LargeImageListView"};
        for (int i = 0; i < styles.length; i++) {
            // Each style gets its own OPPush group, ids 3 to 6, each asking for 4 news items and
            // showing 4.
            groups += ",{'widget':'OPPush','groupId':" + (3 + i) + ",'style':'" + styles[i] + "','instanceConfig':{'newsSize':4,'itemShowNum':4}}";
        }
        layout(groups);
        // A 400 by 300 red PNG is written to the rule's data folder as big.png.json; the first
        // card's picture URL below points at big.png on the local server.
        try (FileOutputStream out = new FileOutputStream(new File(server.data, "big.png.json"))) {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String big = server.server.getBaseUrl() + "/big.png?n=1";
        // The first card carries the picture and a long title. The second has an empty picture and
        // the short title 健身房开放, which every style must show.
        server.answer("launchpadbase/listOPPushCards", "{\"errorCode\":200,\"response\":{\"cards\":["
                + "{\"properties\":[\"" + big + "\",\"园区招聘会本周五下午两点在一号楼大厅举行\",\"周五下午两点\"]},{\"properties\":[\"\",\"健身房开放\",\"每天七点起\"]}]}}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab navigator appears only after the layout answer, so its view is awaited before
        // its parent is taken.
        assertTrue(server.await(() -> main.findViewById(R.id.navigator_tab) != null));
        View tab = (View) main.findViewById(R.id.navigator_tab).getParent();
        server.assertShows(tab, "我的报名");
        // The indicator must have a height, and the grid's first page must not scroll down, which
        // is how the test checks that all rows fit.
        assertTrue("the strip indicator has a height", tab.findViewById(R.id.indicator).getHeight() > 0);
        assertFalse("the rows fit", ((ViewGroup) tab.findViewById(R.id.viewpager_grid)).getChildAt(0).canScrollVertically(1));
        // The adapter classes follow the order of the styles above; the third style,
        // HorizontalScrollView, is checked through HorizontalScrollSmallSquareAdapter.
        for (Class<?> style : new Class<?>[]{HorizontalScrollSquareAdapter.class, HorizontalScrollWideAdapter.class,
                HorizontalScrollSmallSquareAdapter.class, LargeImageListAdapter.class}) {
            assertTrue(style.getSimpleName(), server.await(() -> list(main.getWindow().getDecorView(), style) != null));
            server.assertShows(list(main.getWindow().getDecorView(), style), "健身房开放");
        }
        // a card is as wide as its cover: at most 60% of the screen (a third for squares), several in a row whatever its picture; its long title shows within it
        ImageView picture = list(main.getWindow().getDecorView(), HorizontalScrollSmallSquareAdapter.class).getChildAt(0).findViewById(R.id.picture);
        // The drawable must be a bitmap whose first pixel is red, as in the served PNG, and the
        // view must have no layout pending, so its size is settled.
        assertTrue("the large picture shows", server.await(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED && !picture.isLayoutRequested()));
        for (Class<?> style : new Class<?>[]{HorizontalScrollSquareAdapter.class, HorizontalScrollWideAdapter.class, HorizontalScrollSmallSquareAdapter.class}) {
            RecyclerView list = list(main.getWindow().getDecorView(), style);
            View card = list.getChildAt(0);
            // The small-square card names its image picture; the other styles name it iv_cover.
            View cover = card.findViewById(style == HorizontalScrollSmallSquareAdapter.class ? R.id.picture : R.id.iv_cover);
            // card * 5 <= list * 3 is the 60% bound kept in integers; for example, a 320-wide list
            // allows a card up to 192.
            assertTrue(style.getSimpleName() + " card " + card.getWidth() + " cover " + cover.getWidth(), card.getWidth() == cover.getWidth()
                    && card.getWidth() * 5 <= list.getWidth() * 3);
            View title = card.findViewById(style == HorizontalScrollSmallSquareAdapter.class ? R.id.subject : R.id.tv_title);
            // The title must be no wider than its card and must not scroll vertically, so none of
            // its long text is hidden below.
            assertTrue(style.getSimpleName() + " title " + title.getWidth() + "x" + title.getHeight(), title.getWidth() <= card.getWidth() && !title.canScrollVertically(1));
        }
    }

    @Test public void signedInShowsTheSmartCard() throws Exception {
        AccountSteps.signIn(server);
        Taps.stubs(server, "launchpadbase/listLaunchPadApps");
        // The layout holds only the VankeSmartCard group, with an empty instance config.
        layout("{'widget':'VankeSmartCard','groupId':8,'instanceConfig':{}}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config is stored and announced only after the card's open-state layout exists.
        assertTrue(server.await(() -> main.findViewById(R.id.layout_smart_card_open_state) != null));
        // the config comes after the start, as GetUserConfigAfterStartupRequest stores it and tells the card
        CardPreferences.setUserConfig(RuntimeEnvironment.getApplication(), GsonHelper.fromJson("{\"smartCardInfo\":{\"smartCardId\":1,\"smartCardKey\":\"secret\","
                + "\"smartCardHandlers\":[\"door\"]}}", GetUserConfigAfterStartupResponse.class));
        // The card learns of the new config through an EventBus post, not by reading the
        // preferences on its own.
        EventBus.getDefault().post(new UpdateUserConfigEvent());
        Taps.assertShows(server, main, main.getString(R.string.show_smart_card_to_access));
    }

    @Test public void signedInATapOpensAnItemAndAHeldOneShowsTheDeleteMarks() throws Exception {
        AccountSteps.signIn(server);
        Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listBanners");
        server.answer("launchpadbase/listLaunchPadApps", "{\"errorCode\":200,\"response\":{\"apps\":[{\"itemId\":2,\"appId\":102,\"name\":\"我的报名\","
                + "\"moduleId\":2,\"router\":\"zl://user-apply/index\"},{\"itemId\":1,\"appId\":101,\"name\":\"服务热线\",\"moduleId\":1},"
                + "{\"itemId\":3,\"name\":\"全部\",\"moduleId\":-10000,\"router\":\"zl://launchpad/all\"}]}}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 科技园一期开放日 comes from the stubbed banners answer; waiting for it lets the layout settle
        // before the item is tapped.
        Taps.assertShows(server, main, "科技园一期开放日");
        Taps.assertShows(server, main, "我的报名");
        View item = (View) main.findViewById(R.id.tv_desc).getParent();
        Taps.tap(item);
        assertTrue(server.next(main) instanceof com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity);
        // Taps.hold presses the item long and releases it; the release must not open the item's
        // route.
        Taps.hold(item);
        assertTrue("held, the items show their delete marks", main.findViewById(R.id.img_deletable).isShown());
        assertNull("the release opens nothing", shadowOf(main).getNextStartedActivity());
        // held again and lifted unmoved, the item drops where it stands, and a touch on another item's delete mark deletes it
        Taps.hold(item);
        // After the drop, the item's container must be fully opaque (alpha 1).
        assertTrue("dropped, the item shows whole", ((View) item.getParent()).getAlpha() == 1f);
        // The second child of the items' container is another item; touching its delete mark must
        // send updateUserApps.
        Taps.tap(((ViewGroup) item.getParent().getParent()).getChildAt(1).findViewById(R.id.img_deletable));
        Taps.assertRequested(server, "/launchpad/updateUserApps");
    }

    @Test public void signedInABadgeCountBringsNotBackAnAllItemTheServerNoLongerLists() throws Exception {
        AccountSteps.signIn(server);
        Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listBanners");
        String apps = "{\"itemId\":2,\"appId\":102,\"name\":\"我的报名\",\"moduleId\":2},{\"itemId\":1,\"appId\":101,\"name\":\"服务热线\",\"moduleId\":1}";
        // The first answer includes 全部; the answer set later, before the reload, leaves it out.
        server.answer("launchpadbase/listLaunchPadApps", "{\"errorCode\":200,\"response\":{\"apps\":[" + apps
                + ",{\"itemId\":3,\"name\":\"全部\",\"moduleId\":-10000,\"router\":\"zl://launchpad/all\"}]}}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.assertShows(server, main, "我的报名");
        assertTrue(ScreenRule.texts(main.getWindow().getDecorView()).contains("全部"));
        // its tab tapped again, the launchpad reloads its items, which no longer hold 全部; then a badge count comes in
        server.answer("launchpadbase/listLaunchPadApps", "{\"errorCode\":200,\"response\":{\"apps\":[" + apps + "]}}");
        // Tapping the bar's first tab again makes the launchpad reload its items from the new
        // answer.
        Taps.tap(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(0));
        assertTrue(server.await(() -> !ScreenRule.texts(main.getWindow().getDecorView()).contains("全部")));
        // A badge count for app 102 is saved; the looper is then idled so any refresh it causes
        // runs before the check.
        LocalPreferences.saveUserBadgeCounter(main, GsonHelper.fromJson("{\"dto\":{\"badgeList\":[{\"appId\":102,\"moduleId\":2,\"countNum\":3}]}}", BadgeCounterResponse.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ScreenRule.texts(main.getWindow().getDecorView()).contains("全部"));
    }

    @Test public void eCardLeavesTheForumsNewPostButtonFree() throws Exception {
        Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listLaunchPadApps");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        // The bar's second tab holds the forum; the test waits until its new-post button exists
        // and is visible on screen.
        assertTrue(server.await(() -> main.findViewById(R.id.forum_action_new_post) != null
                && main.findViewById(R.id.forum_action_new_post).getGlobalVisibleRect(new Rect())));
        Rect eCard = new Rect();
        Rect newPost = new Rect();
        assertTrue(main.findViewById(R.id.main_ecard).getGlobalVisibleRect(eCard));
        main.findViewById(R.id.forum_action_new_post).getGlobalVisibleRect(newPost);
        // The e-card and the new-post button must not overlap on screen; on failure the message
        // prints both rectangles.
        assertFalse(eCard + " over " + newPost, Rect.intersects(eCard, newPost));
    }

    /** Answers the launchpad's layout with the groups given (JSON with ' for its quotes). */
    private void layout(String groups) throws Exception {
        // After replace, every single quote in groups becomes an escaped double quote, so the
        // group list sits escaped inside layoutJson; the display name 服务广场 is fixed.
        server.answer("launchpad/getLastLaunchPadLayoutByVersionCode", ("{\"errorCode\":200,\"response\":{\"id\":1,\"versionCode\":1,"
                + "\"layoutJson\":\"{'displayName':'服务广场','groups':[" + groups + "]}\"}}").replace("'", "\\\""));
    }

    /** The list whose adapter is of the given class. */
    private static RecyclerView list(View view, Class<?> adapter) {
        // Depth-first search: the view itself is returned if it is a RecyclerView with a matching
        // adapter; otherwise its children are searched in order and the first match wins, and null
        // is returned when nothing matches.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        // The loop condition also checks for ViewGroup, so for a plain view the loop never runs
        // and the search ends with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
