/*
 * Drives the approval-start screen through its route, with canned server answers registered before
 * the screen opens so its first requests find them. Each test answers getTemplateBySourceId with a
 * form template and getGeneralFormReminder with an empty response, then opens the same route. It
 * then checks what is laid out, taps rows or 提交, and reads toasts or the next started screen. The
 * template's fieldType picks the row each field gets, and nested form JSON travels as an escaped
 * string inside fieldValue or fieldExtra. Submission is checked both ways: refused with a toast
 * naming the empty required field, or posted and closed.
 */
package com.taltevo.android.oa.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.rest.user.UserInfo;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starting an approval, as the route "approval/create" opens it: the form's fields are fetched and
 * laid out, each with its title (a contact, a business trip or a go-out with fields to type in); a
 * trip's time and a sub-form's next row are added by touching their rows; a long text is written in
 * its own editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalActivityTest {

    /**
     * A JUnit rule field: JUnit makes a fresh test instance for every method, so each test gets
     * its own rule and its answers never carry into the next test.
     */
    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void laysOutTheFormTheServerGives() throws Exception {
        // Two fields: a required single-line 采购事由 (requiredFlag 1) and an optional multi-line
        // 情况说明, whose row is the one that opens the long-text editor below.
        server.answer("general_form/getTemplateBySourceId", "{\"errorCode\":200,\"response\":{\"formName\":\"采购申请\","
                + "\"formOriginId\":4,\"formVersion\":1,\"formFields\":[{\"fieldName\":\"reason\",\"fieldDisplayName\":\"采购事由\","
                + "\"fieldType\":\"SINGLE_LINE_TEXT\",\"requiredFlag\":1},{\"fieldName\":\"detail\",\"fieldDisplayName\":\"情况说明\","
                + "\"fieldType\":\"MULTI_LINE_TEXT\"}]}}");
        // The screen also asks for reminders, so an empty response object is answered for that
        // request too.
        server.answer("general_form/getGeneralFormReminder", "{\"errorCode\":200,\"response\":{}}");

        // approvalId 8 and sourceId 0 are passed in the route's query, and the template answered
        // above is what the screen lays out.
        Activity screen = server.open("zl://approval/create?approvalId=8&sourceId=0");

        assertTrue(server.requested("/general_form/getTemplateBySourceId"));
        assertTrue(server.shows(screen, "采购事由"));
        server.assertShows(screen, "提交");
        // The fields stand one under the other, the long text's as wide as the form.
        assertTrue(server.await(() -> screen.findViewById(R.id.tv_content).getWidth() > 0));
        // The form opens an editor once it may use the camera and storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Taps.tap(screen, "情况说明");
        // The editor is a separate activity: next returns the one the form started after the tap,
        // and the check is that its text box accepts input.
        Activity longText = server.next(screen);
        assertTrue(longText.findViewById(R.id.et_content).isEnabled());
    }

    @Test
    public void showsTheLongTextTheFieldCarries() throws Exception {
        // fieldValue is JSON inside a JSON string, escaped twice (once for Java, once for the
        // outer JSON), so the field carries {"text":"办公用品补充"}.
        server.answer("general_form/getTemplateBySourceId", "{\"errorCode\":200,\"response\":{\"formName\":\"采购申请\","
                + "\"formOriginId\":4,\"formVersion\":1,\"formFields\":[{\"fieldName\":\"detail\",\"fieldDisplayName\":\"情况说明\","
                + "\"fieldType\":\"MULTI_LINE_TEXT\",\"fieldValue\":\"{\\\"text\\\":\\\"办公用品补充\\\"}\"}]}}");
        server.answer("general_form/getGeneralFormReminder", "{\"errorCode\":200,\"response\":{}}");

        Activity screen = server.open("zl://approval/create?approvalId=8&sourceId=0");

        server.assertShows(screen, "情况说明");
        // The row must show only the text member, not the raw JSON it came in.
        assertEquals("办公用品补充", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void laysOutAContactABusinessTripAndAGoOut() throws Exception {
        // A cached user whose only phone is the one the contact row must show prefilled; it is
        // stored before the screen opens, so the row finds it when laid out.
        UserInfo me = new UserInfo();
        me.phones = Collections.singletonList("13800000000");
        UserCacheSupport.update(RuntimeEnvironment.getApplication(), me);
        server.answer("general_form/getTemplateBySourceId", "{\"errorCode\":200,\"response\":{\"formName\":\"外勤申请\","
                + "\"formOriginId\":4,\"formVersion\":1,\"formFields\":[{\"fieldName\":\"contact\",\"fieldDisplayName\":\"联系人\","
                + "\"fieldType\":\"CONTACT\"},{\"fieldName\":\"trip\",\"fieldDisplayName\":\"出差\",\"fieldType\":\"BUSINESS_TRIP\"},"
                + "{\"fieldName\":\"out\",\"fieldDisplayName\":\"外出\",\"fieldType\":\"GO_OUT\"}]}}");
        server.answer("general_form/getGeneralFormReminder", "{\"errorCode\":200,\"response\":{}}");

        Activity screen = server.open("zl://approval/create?approvalId=8&sourceId=0");

        // the contact's phone and both durations are fields the user types in
        server.assertShows(screen, "13800000000");
        server.assertShows(screen, "出差时长");
        server.assertShows(screen, "外出时长");
        assertTrue(screen.findViewById(R.id.et_edit_text_phonenumber_content).onCheckIsTextEditor());
        assertTrue(screen.findViewById(R.id.et_edit_text_interval_day_content).onCheckIsTextEditor());
        // an empty contact field is named in its toast
        Taps.tap(screen, "提交");
        // showedToast passes if this text was shown at any point, so other toasts shown before it
        // do not matter.
        assertTrue(ShadowToast.showedToast("楼栋门牌必填"));
        // the trip's start is given by touching its row and confirming the picker
        View start = screen.findViewById(R.id.linear_start_time);
        // The row is asked onto the screen first, with the immediate flag set, so the tap is made
        // on a row brought into view.
        start.requestRectangleOnScreen(new Rect(0, 0, start.getWidth(), start.getHeight()), true);
        Taps.tap(start);
        Taps.tap(screen, "确定");
        assertTrue(((TextView) screen.findViewById(R.id.tv_start_time_content)).getText().length() > 0);
    }

    @Test
    public void refusesAnEmptyRequiredLongText() throws Exception {
        // The sub-form's own fields come as an escaped JSON string in fieldExtra, one field 金额 per
        // row, while 情况说明 is required and stays empty throughout.
        server.answer("general_form/getTemplateBySourceId", "{\"errorCode\":200,\"response\":{\"formName\":\"采购申请\","
                + "\"formOriginId\":4,\"formVersion\":1,\"formFields\":[{\"fieldName\":\"detail\",\"fieldDisplayName\":\"情况说明\","
                + "\"fieldType\":\"MULTI_LINE_TEXT\",\"requiredFlag\":1},{\"fieldName\":\"items\",\"fieldDisplayName\":\"费用明细\",\"fieldType\":\"SUBFORM\","
                + "\"fieldExtra\":\"{\\\"formFields\\\":[{\\\"fieldName\\\":\\\"sum\\\",\\\"fieldDisplayName\\\":\\\"金额\\\",\\\"fieldType\\\":\\\"SINGLE_LINE_TEXT\\\"}]}\"}]}}");
        server.answer("general_form/getGeneralFormReminder", "{\"errorCode\":200,\"response\":{}}");
        Activity screen = server.open("zl://approval/create?approvalId=8&sourceId=0");
        server.assertShows(screen, "情况说明");
        // a sub-form row is added by touching its add row
        View add = ((ApprovalActivity) screen).mApprovalEditor.getSubFormViews().get(0).mRlAdd;
        add.requestRectangleOnScreen(new Rect(0, 0, add.getWidth(), add.getHeight()), true);
        Taps.tap(add);
        // After one tap there are two rows, and the second's title is the sub-form name followed
        // by its number: 费用明细 plus 2.
        server.assertShows(screen, "费用明细2");
        // each row's title stands above its fields, which keep their own titles
        server.assertShows(screen, "金额");

        Taps.tap(screen, "提交");
        // The latest toast is compared exactly, so the refusal must come from this submit and name
        // the long text, the only required field.
        assertEquals("情况说明必填", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closesOnceTheServerTakesTheForm() throws Exception {
        server.answer("general_form/getTemplateBySourceId", "{\"errorCode\":200,\"response\":{\"formName\":\"采购申请\","
                + "\"formOriginId\":4,\"formVersion\":1,\"formFields\":[{\"fieldName\":\"reason\",\"fieldDisplayName\":\"采购事由\","
                + "\"fieldType\":\"SINGLE_LINE_TEXT\"}]}}");
        server.answer("general_form/getGeneralFormReminder", "{\"errorCode\":200,\"response\":{}}");
        // the accepted form comes back with its values, none of them a custom-data item
        server.answer("general_form/postGeneralForm", "{\"errorCode\":200,\"response\":{\"values\":"
                + "[{\"fieldName\":\"reason\",\"fieldType\":\"SINGLE_LINE_TEXT\",\"fieldValue\":\"{}\"}]}}");
        Activity screen = server.open("zl://approval/create?approvalId=8&sourceId=0");
        server.assertShows(screen, "采购事由");

        // The one field is optional, so submitting it empty is expected to reach the post.
        Taps.tap(screen, "提交");

        assertTrue(server.requested("/general_form/postGeneralForm"));
        // the approval is sent once: the form closes and says so
        assertTrue(server.await(screen::isFinishing));
        // The success toast must be the latest one, shown after the post was answered.
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }
}
