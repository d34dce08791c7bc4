/*
 * Plain unit tests of GeneralTaskModel.wrapList and the TaskConstants time ranges, run without any
 * screen.
 */
package com.taltevo.android.vendor.modual.task;

import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;
import com.taltevo.rest.generaltask.GeneralTaskDTO;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The task list's rows: a list sorted by deadline is cut into the server's group counts in
 * group order, and the deadline and operation time ranges are [start, end] or none for "all".
 */
public class TaskListTest {

    @Test
    public void rowsFollowDeadlineGroupCounts() {
        List<GeneralTaskDTO> tasks = new ArrayList<>();
        for (long i = 0; i < 4; i++) {
            GeneralTaskDTO dto = new GeneralTaskDTO();
            dto.setId(i);
            tasks.add(dto);
        }
        // Counts per deadline group: OVERDUE takes the first task and LATER the next three, so 1 +
        // 3 covers all four tasks.
        Map<Byte, Long> groups = new HashMap<>();
        groups.put(TaskConstants.DeadlineGroup.OVERDUE.getCode(), 1L);
        groups.put(TaskConstants.DeadlineGroup.LATER.getCode(), 3L);

        List<GeneralTaskModel> rows = GeneralTaskModel.wrapList(tasks, groups);

        assertEquals(4, rows.size());
        assertSame(TaskConstants.DeadlineGroup.OVERDUE, rows.get(0).getDeadlineGroup());
        // Row 0 opens OVERDUE and row 1 opens LATER, so each is first of its group; row 3, the
        // third in LATER, is not.
        assertTrue(rows.get(0).isGroupFirst());
        assertSame(TaskConstants.DeadlineGroup.LATER, rows.get(1).getDeadlineGroup());
        assertTrue(rows.get(1).isGroupFirst());
        assertFalse(rows.get(3).isGroupFirst());
        // Without group counts, no row gets a deadline group.
        assertNull(GeneralTaskModel.wrapList(tasks).get(0).getDeadlineGroup());
    }

    @Test
    public void timeRanges() {
        // Choice 0 stands for all and gives null, meaning no range.
        assertNull(TaskConstants.getDeadlineTime(0));
        assertNull(TaskConstants.getOperationTime(0));
        List<Long> today = TaskConstants.getDeadlineTime(1);
        // The range is inclusive, so end minus start is DAY − 1; for example, a day starting at 0
        // ends at DAY − 1.
        assertEquals(TaskConstants.DAY - 1, today.get(1) - today.get(0));
        List<Long> week = TaskConstants.getOperationTime(1);
        assertEquals(7 * TaskConstants.DAY - 1, week.get(1) - week.get(0));
        // The end of the week range is never before the current time.
        assertTrue(week.get(1) >= System.currentTimeMillis());
    }
}
