/*
 * Describes which filters each task center tab offers and turns chosen filter indexes into time
 * ranges. TaskTab maps each tab to a relation type and decides, per location, which options exist;
 * a null result from one of its getters means that filter is absent for the tab. getDeadlineTime
 * and getOperationTime turn an index into the matching title array into a [start, end] pair of
 * epoch milliseconds, both anchored on local midnight from startOfToday.
 */
package com.taltevo.android.vendor.modual.task;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskAppDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The tabs of the task center and the filters each offers: sort orders, deadline and operation
 * time ranges, statuses, and the deadline groups of a list sorted by deadline.
 */
public class TaskConstants {
    /** Origin app id of the "all apps" choice: never sent as a filter. */
    public static final long ALL_APP_ID = -9999L;

    /**
     * One day in milliseconds, 86,400,000. The 24L makes this a long, so products such as 90 * DAY
     * do not overflow int.
     */
    public static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * The sort choices shown above a list. Each one's position in getOrderFilters is the index
     * stored as the selected order.
     */
    public enum TaskOrderFilter {
        CREATE_TIME((byte) 1, R.string.vendor_task_order_create_time),
        DEADLINE((byte) 2, R.string.vendor_task_order_deadline);

        public byte code;
        public int nameRes;

        TaskOrderFilter(byte code, int nameRes) {
            this.code = code;
            this.nameRes = nameRes;
        }

        public byte getCode() {
            return code;
        }

        public int getNameRes() {
            return nameRes;
        }
    }

    /** Status choices; ALL has no code and sends no status. */
    public enum TaskStatus {
        ALL(null, R.string.vendor_task_status_all),
        PROCESS(FlowCaseStatus.PROCESS.getCode(), R.string.vendor_task_status_process),
        FINISHED(FlowCaseStatus.FINISHED.getCode(), R.string.vendor_task_status_finished);

        public Byte code;
        public int nameRes;

        TaskStatus(Byte code, int nameRes) {
            this.code = code;
            this.nameRes = nameRes;
        }

        public Byte getCode() {
            return code;
        }

        public int getNameRes() {
            return nameRes;
        }
    }

    /** The groups of a list sorted by deadline, in the order the server counts them. */
    public enum DeadlineGroup {
        OVERDUE((byte) 1, R.string.vendor_task_group_overdue),
        TODAY((byte) 2, R.string.vendor_task_group_today),
        LATER((byte) 3, R.string.vendor_task_group_later),
        NONE((byte) 4, R.string.vendor_task_group_none);

        public byte code;
        public int nameRes;

        DeadlineGroup(byte code, int nameRes) {
            this.code = code;
            this.nameRes = nameRes;
        }

        public byte getCode() {
            return code;
        }

        public int getNameRes() {
            return nameRes;
        }
    }

    /**
     * Each tab carries its relation type, whose byte code identifies the tab, plus the labels for
     * its name and its empty list. The getters take a location type even where they ignore it.
     */
    public enum TaskTab {
        TODO(GeneralTaskRelationType.TODO_LIST, R.string.vendor_task_tab_todo, R.string.vendor_task_empty_todo),
        DONE(GeneralTaskRelationType.DONE_LIST, R.string.vendor_task_tab_done, R.string.vendor_task_empty_done),
        APPLY(GeneralTaskRelationType.APPLY, R.string.vendor_task_tab_apply, R.string.vendor_task_empty_apply),
        CARBON_COPY(GeneralTaskRelationType.CARBON_COPY, R.string.vendor_task_tab_carbon_copy, R.string.vendor_task_empty_carbon_copy);

        public GeneralTaskRelationType relationType;
        public int nameRes;
        public int emptyRes;

        TaskTab(GeneralTaskRelationType relationType, int nameRes, int emptyRes) {
            this.relationType = relationType;
            this.nameRes = nameRes;
            this.emptyRes = emptyRes;
        }

        public byte getType() {
            return relationType.getCode();
        }

        public static TaskTab fromCode(byte type) {
            for (TaskTab tab : values()) {
                if (tab.getType() == type) {
                    return tab;
                }
            }
            return TODO;
        }

        public String getName(FlowCaseLocationType locationType) {
            // In the personal center the only tab lists the user's own applications.
            if (locationType == FlowCaseLocationType.PERSONAL_CENTER && this == APPLY) {
                return getContext().getString(R.string.vendor_task_tab_my_apply);
            }
            return getContext().getString(nameRes);
        }

