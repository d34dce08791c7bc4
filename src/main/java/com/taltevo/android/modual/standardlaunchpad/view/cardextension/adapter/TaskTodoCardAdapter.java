/*
 * ListView adapter that shows at most showNum pending workflow tasks. Each row shows the task
 * title, its formatted creation time and one sub-row per recognised entity, and a tap opens the
 * task's detail route as processor. A ViewHolder is cached in each row view's tag so recycled rows
 * skip the view lookups, and bindView clears and rebuilds the entity sub-rows on every bind.
 * showNum starts at 0, so no rows appear until setShowNum is called.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseEntityType;
import com.taltevo.rest.flow.FlowUserType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskTodoCardAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * Caps the number of visible rows; the default of 0 hides every row.
     */
    public int showNum;
    public List<FlowCaseDTO> flowCaseDTOS = new ArrayList<>();

    public TaskTodoCardAdapter(Context context, List<FlowCaseDTO> flowCaseDTOS) {
        inflater = LayoutInflater.from(context);
        this.flowCaseDTOS = flowCaseDTOS;
    }

    /**
     * On the first bind of a freshly inflated view the tag is empty, so a holder is created and
     * stored on the view for later reuse.
     */
    private ViewHolder getHolder(View convertView){
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null){
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        // For example, 5 tasks with showNum 3 give 3 rows, while 2 tasks with showNum 3 give 2
        // rows.
        return Math.min(this.flowCaseDTOS.size(), this.showNum);
    }

    @Override
    public FlowCaseDTO getItem(int i) {
        return this.flowCaseDTOS.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_launchpad_card_extension_todo_task_card_view, viewGroup, false);
        }
        FlowCaseDTO flowCaseDTO = getItem(i);
        ViewHolder holder = getHolder(convertView);
        // Every visible row except the last gets a divider; with getCount of 3, rows 0 and 1 show
        // one and row 2 does not.
        holder.bindView(flowCaseDTO, i < getCount()-1);
        return convertView;
    }

    /**
     * The list must not be null, because getCount calls size on it.
     */
    public void setList(List<FlowCaseDTO> list) {
        this.flowCaseDTOS = list;
        notifyDataSetChanged();
    }
    public void setShowNum(int showNum) {
        this.showNum = showNum;
        notifyDataSetChanged();
    }

    /**
     * Caches a row's views and fills them from one FlowCaseDTO, inflating the entity sub-rows into
     * layoutList.
     */
    public static class ViewHolder {
        public Context context;
        public LayoutInflater inflater;
        public View itemView, divider;
        public LinearLayout layoutList;
        public TextView tvTaskName, tvTime;

        public ViewHolder(View itemView) {
            this.context = itemView.getContext();
            this.inflater = LayoutInflater.from(context);
            this.itemView = itemView;
            tvTaskName = itemView.findViewById(R.id.tv_task_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            layoutList = itemView.findViewById(R.id.layout_list);
            divider = itemView.findViewById(R.id.divider);
        }
        public void bindView(FlowCaseDTO flowCaseDTO, boolean canShowDivider) {
            if (flowCaseDTO == null){
                return;
            }
            // The row may be recycled from another task, so the old entity sub-rows are removed
            // first; otherwise they would pile up.
            layoutList.removeAllViews();
            divider.setVisibility(canShowDivider ? View.VISIBLE : View.GONE);
            // 任务名称
            tvTaskName.setText(flowCaseDTO.getTitle());

            // 任务生成时间
            Timestamp timestamp = flowCaseDTO.getCreateTime();
            if (timestamp != null){
                String timeString = DateUtils.formatTime(timestamp.getTime(), context);
                tvTime.setText(timeString);
            }else {
                // The text is cleared so a recycled row never keeps the previous task's time.
                tvTime.setText("");
            }

            // 任务属性
            List<FlowCaseEntity> flowCaseEntities = flowCaseDTO.getEntities();
            if (CollectionUtils.isNotEmpty(flowCaseEntities)){
                for (int i=0; i<flowCaseEntities.size(); i++){
                    FlowCaseEntity flowCaseEntity = flowCaseEntities.get(i);
                    if (flowCaseEntity == null){
                        continue;
                    }
                    // Null entities and entity codes that fromCode cannot resolve are skipped
                    // without adding a sub-row.
                    FlowCaseEntityType type = FlowCaseEntityType.fromCode(flowCaseEntity.getEntityType());
                    if (type == null){
                        continue;
                    }
                    // The view is inflated without a parent, so its layout params are supplied
                    // later in addView.
                    View entityView = inflater.inflate(R.layout.item_launchpad_card_extension_todo_task_list_entity_view, null);
                    TextView tvKey = entityView.findViewById(R.id.tv_entity_key);
                    TextView tvValue = entityView.findViewById(R.id.tv_entity_value);
                    switch (type) {
                        // LIST entries show the key in a fixed-width column with a single-line
                        // value; every other type hides the key and lets the value wrap.
                        case LIST:
                            tvKey.setVisibility(View.VISIBLE);
                            tvValue.setSingleLine(true);
                            tvKey.setText(Utils.isNullString(flowCaseEntity.getKey()) ? "" : flowCaseEntity.getKey());
                            LinearLayout.LayoutParams lpTvKey = (LinearLayout.LayoutParams) tvKey.getLayoutParams();
                            // The width is the measured width of a fixed four-character sample in
                            // the key's own paint, so every key column lines up whatever its text
                            // length.
                            int width = (int) tvKey.getPaint().measureText("显示四个");
                            lpTvKey.width = width;
                            tvKey.setLayoutParams(lpTvKey);
                            break;
                        default:
                            tvKey.setVisibility(View.GONE);
                            tvValue.setSingleLine(false);
                            break;
                    }
                    tvValue.setText(Utils.isNullString(flowCaseEntity.getValue()) ? "" : flowCaseEntity.getValue());
                    LinearLayout.LayoutParams lpEntityView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Sub-rows are spaced 5dp apart, and the last one gets no bottom margin.
                    if (i<flowCaseEntities.size()-1){
                        lpEntityView.bottomMargin = DensityUtils.dp2px(context, 5);
                    }
                    layoutList.addView(entityView, lpEntityView);
                }
            }
            // 点击item 跳转到任务详情
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Opens the detail route with the task id, its module id and the processor
                    // user-type code.
                    Router.open(new Route.Builder(context)
                            .path("zl://workflow/toDealDetail")
                            .withParam("flowCaseId", flowCaseDTO.getId())
                            .withParam("moduleId", flowCaseDTO.getModuleId())
                            .withParam("flowUserType", FlowUserType.PROCESSOR.getCode())
                            .build());
                }
            });
        }
    }
}
