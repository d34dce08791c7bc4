/*
 * Opens a task by its route with taskId 7 and checks that the task is fetched and its title shown.
 * It then clicks the set-to-do button and checks that the status update is requested.
 */
package com.taltevo.android.vendor.modual.task.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A task as the route "workflow/task-detail" opens it: it shows the task the server gives, and
 * "set to do" sends the status change.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTaskAndChangesStatus() throws Exception {
        String task = "{\"errorCode\":200,\"response\":{\"id\":7,\"title\":\"修理空调\",\"content\":\"三楼会议室\",\"status\":2}}";
        server.answer("generalTask/getGeneralTaskById", task);
        // The update is answered with the same task body, so the screen gets a valid task back
        // after the change.
        server.answer("generalTask/updateGeneralTaskStatus", task);
        Activity screen = server.open("zl://workflow/task-detail?taskId=7");

        assertTrue(server.requested("/generalTask/getGeneralTaskById"));
        assertTrue(server.shows(screen, "修理空调"));
        screen.findViewById(R.id.btn_set_todo).performClick();
        assertTrue(server.requested("/generalTask/updateGeneralTaskStatus"));
    }
}
