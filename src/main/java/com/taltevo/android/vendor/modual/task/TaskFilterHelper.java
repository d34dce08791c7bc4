/*
 * Keeps two filter objects: taskFilterDTO, the one applied to the list, and editing, the drawer's
 * working copy made from it. A drawer click writes into editing, rebuilds the drawer so the
 * highlights follow, and asks the callback for a count. Confirm hands editing.copy() to the
 * callback and closes the drawer. Sort tags bypass the drawer and apply a changed copy of the
 * applied filter at once. Each new applied filter must come back through setTaskFilterDTO to
 * refresh both views.
 */
package com.taltevo.android.vendor.modual.task;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.task.model.TaskFilterDTO;
import com.taltevo.rest.generaltask.GeneralTaskAppDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters of one task list: the sort choices shown above the list, and the filter drawer
 * (status, deadline, operation time, create time, origin app, service type) with the count of
 * matching tasks. Choices in the drawer are made on a copy, counted as they change, and applied
 * by the confirm button.
 */
public class TaskFilterHelper {
    /** Create time choices: all, the last 7 or 30 days. */
    private static final int[] CREATE_TIME_DAYS = {0, 7, 30};

    public Context context;
    public TaskFilterDTO taskFilterDTO;
    /**
     * The drawer's working filter. Its choices reach the list only through confirm.
     */
    public TaskFilterDTO editing;
    public boolean hasCreateTimeFilter;
    public Callback callback;

    public LinearLayout orderFilterTagFlow;
    public ScrollView drawerLayoutContent;
    public LinearLayout drawerSections;
    public TextView tvCount;
    public Button btnConfirm;
    /**
     * Index into CREATE_TIME_DAYS of the chosen create time. It is kept here because the filter
     * stores only the start and end times, not the choice.
     */
    public int selectedCreateTimeIndex;

