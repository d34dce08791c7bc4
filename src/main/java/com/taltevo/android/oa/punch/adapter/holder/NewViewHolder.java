/*
 * Binds one scheduled punch entry of a day's attendance timeline and decides whether it is drawn
 * as still pending or as already punched. bindData compares the entry's day and interval number
 * with the current punch progress carried by the parameter object, then hands off to one of two
 * styling methods. The punched style also fills an approval hint whose text and click target
 * depend on approval settings. bindData copies those settings into fields that are read again when
 * the hint is built and when it is clicked. setLine draws the timeline connectors independently of
 * the data.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.statistics.OAPunchStatistics;
import com.taltevo.android.oa.punch.bean.PunchAbnormalParameter;
import com.taltevo.android.oa.punch.bean.PunchFormV2Parameter;
import com.taltevo.android.oa.punch.bean.PunchNewViewParameter;
import com.taltevo.android.oa.punch.utils.PunchDateUtils;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.associationindex.adapter.WebUrlUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.approval.ApprovalStatus;
import com.taltevo.rest.enterpriseApproval.GeneralApprovalFormFlagType;
import com.taltevo.rest.general_approval.GeneralApprovalStatus;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shared by every instance; formats as 24-hour hour:minute in the default time zone, e.g. a
     * punch at 9:05 am shows as "09:05".
     */
    public static final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm");

    public ImageView ivPunchStatedot;
    public TextView tvPunchRuleTime;
    public TextView tvPunchTomorrow;
    public TextView tvPunchName;
    public LinearLayout llPunchInfo;
    public final TextView mTvPunchMode;
    public TextView tvPunchTime;
    public TextView tvPunchState;
    public TextView tvPunchApprovalHint;
    public final LinearLayout mllHeadStatus;
    public final ImageView mIvHeadStatus;
    public final TextView mTvHeadStatus;
    public final ImageView mIvBottom;

    /**
     * Resolved once per holder in the constructor: the dark gray is used for normal punch time and
     * status text, the orange for abnormal ones.
     */
    public  int COLOR_NORMAL_STATUS ;
    public  int COLOR_ABNORMAL_STATUS ;
    /**
     * The 104 color styles the texts of punched entries and the 106 color those of pending ones.
     */
    public final int mColor104 ;
    public final int mColor106 ;
    /**
     * From here to mFormFlag, each field is copied from the parameter object on every bindData
     * call. The approval hint and its click listener read them later, so a click uses the values
     * of the most recent bind.
     */
    public boolean isMySelf;
    public Long mQueryDateTimes = System.currentTimeMillis();
    public Byte mAbnormalStatus;
    public String mApprovalRoute;
    public Long mSourceId;
    public String mFormFlag;

    public final View mViewLine1;
    public final View mViewLine2;
    public NewViewHolder(View itemView) {
        super(itemView);
        mViewLine1 = itemView.findViewById(R.id.view_line_1);
        mViewLine2 = itemView.findViewById(R.id.view_line_2);
        ivPunchStatedot = (ImageView) itemView.findViewById(R.id.iv_punch_statedot);
        tvPunchRuleTime = (TextView) itemView.findViewById(R.id.tv_punch_rule_time);
        tvPunchTomorrow = (TextView) itemView.findViewById(R.id.tv_punch_tomorrow);
        tvPunchName = (TextView) itemView.findViewById(R.id.tv_punch_name);
        llPunchInfo = (LinearLayout) itemView.findViewById(R.id.ll_punch_info);
        mTvPunchMode = (TextView) itemView.findViewById(R.id.tv_punch_mode);
        tvPunchTime = (TextView) itemView.findViewById(R.id.tv_punch_time);
        tvPunchState = (TextView) itemView.findViewById(R.id.tv_punch_state);
        tvPunchApprovalHint = (TextView) itemView.findViewById(R.id.tv_punch_approval_hint);
        mllHeadStatus = (LinearLayout) itemView.findViewById(R.id.ll_head_status);
        mIvHeadStatus = (ImageView) itemView.findViewById(R.id.iv_head_status);
        mTvHeadStatus = (TextView) itemView.findViewById(R.id.tv_head_status);
        mIvBottom = (ImageView) itemView.findViewById(R.id.iv_bottom);
        COLOR_NORMAL_STATUS = itemView.getResources().getColor(R.color.sdk_color_gray_dark);
        COLOR_ABNORMAL_STATUS = itemView.getResources().getColor(R.color.sdk_color_orange);
        mColor104 = itemView.getResources().getColor(R.color.sdk_color_104);
        mColor106 = itemView.getResources().getColor(R.color.sdk_color_106);
    }

    /** 刷新打卡已量已完成打卡信息*/
    public void bindData(PunchLogDTO punchLogDTO, PunchNewViewParameter chooseDayParameter, boolean showHeadStatus) {
        // A null log leaves every view and field as the previous bind set them.
        if(punchLogDTO == null)
            return;
        isMySelf = chooseDayParameter.isMyself();
        mAbnormalStatus = chooseDayParameter.getAbnormalStatus();
        mApprovalRoute = chooseDayParameter.getApprovalRoute();
        mSourceId = chooseDayParameter.getSourceId();
        mFormFlag = chooseDayParameter.getFormFlag();
        mQueryDateTimes = chooseDayParameter.getQueryDate() == null ? System.currentTimeMillis() : chooseDayParameter.getQueryDate();
        Long nowTime = (chooseDayParameter.getNowDate() == null ? System.currentTimeMillis() : chooseDayParameter.getNowDate());
        Long punchDay = chooseDayParameter.getPunchDate();
        // A missing interval number, here and for the log below, counts as the first interval, so
        // a one-interval schedule may leave both null.
        Integer clockIntervalNo =  (chooseDayParameter.getPunchClockIntervalNo() == null ? 1 : chooseDayParameter.getPunchClockIntervalNo());   //打卡次数 默认为第一次打卡
        Byte currentClockTypeCode = chooseDayParameter.getPunchClockTypeCode();
        PunchStatus punchStatus = PunchStatus.fromCode(chooseDayParameter.getPunchClockStatus());
        String punchStatusString = (chooseDayParameter.getPunchClockStatusDisplay() == null ? "" : chooseDayParameter.getPunchClockStatusDisplay());
        PunchType currentClockType = PunchType.fromCode(currentClockTypeCode);
        // A missing or unknown log punch type is treated as on-duty, which sends the off-duty case
        // below to the punched style.
        PunchType dtoPunchType = (PunchType.fromCode(punchLogDTO.getPunchType())==null?PunchType.ON_DUTY:PunchType.fromCode(punchLogDTO.getPunchType()));
        Integer dtoIntervalNo = (punchLogDTO.getPunchIntervalNo() == null?1:punchLogDTO.getPunchIntervalNo());

        //  今天打卡时间和查询的时间
        Long nowDay = PunchDateUtils.getDateTimeByTime(nowTime);
        mQueryDateTimes = PunchDateUtils.getDateTimeByTime(mQueryDateTimes);
        if(punchDay != null ) {
            punchDay = PunchDateUtils.getDateTimeByTime(punchDay);
        }
        //下列条件的任意一条满足 则显示已经完成的打卡动态条目
        if(
                (punchDay != null && punchDay.equals(mQueryDateTimes) && dtoIntervalNo < clockIntervalNo) //打卡日期和查询的是同一天且 打卡列表实体记得的dto次数少于当前系统时间所对应的打卡周期
                        || (punchDay == null && nowDay > mQueryDateTimes)    //当前日期大于查询日期
                        || (punchDay != null && mQueryDateTimes < punchDay)
                ) {
            updatePunchedStatusUI(punchLogDTO);
        }
        else if(
                (punchDay != null && punchDay.equals(mQueryDateTimes) && dtoIntervalNo > clockIntervalNo)
                        ||  (punchDay == null && nowDay < mQueryDateTimes)
                        ||  (punchDay != null && mQueryDateTimes > punchDay)
                ){
            updateNotPunchUI(punchLogDTO);
        }else {
            // Left here are entries of the current interval on the punch day, or, without a punch
            // day, a queried day equal to today; the current clock type decides, and an unknown
            // one counts as on-duty.
            if (currentClockType == null)
                currentClockType = PunchType.ON_DUTY;
            switch (currentClockType) {
                case ON_DUTY:       // 上班
                    updateNotPunchUI(punchLogDTO);
                    break;
                // While off-duty is due, this interval's on-duty log is already done and shows as
                // punched, and only the off-duty log stays pending; FINISH marks every log of the
                // interval as punched.
                case OFF_DUTY:      // 下班
                    if (currentClockType.equals(dtoPunchType)) {
                        updateNotPunchUI(punchLogDTO);
                    }else{
                        updatePunchedStatusUI(punchLogDTO);
                    }
                    break;
                case FINISH:
                    updatePunchedStatusUI(punchLogDTO);
                    break;
                default:
                    updateNotPunchUI(punchLogDTO);
                    break;
            }
        }

        // The header row appears only when the caller asks for it and the status display text is
        // not empty. The icon is the normal dot only for PunchStatus.NORMAL, so a missing or
        // unknown status code gets the abnormal dot.
        if(showHeadStatus && !TextUtils.isEmpty(punchStatusString)) {
            mllHeadStatus.setVisibility(View.VISIBLE);
        }else {
            mllHeadStatus.setVisibility(View.GONE);
        }
        mTvHeadStatus.setText(punchStatusString);
        if(PunchStatus.NORMAL.equals(punchStatus)) {
            mIvHeadStatus.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
        }else {
            mIvHeadStatus.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
        }
    }

    /**
     *  更新为未打卡UI
     * */
    private void updateNotPunchUI(final PunchLogDTO punchLogDTO) {
        // Pending style: rule time and name in the 106 color; a missing rule time shows as empty
        // and is passed to getTomorrow as 0.
        String punchName = (punchLogDTO.getPunchTypeDisplay() == null ? "" : punchLogDTO.getPunchTypeDisplay()) ;                // 上下班
        String hHmMStr = (punchLogDTO.getRuleTime() == null ? "" : PunchUtils.getHHMMByMillisecond(punchLogDTO.getRuleTime())) ;   // 时间  (格式化：时：分)
        tvPunchRuleTime.setText(hHmMStr);
        tvPunchRuleTime.setTextColor(mColor106);
        tvPunchTomorrow.setText(PunchUtils.getTomorrow(punchLogDTO.getRuleTime() == null ? 0L :punchLogDTO.getRuleTime()));
        tvPunchTomorrow.setTextColor(mColor106);
        mTvPunchMode.setVisibility(View.GONE);
        tvPunchName.setText(punchName);
        tvPunchName.setTextColor(mColor106);
        ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);   //小圆点样式
        // INVISIBLE keeps the space of the info row, while the mode label and approval hint are
        // removed entirely.
        llPunchInfo.setVisibility(View.INVISIBLE);
        tvPunchApprovalHint.setVisibility(View.GONE);

    }

    /**
     *  更新为已打卡UI
     * */
    private void updatePunchedStatusUI(final PunchLogDTO punchLogDTO) {
        // Punched style: texts in the 104 color, and the punch mode label shows only when the log
        // carries a non-empty mode string.
        String punchName = (punchLogDTO.getPunchTypeDisplay()==null?"":punchLogDTO.getPunchTypeDisplay());                // 上下班
        String punchModeName = (punchLogDTO.getCreateTypeString() == null?"":punchLogDTO.getCreateTypeString());   //打卡方式
        String hHmMStr = (punchLogDTO.getRuleTime() == null ? "":PunchUtils.getHHMMByMillisecond(punchLogDTO.getRuleTime()));   // 时间  (格式化 ： 时:分)

        tvPunchRuleTime.setText(hHmMStr);
        tvPunchRuleTime.setTextColor(mColor104);
        tvPunchTomorrow.setText(PunchUtils.getTomorrow(punchLogDTO.getRuleTime() == null ? 0L :punchLogDTO.getRuleTime()));
        tvPunchTomorrow.setTextColor(mColor104);
        mTvPunchMode.setText(punchModeName);
        mTvPunchMode.setVisibility(TextUtils.isEmpty(punchModeName) ? View.GONE : View.VISIBLE);
        tvPunchName.setText(punchName);
        tvPunchName.setTextColor(mColor104);
        if(punchLogDTO.getClockStatus() != null && punchLogDTO.getClockStatus() != PunchStatus.NORMAL.getCode()) {
            ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
        }else{
            ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
        }
        if(Utils.isNullString(punchLogDTO.getStatusString())) {
            tvPunchState.setText("");
        }else {
            // The status is wrapped in parentheses, e.g. a status of Late shows as "(Late)"; a
            // null or empty one clears the text.
            String statusStr = String.format("(%1$s)",punchLogDTO.getStatusString());   //状态文本
            tvPunchState.setText(statusStr);    //设置 状态文本
        }
        // Holds the log's actual punch time, not its rule time; without it the line shows the
        // not-punched label.
        Long ruleTime = punchLogDTO.getPunchTime();
        if(ruleTime != null) {
            tvPunchTime.setText("打卡时间 " + HHMM_FORMAT.format(new Date(ruleTime)));
        }else {
            tvPunchTime.setText("打卡时间 " +"未打卡");
        }

        // A missing clock status counts as UNPUNCH, which is not NORMAL, so it gets the abnormal
        // dot and orange time and status text.
        PunchStatus punchStatus = PunchStatus.fromCode(punchLogDTO.getClockStatus()==null ?PunchStatus.UNPUNCH.getCode():punchLogDTO.getClockStatus());
        if(punchStatus.equals(PunchStatus.NORMAL)) {
            ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
            tvPunchTime.setTextColor(COLOR_NORMAL_STATUS);
            tvPunchState.setTextColor(COLOR_NORMAL_STATUS);
        }else {
            ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
            tvPunchTime.setTextColor(COLOR_ABNORMAL_STATUS);
            tvPunchState.setTextColor(COLOR_ABNORMAL_STATUS);
        }
        // Made visible again here because the pending style leaves it INVISIBLE on a recycled
        // holder.
        llPunchInfo.setVisibility(View.VISIBLE);
        inflatorApprovalStatus(punchLogDTO,tvPunchApprovalHint,punchStatus);
    }

    /**
     * The hint shows only when the stored abnormal-approval status equals
     * GeneralApprovalStatus.RUNNING. A log with a request token already has an application: its
     * text reflects agreement, rejection or any other state, and a click opens the token through
     * Router. Without a token, an application entry is offered only for the viewer's own record
     * whose status is not NORMAL, NOTWORKDAY or NONENTRY.
     */
    private void inflatorApprovalStatus(final PunchLogDTO punchLogDTO, TextView tvApprovalStatus, PunchStatus punchStatus ) {
        if(mAbnormalStatus != null && mAbnormalStatus.byteValue() == GeneralApprovalStatus.RUNNING.getCode()) {  //考勤审批开启
            tvApprovalStatus.setVisibility(View.VISIBLE);
            final String requestToken = punchLogDTO.getRequestToken();
            Byte approvalStatus = punchLogDTO.getApprovalStatus();
            if(!Utils.isNullString(requestToken)) {
                if(approvalStatus == ApprovalStatus.AGREEMENT.getCode()) {
                    tvApprovalStatus.setText("申请通过，状态已校准");
                }else if(approvalStatus == ApprovalStatus.REJECTION.getCode()) {
                    tvApprovalStatus.setText("申请不通过，查看详情");
                }else {
                    tvApprovalStatus.setText("查看申请详情");
                }
                tvApprovalStatus.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if(!Utils.isNullString(requestToken)) {
                            Router.open(itemView.getContext(),requestToken);
                        }
                    }
                });
            } else {
                if(punchStatus != PunchStatus.NORMAL && punchStatus != PunchStatus.NOTWORKDAY && punchStatus != PunchStatus.NONENTRY && isMySelf) {
                    showAbnormalUI(punchLogDTO,tvApprovalStatus);
                }else {
                    tvApprovalStatus.setVisibility(View.GONE);
                }
            }
        }else {
            tvApprovalStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Relies on inflatorApprovalStatus having made the hint visible. A click first records a
     * statistics event; the listener reads the route, query date, form flag and source id from
     * fields at click time, not when it is set.
     */
    private void showAbnormalUI(final PunchLogDTO punchLogDTO,TextView tvApprovalStatus ) {
        tvApprovalStatus.setText("异常申请");
        tvApprovalStatus.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                //统计埋点
                OAPunchStatistics.track(itemView.getContext(),OAPunchStatistics.A0007_0011,punchLogDTO.getPunchOrganizationId());
                // With no stored route the click only records the statistics event and opens
                // nothing.
                if(!Utils.isNullString(mApprovalRoute)) {
                    //添加异常模块参数
                    PunchAbnormalParameter parameter = new PunchAbnormalParameter();
                    parameter.setQueryDateTimes(mQueryDateTimes);
                    parameter.setPunchIntervalNo(punchLogDTO.getPunchIntervalNo());
                    parameter.setRuleTime(punchLogDTO.getRuleTime());
                    parameter.setPunchType(punchLogDTO.getPunchType());
                    String finalUrl;
                    // A form flag matching TWO_POINT_ZERO wraps the parameter with the stored
                    // source id and sends it as JSON under "businessData"; any other flag,
                    // including null, sends the bare parameter under "metaObject".
                    if(GeneralApprovalFormFlagType.TWO_POINT_ZERO.getCode().equals(mFormFlag)) {
                        PunchFormV2Parameter punchFormV2Parameter = new PunchFormV2Parameter();
                        punchFormV2Parameter.setAbnormalParameter(parameter);
                        punchFormV2Parameter.setSourceId(mSourceId);
                        finalUrl = WebUrlUtils.addParameter(mApprovalRoute,"businessData", GsonHelper.toJson(punchFormV2Parameter));
                    }else {
                        finalUrl = WebUrlUtils.addParameter(mApprovalRoute,"metaObject", GsonHelper.toJson(parameter));
                    }
                    Router.open(itemView.getContext(),finalUrl);
                }
            }
        });
    }

    /**
     * start hides the connector above the dot and end the one below, using INVISIBLE so the dot
     * keeps its position; end also shows the bottom image, e.g. a single-entry list calls
     * setLine(true, true).
     */
    public void setLine(boolean start, boolean end) {
        mViewLine1.setVisibility(start?View.INVISIBLE:View.VISIBLE);
        mViewLine2.setVisibility(end?View.INVISIBLE:View.VISIBLE);
        mIvBottom.setVisibility(end?View.VISIBLE:View.GONE);
    }
}
