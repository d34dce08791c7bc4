/*
 * Wraps server tasks into list rows and, when per-group counts are given, labels consecutive rows
 * with their deadline group and marks the first row of each group. The one-argument wrapList
 * builds the rows, and the two-argument one labels those rows in place.
 */
package com.taltevo.android.vendor.modual.task.model;

import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.rest.generaltask.GeneralTaskDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A row of the task list: the task and, in a list sorted by deadline, the deadline group it
 * falls in and whether it heads that group.
 */
public class GeneralTaskModel {
    public GeneralTaskDTO generalTaskDTO;
    public TaskConstants.DeadlineGroup deadlineGroup;
    public boolean groupFirst;

    public GeneralTaskModel(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
    }

    /**
     * Never returns null: a null task list gives an empty row list, and the DTOs keep their given
     * order.
     */
    public static List<GeneralTaskModel> wrapList(List<GeneralTaskDTO> tasks) {
        List<GeneralTaskModel> list = new ArrayList<>();
        if (tasks != null) {
            for (GeneralTaskDTO task : tasks) {
                list.add(new GeneralTaskModel(task));
            }
        }
        return list;
    }

    /**
     * The tasks come sorted by deadline, so the first count(group) rows belong to the first
     * group, the next ones to the next, in DeadlineGroup order.
     */
    public static List<GeneralTaskModel> wrapList(List<GeneralTaskDTO> tasks, Map<Byte, Long> groupResult) {
        List<GeneralTaskModel> list = wrapList(tasks);
        if (groupResult == null) {
            return list;
        }
        // index runs across all groups, so each group starts where the previous one ended. With
        // counts {first: 2, second: 1} over 4 rows, rows 0–1 get the first group (row 0 heads it)
        // and row 2 gets the second group and heads it. Row 3 keeps a null group and groupFirst
        // false. A group absent from the map takes no rows, and counts past the list end stop
        // there.
        int index = 0;
        for (TaskConstants.DeadlineGroup group : TaskConstants.DeadlineGroup.values()) {
            Long count = groupResult.get(group.getCode());
            if (count == null) {
                continue;
            }
            for (long i = 0; i < count && index < list.size(); i++, index++) {
                list.get(index).deadlineGroup = group;
                list.get(index).groupFirst = i == 0;
            }
        }
        return list;
    }

    public GeneralTaskDTO getGeneralTaskDTO() {
        return generalTaskDTO;
    }

    public TaskConstants.DeadlineGroup getDeadlineGroup() {
        return deadlineGroup;
    }

    public boolean isGroupFirst() {
        return groupFirst;
    }
}
