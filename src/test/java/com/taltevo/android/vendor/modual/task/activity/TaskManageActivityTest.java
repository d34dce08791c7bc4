/*
 * Opens the task list route with stubbed list and count endpoints, then checks that the list is
 * requested and the listed task's title appears.
 */
package com.taltevo.android.vendor.modual.task.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The task list as the route "workflow/tasks" opens it: the first tab lists the tasks the server
 * gives.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskManageActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTasks() throws Exception {
        String list = "{\"errorCode\":200,\"response\":{\"totalNum\":1,\"tasks\":[{\"id\":7,\"title\":\"修理空调\",\"status\":1}]}}";
        server.answer("generalTask/listGeneralTasks", list);
        // Both counts are answered as well, so every request the screen makes gets a reply; the
        // empty groupingResult gives no deadline groups.
        server.answer("generalTask/countGeneralTasksGroupByDeadline", "{\"errorCode\":200,\"response\":{\"groupingResult\":{}}}");
        server.answer("generalTask/countGeneralTasks", "{\"errorCode\":200,\"response\":{\"totalTask\":1}}");
        Activity screen = server.open("zl://workflow/tasks?moduleId=13000&displayName=Tasks");

        assertTrue(server.requested("/generalTask/listGeneralTasks"));
        assertTrue(server.shows(screen, "修理空调"));
    }
}