        /**
         * The empty-list text does not depend on the location.
         */
        public String getEmpty(FlowCaseLocationType locationType) {
            return getContext().getString(emptyRes);
        }

        /** New tasks are made from the task center only, on the lists they then appear in. */
        public boolean isShowFab(FlowCaseLocationType locationType) {
            return locationType != FlowCaseLocationType.PERSONAL_CENTER && (this == TODO || this == APPLY);
        }

        /**
         * Only the apply and carbon copy tabs filter by create time, in every location.
         */
        public boolean isHasCreateTimeFilter(FlowCaseLocationType locationType) {
            return this == APPLY || this == CARBON_COPY;
        }

        /**
         * Null means the tab shows no sort row; the done tab is the only one without it. Every
         * other tab offers create time, then deadline, in that order.
         */
        public List<TaskOrderFilter> getOrderFilters(FlowCaseLocationType locationType) {
            if (this == DONE) {
                return null;
            }
            return Arrays.asList(TaskOrderFilter.CREATE_TIME, TaskOrderFilter.DEADLINE);
        }

        /**
         * Deadline ranges are offered only on the to-do tab. The order of these titles must match
         * the days table in getDeadlineTime.
         */
        public List<String> getDeadlineTitleList(FlowCaseLocationType locationType) {
            if (this != TODO) {
                return null;
            }
            return Arrays.asList(getContext().getResources().getStringArray(R.array.vendor_task_deadline_titles));
        }

        /**
         * Operation time ranges are offered only on the done tab. The order of these titles must
         * match the days table in getOperationTime.
         */
        public List<String> getOperationTimeTitleList(FlowCaseLocationType locationType) {
            if (this != DONE) {
                return null;
            }
            return Arrays.asList(getContext().getResources().getStringArray(R.array.vendor_task_operation_time_titles));
        }

        /**
         * Only the apply and carbon copy tabs get all statuses, with ALL first. Other tabs get
         * null and show no status section.
         */
        public List<TaskStatus> getTaskStatuses(FlowCaseLocationType locationType) {
            if (this == APPLY || this == CARBON_COPY) {
                return Arrays.asList(TaskStatus.values());
            }
            return null;
        }
    }

    private static Context getContext() {
        return ModuleApplication.getContext();
    }

    /**
     * Midnight of the current day, in the time zone that Calendar.getInstance() uses.
     */
    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The [start, end] of the deadline range at this index of vendor_task_deadline_titles:
     * all (null), today, within 3 days, within 7 days.
     */
    public static List<Long> getDeadlineTime(int index) {
        // Example: index 2 (3 days) gives start = today at 00:00 and end = start + 3 * DAY - 1,
        // the last millisecond of the day after tomorrow. Index 0, or any index outside 1..3,
        // gives null, meaning no deadline filter.
        int[] days = {0, 1, 3, 7};
        if (index <= 0 || index >= days.length) {
            return null;
        }
        long start = startOfToday();
        return Arrays.asList(start, start + days[index] * DAY - 1);
    }

    /**
     * The [start, end] of the operation time range at this index of
     * vendor_task_operation_time_titles: all (null), the last 7, 30 or 90 days.
     */
    public static List<Long> getOperationTime(int index) {
        int[] days = {0, 7, 30, 90};
        if (index <= 0 || index >= days.length) {
            return null;
        }
        // end is the last millisecond of today. Example for index 1 (7 days): start = end + 1 - 7
        // * DAY, which is today's midnight minus 6 days, so the range covers today and the six
        // days before it. Index 0 or an out-of-range index gives null.
        long end = startOfToday() + DAY - 1;
        return Arrays.asList(end + 1 - days[index] * DAY, end);
    }

    /** The apps offered as origin filter, headed by the "all apps" choice. */
    public static List<GeneralTaskAppDTO> wrapTaskAppDTOs(List<GeneralTaskAppDTO> apps) {
        // The result always begins with the "all apps" entry. A null input yields only that entry;
        // otherwise the given apps follow in their own order.
        List<GeneralTaskAppDTO> list = new ArrayList<>();
        GeneralTaskAppDTO all = new GeneralTaskAppDTO();
        all.setOriginAppId(ALL_APP_ID);
        all.setName(getContext().getString(R.string.vendor_task_all_apps));
        list.add(all);
        if (apps != null) {
            list.addAll(apps);
        }
        return list;
    }
}
