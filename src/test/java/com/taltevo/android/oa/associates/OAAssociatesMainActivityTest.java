package com.taltevo.android.oa.associates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.base.bean.Parameter;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.comment.CommentUtils;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesMianHolder;
import com.taltevo.android.oa.associates.view.AssociatesOperationView;
import com.taltevo.android.oa.associates.view.OAAssociatesGroup;
import com.taltevo.android.user.account.AccountSteps;
import com.taltevo.rest.comment.ContentType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.ArrayList;

/** The colleagues' moments, as the route "moments/index" opens them; its operation button opens 点赞/评论; an editable moment is deleted by its 删除; a failed reply to a comment is resent to that comment. */
@RunWith(RobolectricTestRunner.class)
public class OAAssociatesMainActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsTheMoments() throws Exception {
        // createTime is the current time in milliseconds; editAble 1 marks this as the editable
        // moment whose 删除 the test taps later.
        server.answer("enterpriseMoment/listMoments", "{\"errorCode\":200,\"response\":{\"newMessageCount\":0,\"moments\":"
                + "[{\"id\":31,\"creatorName\":\"李四\",\"content\":\"今天团建去爬山，山顶的风景很好，大家都拍了合影\",\"editAble\":1,\"likeCount\":0,\"commentCount\":0,\"createTime\":"
                + System.currentTimeMillis() + "}]}}");
        // checkAdmin answers isAdmin 1. deleteMoment and likeMoment are answered before the screen
        // opens because the actions later in this test call them.
        server.answer("enterpriseMoment/checkAdmin", "{\"errorCode\":200,\"response\":{\"isAdmin\":1}}");
        server.answer("enterpriseMoment/deleteMoment", "{\"errorCode\":200}");
        server.answer("enterpriseMoment/likeMoment", "{\"errorCode\":200}");

        Activity screen = server.open("zl://moments/index?organizationId=1&appId=2");

        assertTrue(server.requested("/enterpriseMoment/listMoments"));
        assertTrue(server.shows(screen, "今天团建去爬山"));
        assertTrue(server.shows(screen, "李四"));

        // the moment's operation button (as wide as the window, the content filling its line) opens the 点赞/评论
        // popup above it, inside the window; 点赞 likes the moment
        Taps.tap(screen.findViewById(R.id.iv_add_comment));
        // The popup is found as the latest popup window known to the application's shadow, not
        // among the activity's own views.
        View popup = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        int[] at = new int[2];
        popup.getLocationOnScreen(at);
        // Both popup corners must fall inside the 320 by 470 bounds the assertion uses, with
        // non-negative x and y, so a popup pushed above or left of the screen fails.
        assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + popup.getWidth() <= 320 && at[1] + popup.getHeight() <= 470);
        Taps.tap(popup.findViewById(R.id.ckb_like));
        assertTrue(server.requested("/enterpriseMoment/likeMoment"));

        // the editable moment's 删除, asked to confirm, deletes it
        ArrayList<View> delete = new ArrayList<>();
        // findViewsWithText collects every view in the window that shows 删除; the first one found
        // is tapped as the moment's delete.
        screen.getWindow().getDecorView().findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        Taps.tap(delete.get(0));
        // The delete first asks for confirmation; pressing the positive button of the latest
        // AlertDialog confirms it.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Taps.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(server.requested("/enterpriseMoment/deleteMoment"));
        // The delete body must name momentId=31, the id given in the listMoments answer.
        assertTrue(server.server.lastRequest("/enterpriseMoment/deleteMoment").body.contains("momentId=31"));
        // The disappearance is awaited rather than checked at once, because the list changes only
        // after the delete call has run.
        assertTrue(server.await(() -> !ScreenRule.texts(screen.getWindow().getDecorView()).contains("今天团建去爬山")));
    }

    @Test
    public void aFailedReplyIsResentToTheCommentItAnswers() throws Exception {
        AccountSteps.signIn(server);
        server.answer("enterpriseMoment/listMoments", "{\"errorCode\":200,\"response\":{\"moments\":[{\"id\":31,\"creatorName\":\"李四\","
                + "\"content\":\"今天团建去爬山\",\"editAble\":1,\"ownerToken\":\"moment-31\",\"commentCount\":1,"
                + "\"comments\":[{\"id\":41,\"creatorUid\":2002,\"creatorNickName\":\"小王\",\"content\":\"我也去\"}]}]}}");
        server.answer("enterpriseMoment/checkAdmin", "{\"errorCode\":200,\"response\":{\"isAdmin\":1}}");
        // addComment answers with id 43 and parentCommentId 41, the id of 小王's comment in the
        // listed moment.
        server.answer("comment/addComment", "{\"errorCode\":200,\"response\":{\"id\":43,\"content\":\"回复小王：一起\",\"parentCommentId\":41}}");
        Activity screen = server.open("zl://moments/index?organizationId=1&appId=2");
        server.assertShows(screen, "小王：我也去");
        ArrayList<View> comment = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(comment, "小王：我也去", View.FIND_VIEWS_WITH_TEXT);
        RecyclerView list = screen.findViewById(R.id.rv_oa_associates_main);
        // The holder of the row showing the comment exposes the moment's group. The last entry of
        // that group's list is the operation view, which holds the presenter that owns the
        // moment's comment list.
        OAAssociatesGroup moment = ((OAAssociatesMianHolder) list.findContainingViewHolder(comment.get(0))).mGroup;
        ICommentPresent present = ((AssociatesOperationView) moment.list.get(moment.list.size() - 1)).mCommentPresent;

        // a reply to 小王's comment left failed, as sendText leaves it, and the reply target since cleared
        CommentDTOWrapper failed = CommentUtils.createSendCache(screen, "moment-31", 41L, "回复小王：一起", ContentType.TEXT.getCode(), null);
        failed.getCommentDTO().setId(-5L);
        failed.setSendStatus(CommentDTOWrapper.SendStatus.FAIL);
        // Inserted at position 0 so that the item click below, given index 0, reaches this entry.
        present.getList().add(0, failed);

        // touched and resent, it goes to the same comment
        present.getItemClickListener().onItemClick(0, failed);
        ArrayList<View> resend = new ArrayList<>();
        // Touching the failed entry opens a dialog; its 重新发送 option is found by text in that
        // dialog's window.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(resend, "重新发送", View.FIND_VIEWS_WITH_TEXT);
        Taps.tap(resend.get(0));
        Taps.assertRequested(server, "/comment/addComment");
        String sent = URLDecoder.decode(server.server.lastRequest("/comment/addComment").body, "UTF-8");
        // The body is URL-decoded before the check. parentCommentId=41 shows the resend used the
        // cached parent, not the reply target that was cleared.
        assertTrue(sent, sent.contains("parentCommentId=41"));
    }

    @Test
    public void theDarkToolbarShowsTheBackgroundItIsGiven() throws Exception {
        OAAssociatesMainActivity screen = (OAAssociatesMainActivity) server.open("zl://moments/index?organizationId=1&appId=2");
        Parameter parameter = new Parameter();
        parameter.setType(BaseToolbar.TYPE_DARK);
        parameter.setBackgroundColor(Color.RED);
        screen.mBaseToolbar.setParameter(parameter);
        // The colour is read from the background of the toolbar's parent view; a ColorDrawable
        // holding Color.RED must come back.
        assertEquals(Color.RED, ((ColorDrawable) ((View) screen.mBaseToolbar.getToolbar().getParent()).getBackground()).getColor());
    }
}