    public TaskFilterHelper(Context context, TaskFilterDTO taskFilterDTO, boolean hasCreateTimeFilter, Callback callback) {
        this.context = context;
        this.hasCreateTimeFilter = hasCreateTimeFilter;
        this.callback = callback;

        orderFilterTagFlow = new LinearLayout(context);
        orderFilterTagFlow.setOrientation(LinearLayout.HORIZONTAL);
        int padding = StaticUtils.dpToPixel(12);
        orderFilterTagFlow.setPadding(padding, padding / 2, padding, padding / 2);

        LinearLayout drawer = new LinearLayout(context);
        drawer.setOrientation(LinearLayout.VERTICAL);
        drawer.setPadding(padding, padding, padding, padding);
        drawerSections = new LinearLayout(context);
        drawerSections.setOrientation(LinearLayout.VERTICAL);
        drawer.addView(drawerSections);
        tvCount = new TextView(context);
        tvCount.setPadding(0, padding, 0, padding);
        drawer.addView(tvCount);
        LinearLayout buttons = new LinearLayout(context);
        Button btnReset = new Button(context);
        btnReset.setText(R.string.vendor_task_filter_reset);
        // Reset returns every drawer section to its first choice but leaves the sort order alone.
        // Like any drawer change, it takes effect only on confirm.
        btnReset.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                editing.setSelectedTaskStatusIndex(0);
                editing.setSelectedDeadlineTimeFilterIndex(0);
                editing.setSelectedOperationTimeFilterIndex(0);
                editing.setSelectedOriginApp(null);
                editing.setSelectedServiceType(null);
                editing.setCreateTimeStart(null);
                editing.setCreateTimeEnd(null);
                selectedCreateTimeIndex = 0;
                onEditingChanged();
            }
        });
        btnConfirm = new Button(context);
        btnConfirm.setText(R.string.vendor_task_filter_confirm);
        btnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Hands over editing.copy() rather than editing itself, so the drawer keeps its
                // own object for further clicks.
                callback.changeFilter(editing.copy());
                callback.closeDrawerLayout();
            }
        });
        // -2 is LayoutParams.WRAP_CONTENT. A width of 0 with weight 1 makes reset and confirm
        // share the row equally.
        buttons.addView(btnReset, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(btnConfirm, new LinearLayout.LayoutParams(0, -2, 1));
        drawer.addView(buttons);
        drawerLayoutContent = new ScrollView(context);
        drawerLayoutContent.setBackgroundColor(ContextCompat.getColor(context, R.color.sdk_color_003));
        drawerLayoutContent.addView(drawer);

        // Builds the sort row and the drawer for the first time. This works only because every
        // view above already exists.
        setTaskFilterDTO(taskFilterDTO);
    }

    /** Takes the applied filter; the drawer starts again from it. */
    public void setTaskFilterDTO(TaskFilterDTO taskFilterDTO) {
        this.taskFilterDTO = taskFilterDTO;
        this.editing = taskFilterDTO.copy();
        selectedCreateTimeIndex = 0;
        if (editing.getCreateTimeStart() != null && editing.getCreateTimeEnd() != null) {
            // Recovers the create time choice from the stored range, because the choice handler
            // sets start = end + 1 - days * DAY. Example: a 7-day range gives (end + 1 - start) /
            // DAY = 7, so index 1. A range matching no entry leaves index 0, "all".
            long days = (editing.getCreateTimeEnd() + 1 - editing.getCreateTimeStart()) / TaskConstants.DAY;
            for (int i = 1; i < CREATE_TIME_DAYS.length; i++) {
                if (CREATE_TIME_DAYS[i] == days) {
                    selectedCreateTimeIndex = i;
                }
            }
        }
        buildOrderFilters();
        buildDrawer();
    }

    public View getOrderFilterTagFlow() {
        return orderFilterTagFlow;
    }

    public View getDrawerLayoutContent() {
        return drawerLayoutContent;
    }

    public void updateTaskCount(long count) {
        tvCount.setText(context.getString(R.string.vendor_task_filter_count, count));
    }

    /** A request is on its way: the filter can't be applied until it is answered. */
    public void reqRunning() {
        btnConfirm.setEnabled(false);
    }

    public void reqDone() {
        btnConfirm.setEnabled(true);
    }

    /**
     * Every drawer change passes through here. Rebuilding redraws all sections with the new
     * highlights, then the count for the not-yet-applied choice is requested.
     */
    private void onEditingChanged() {
        buildDrawer();
        callback.getCount(editing);
    }

    private void buildOrderFilters() {
        orderFilterTagFlow.removeAllViews();
        // Reads the order filters from the applied filter, not from editing, because sort changes
        // apply immediately.
        List<TaskConstants.TaskOrderFilter> orderFilters = taskFilterDTO.getOrderFilters();
        orderFilterTagFlow.setVisibility(orderFilters == null ? View.GONE : View.VISIBLE);
        if (orderFilters == null) {
            return;
        }
        for (int i = 0; i < orderFilters.size(); i++) {
            final int index = i;
            TextView tag = createOption(context.getString(orderFilters.get(i).getNameRes()), i == taskFilterDTO.getSelectedOrderFilterIndex());
            tag.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Clicking the sort already in use does nothing, so the list is not reloaded
                    // for no change.
                    if (index == taskFilterDTO.getSelectedOrderFilterIndex()) {
                        return;
                    }
                    TaskFilterDTO dto = taskFilterDTO.copy();
                    dto.setSelectedOrderFilterIndex(index);
                    callback.changeFilter(dto);
                }
            });
            orderFilterTagFlow.addView(tag);
        }
    }

    private void buildDrawer() {
        // Rebuilds the sections from scratch each time. A section appears only when its list is
        // non-null, so each tab's own option set decides what shows.
        drawerSections.removeAllViews();
        if (editing.getTaskStatuses() != null) {
            List<String> names = new ArrayList<>();
            for (TaskConstants.TaskStatus status : editing.getTaskStatuses()) {
                names.add(context.getString(status.getNameRes()));
            }
            addSection(R.string.vendor_task_filter_status, names, editing.getSelectedTaskStatusIndex(), new OnChoose() {
                @Override
                public void choose(int index) {
                    editing.setSelectedTaskStatusIndex(index);
                }
            });
        }
        if (editing.getDeadlineTitleList() != null) {
            addSection(R.string.vendor_task_filter_deadline, editing.getDeadlineTitleList(), editing.getSelectedDeadlineTimeFilterIndex(), new OnChoose() {
                @Override
                public void choose(int index) {
                    editing.setSelectedDeadlineTimeFilterIndex(index);
                }
            });
        }
        if (editing.getOperationTimeTitleList() != null) {
            addSection(R.string.vendor_task_filter_operation_time, editing.getOperationTimeTitleList(), editing.getSelectedOperationTimeFilterIndex(), new OnChoose() {
                @Override
                public void choose(int index) {
                    editing.setSelectedOperationTimeFilterIndex(index);
                }
            });
        }
        if (hasCreateTimeFilter) {
            List<String> names = new ArrayList<>();
            for (String name : context.getResources().getStringArray(R.array.vendor_task_create_time_titles)) {
                names.add(name);
            }
            addSection(R.string.vendor_task_filter_create_time, names, selectedCreateTimeIndex, new OnChoose() {
                @Override
                public void choose(int index) {
                    selectedCreateTimeIndex = index;
                    if (index == 0) {
                        editing.setCreateTimeStart(null);
                        editing.setCreateTimeEnd(null);
                    } else {
                        // Create time ranges count back from the moment of choosing, not from
                        // midnight. For 7 days: start = now + 1 - 7 * DAY and end = now.
                        long end = System.currentTimeMillis();
                        editing.setCreateTimeStart(end + 1 - CREATE_TIME_DAYS[index] * TaskConstants.DAY);
                        editing.setCreateTimeEnd(end);
                    }
                }
            });
        }
        final List<GeneralTaskAppDTO> apps = editing.getGeneralTaskAppDTOS();
        // A single-entry list offers no choice, so this section needs at least two apps. selected
        // stays 0 when no app is chosen or none matches by origin app id.
        if (apps != null && apps.size() > 1) {
            List<String> names = new ArrayList<>();
            int selected = 0;
            for (int i = 0; i < apps.size(); i++) {
                names.add(apps.get(i).getName());
                if (editing.getSelectedOriginApp() != null && apps.get(i).getOriginAppId() != null
                        && apps.get(i).getOriginAppId().equals(editing.getSelectedOriginApp().getOriginAppId())) {
                    selected = i;
                }
            }
            addSection(R.string.vendor_task_filter_app, names, selected, new OnChoose() {
                @Override
                public void choose(int index) {
                    editing.setSelectedOriginApp(apps.get(index));
                }
            });
        }
        final List<String> serviceTypes = editing.getAllServiceTypes();
        if (serviceTypes != null && !serviceTypes.isEmpty()) {
            List<String> names = new ArrayList<>();
            names.add(context.getString(R.string.vendor_task_status_all));
            names.addAll(serviceTypes);
            // Index 0 is the added "all" entry, so list positions are shifted by one. Example:
            // with types [A, B] and B selected, indexOf gives 1 and the highlight is at 2. A
            // selected type no longer in the list gives -1 + 1 = 0, "all".
            int selected = editing.getSelectedServiceType() == null ? 0 : serviceTypes.indexOf(editing.getSelectedServiceType()) + 1;
            addSection(R.string.vendor_task_filter_service_type, names, selected, new OnChoose() {
                @Override
                public void choose(int index) {
                    editing.setSelectedServiceType(index == 0 ? null : serviceTypes.get(index - 1));
                }
            });
        }
    }

    /**
     * Adds a section title and a vertical list of options. A click first stores the choice through
     * onChoose, then triggers the rebuild, which replaces these very views.
     */
    private void addSection(int titleRes, List<String> names, int selected, final OnChoose onChoose) {
        TextView title = new TextView(context);
        title.setText(titleRes);
        title.setPadding(0, StaticUtils.dpToPixel(12), 0, StaticUtils.dpToPixel(6));
        drawerSections.addView(title);
        LinearLayout options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView option = createOption(names.get(i), i == selected);
            option.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    onChoose.choose(index);
                    onEditingChanged();
                }
            });
            options.addView(option);
        }
        drawerSections.addView(options);
    }

    private TextView createOption(String name, boolean selected) {
        TextView option = new TextView(context);
        option.setText(name);
        option.setGravity(Gravity.CENTER_VERTICAL);
        int padding = StaticUtils.dpToPixel(8);
        option.setPadding(padding, padding, padding, padding);
        // The chosen option is shown in the theme colour and the others in sdk_color_106.
        option.setTextColor(ContextCompat.getColor(context, selected ? R.color.theme : R.color.sdk_color_106));
        return option;
    }

    private interface OnChoose {
        void choose(int index);
    }

    /**
     * The host side of the helper. changeFilter applies a filter, closeDrawerLayout follows
     * confirm, and getCount is called after every drawer change. The host toggles confirm around
     * its requests with reqRunning and reqDone.
     */
    public interface Callback {
        /** Apply this filter to the list. */
        void changeFilter(TaskFilterDTO taskFilterDTO);

        void closeDrawerLayout();

        /** Count the tasks that this filter would give. */
        void getCount(TaskFilterDTO taskFilterDTO);
    }
}
