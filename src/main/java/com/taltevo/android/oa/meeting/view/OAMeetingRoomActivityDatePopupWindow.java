/*
 * Shows a popup calendar for picking a single date between a minimum and a maximum bound. The
 * title displays the shown month, and a today button jumps back to the minimum date. initView
 * builds the popup and configures the calendar widget in week mode with three decorators.
 * initListener wires clicks and calendar callbacks. initData then switches the widget to month
 * mode and applies the displayed month, the selection and the title. Choosing a different date,
 * tapping today, or tapping the title or background closes the popup. On dismissal, the dismiss
 * callback cancels network requests tagged with this object's toString and reports the displayed
 * month and the selected date. Each setter reruns initData, so bounds or dates can be changed on
 * an existing instance.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.decorators.MeetingBgDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingSelectedDecorator;
import com.taltevo.android.oa.meeting.decorators.MeetingTodayDecorator;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Date;

public class OAMeetingRoomActivityDatePopupWindow {
    public Activity activity;
    public View parent, mRoot;
    public PopupWindow mOAMeetingPopupWindow;

    /**
     * A single decorator instance whose date is replaced on every selection. The widget only
     * redraws it after invalidateDecorators, which is why that call follows each setDate.
     */
    public MeetingSelectedDecorator decorator = new MeetingSelectedDecorator();
    public TextView mTvOAMeetingRoomDateTitle, mTvOAMeetingRoomToday;
    public MaterialCalendarView mMcvOAMeetingRoomMonthly;
    public FrameLayout mTabBackground;
    public OnDismissListener mOnDismissListener;
    public OnDateSelectListener mOnDateSelectListener;

    /**
     * Bounds applied to the widget's state. The first constructor takes them from DateHelper's
     * current and maximum calendars, so the today button selects the lower bound.
     */
    public Calendar minCalendar;
    public Calendar maxCalendar;
    public Calendar crtCaLendar;//显示中的
    public Calendar sltCalendar;//已选择的

    /**
     * 以当前月为基准
     * @param activity
     * @param parent
     * @param crtCaLendar
     */
    public OAMeetingRoomActivityDatePopupWindow(Activity activity, ViewGroup parent, Calendar crtCaLendar ) {
        this.activity = activity;
        this.parent = parent;
        this.minCalendar = DateHelper.getCurrentCalendar();
        this.maxCalendar = DateHelper.getMaximumCalendar();
        this.crtCaLendar = crtCaLendar;
        // The displayed month and the selection start as the same Calendar object.
        this.sltCalendar = crtCaLendar;
        initialize();
    }

    public OAMeetingRoomActivityDatePopupWindow(Activity activity, ViewGroup parent, Calendar minCalendar, Calendar maxCalendar, Calendar crtCaLendar, Calendar sltCalendar) {
        this.activity = activity;
        this.parent = parent;
        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
        this.crtCaLendar = crtCaLendar;
        this.sltCalendar = sltCalendar;
        initialize();
    }

    /**
     * Does nothing unless all three of min, max and the displayed calendar are set. When it runs,
     * it commits month display mode over the week mode set in initView.
     */
    private void initData() {
        if (minCalendar == null || maxCalendar == null || crtCaLendar == null) {
            return;
        }
        mMcvOAMeetingRoomMonthly.state().edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .setMinimumDate(minCalendar)
                .setMaximumDate(maxCalendar)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .commit();
        mMcvOAMeetingRoomMonthly.setCurrentDate(crtCaLendar);
        updateSelectedDate(sltCalendar);//更新选择时间

        mTvOAMeetingRoomDateTitle.setText(DateHelper.getStrByDate(crtCaLendar.getTime()));

        //更新Arrow
        updateArrow(true);
    }

    private void initListener() {
        mTvOAMeetingRoomDateTitle.setOnClickListener(listener);
        mTvOAMeetingRoomToday.setOnClickListener(listener);
        mTabBackground.setOnClickListener(listener);
        // Rewrites the title only when the month text is empty or has changed. It also
        // re-evaluates the today button against the month now shown.
        mMcvOAMeetingRoomMonthly.setOnMonthChangedListener((widget, date) -> {
            if (date != null && date.getDate() != null) {
                String currentText = DateHelper.getStrByDate(date.getDate());
                String lastText = mTvOAMeetingRoomDateTitle.getText().toString().trim();
                if (TextUtils.isEmpty(lastText) || !currentText.equals(lastText)) {
                    mTvOAMeetingRoomDateTitle.setText(currentText);
                }
                updateTodayUI(date.getCalendar());
            }
        });
        // The decorator follows every tap. However, only a date whose Calendar is not equal to
        // sltCalendar is stored, and only then does the popup close. Tapping the day that is
        // already selected leaves the popup open.
        mMcvOAMeetingRoomMonthly.setOnDateChangedListener((widget, date, selected) -> {
            decorator.setDate(date.getDate());
            mMcvOAMeetingRoomMonthly.invalidateDecorators();

            Calendar calendar = date.getCalendar();
            if (sltCalendar == null || !sltCalendar.equals(calendar)) {
                sltCalendar = calendar;
                updateTodayUI(sltCalendar);
                dismiss();
            }

        });

        // Tasks queued under this object's toString tag are cancelled first. The listener then
        // gets the widget's current month, which may differ from the chosen day's month after
        // paging.
        mOAMeetingPopupWindow.setOnDismissListener(() -> {
            // 取消正在执行的网络请求
            RestRequestManager.cancelAll(this.toString());
            if (mOnDismissListener != null) {
                Calendar month = mMcvOAMeetingRoomMonthly.getCurrentDate().getCalendar();
                // getSelectedDate() can be null if nothing is selected; the date passed on is then
                // null.
                Calendar date = mMcvOAMeetingRoomMonthly.getSelectedDate() != null
                        ? mMcvOAMeetingRoomMonthly.getSelectedDate().getCalendar() : null;
                mOnDismissListener.onDismiss(month, date);
            }
        });
    }

    private void initView() {
        // Inflating against the parent without attaching gives the root layout params.
        // refreshPopupWindowHeight relies on this, because it uses them without a null check.
        mRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oa_meeting_room_activity_date, (ViewGroup) parent, false);
        mOAMeetingPopupWindow = new PopupWindow(mRoot, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mOAMeetingPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置可以在外侧点击取消
        mOAMeetingPopupWindow.setOutsideTouchable(true);
        //设置可以响应点击事件
        mOAMeetingPopupWindow.setTouchable(true);
        //设置布局可以获得焦点
        mOAMeetingPopupWindow.setFocusable(true);
        //设置弹出和退出动画
        mOAMeetingPopupWindow.setAnimationStyle(0);

        mTvOAMeetingRoomDateTitle = mRoot.findViewById(R.id.tv_oa_meeting_room_date_title);
        mTvOAMeetingRoomToday = mRoot.findViewById(R.id.tv_oa_meeting_room_today);
        mMcvOAMeetingRoomMonthly = mRoot.findViewById(R.id.mcv_oa_meeting_room_monthly);
        mTabBackground = mRoot.findViewById(R.id.fl_tab_background);

        // The built-in top bar is hidden because the title view shows the month instead. Tiles are
        // 40dp tall, and only one date can be selected at a time.
        mMcvOAMeetingRoomMonthly.setTopbarVisible(false);
        mMcvOAMeetingRoomMonthly.setTileHeight(StaticUtils.dpToPixel(40));
        mMcvOAMeetingRoomMonthly.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        //日历模式
        mMcvOAMeetingRoomMonthly.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS)
                .setMinimumDate(minCalendar)
                .setMaximumDate(maxCalendar)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .commit();

        //设置以其他DATE
        mMcvOAMeetingRoomMonthly.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);
        MeetingTodayDecorator meetingTodayDecorator = new MeetingTodayDecorator();
        // The background decorator is sized per column, while the selection decorator is the
        // shared instance that listeners update.
        mMcvOAMeetingRoomMonthly.addDecorators(meetingBgDecorator(), meetingTodayDecorator, decorator);
    }

    /**
     * The title and the background both fold the arrow and close the popup. The today button
     * selects the minimum calendar, pages to it and refreshes the selection decorator before
     * closing.
     */
    public MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_oa_meeting_room_date_title || v.getId() == R.id.fl_tab_background) {
                updateArrow(false);
                dismiss();
            } else if (v.getId() == R.id.tv_oa_meeting_room_today) {
                //回到今日
                updateSelectedDate(minCalendar);
                mMcvOAMeetingRoomMonthly.setCurrentDate(minCalendar);
                decorator.setDate(new Date(minCalendar.getTimeInMillis()));
                mMcvOAMeetingRoomMonthly.invalidateDecorators();
                dismiss();
            }
        }
    };

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    /**
     * Width of one day column: the display width minus 9dp on each side, divided by 7. At 1080px
     * with 9dp equal to 27px, this gives (1080 − 54) / 7 = 146, with integer division dropping the
     * remainder.
     */
    private MeetingBgDecorator meetingBgDecorator() {
        int screenWidth = StaticUtils.getDisplayWidth() - StaticUtils.dpToPixel(9) * 2;
        int screenItemWidth = screenWidth / 7;
        MeetingBgDecorator meetingBgDecorator = new MeetingBgDecorator(activity);
        meetingBgDecorator.setWidth(screenItemWidth);
        return meetingBgDecorator;
    }

    /**
     * The popup fills the space from yOffset down to the display bottom. For example, 1920 − 600
     * gives 1320.
     */
    private void refreshPopupWindowHeight(int yOffset) {
        int bottomHeight = StaticUtils.getDisplayHeight() - yOffset;
        ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
        layoutParams.height = bottomHeight;
        mRoot.setLayoutParams(layoutParams);
        mOAMeetingPopupWindow.setHeight(bottomHeight);
    }

    private void updateArrow(boolean pullDown) {
        int iconResId = pullDown ? R.drawable.ic_unfold_grey : R.drawable.ic_fold_grey;
        // Bounds must be set explicitly, because setCompoundDrawables does not size the drawable
        // itself. The icon sits to the right of the title with 5dp of padding.
        Drawable arrowDrawable = parent.getResources().getDrawable(iconResId);
        // 设置图片的大小
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        // 设置图片的位置
        mTvOAMeetingRoomDateTitle.setCompoundDrawables(null, null, arrowDrawable, null);
        mTvOAMeetingRoomDateTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));
    }

    /**
     * Keeps the widget's selection, the selection decorator and the today button in step for the
     * given calendar.
     */
    private void updateSelectedDate(Calendar calendar) {//更新选择时间
        mMcvOAMeetingRoomMonthly.setSelectedDate(calendar);
        decorator.setDate(new Date(calendar.getTimeInMillis()));
        mMcvOAMeetingRoomMonthly.invalidateDecorators();
        updateTodayUI(calendar);
    }

    /**
     * The today button keeps its space but becomes invisible when DateHelper.isSampleMonth returns
     * true for the current time and the given calendar. Otherwise it is shown.
     */
    private void updateTodayUI(Calendar calendar) {//更新今日UI
        boolean flag = DateHelper.isSampleMonth(System.currentTimeMillis(), calendar.getTimeInMillis());
        mTvOAMeetingRoomToday.setVisibility(flag? View.INVISIBLE : View.VISIBLE);
    }

    public void dismiss() {
        mOAMeetingPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mOAMeetingPopupWindow.isShowing();
    }

    /**
     * Each setter stores its value and reruns initData, which reapplies the bounds, the displayed
     * month, the selection and the title.
     */
    public void setCurrentCalendar(Calendar currentCalendar) {
        this.crtCaLendar = currentCalendar;
        initData();
    }

    public void setMaxCalendar(Calendar maxCalendar) {
        this.maxCalendar = maxCalendar;
        initData();
    }

    public void setMinCalendar(Calendar minCalendar) {
        this.minCalendar = minCalendar;
        initData();
    }

    public void setSelectedCalendar(Calendar selectedCalendar) {
        this.sltCalendar = selectedCalendar;
        initData();
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        mOnDateSelectListener = onDateSelectListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * Nothing happens if the popup is already showing. Otherwise the popup is sized to the space
     * below the anchor and dropped under it. For an anchor at 200 with a height of 100 on a 1920
     * display, the height becomes 1620.
     */
    public void showAsDropDown(View anchor) {
        if (!mOAMeetingPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            int xOffset = location[0];
            int yOffset = location[1] + anchor.getHeight();
            refreshPopupWindowHeight(yOffset);
            mOAMeetingPopupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * The caller's yOffset is added to the anchor's bottom for the height and is also passed to
     * the drop-down position.
     */
    public void showAsDropDown(View anchor, final int xOffset, final int yOffset){
        if (!mOAMeetingPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int currentXOffset = location[0];
            int currentYOffset = location[1] + yOffset + anchor.getHeight();
            refreshPopupWindowHeight(currentYOffset);
            mOAMeetingPopupWindow.showAsDropDown(anchor,xOffset,yOffset);
        }
    }

    /**
     * The height is measured from the parent's screen top plus yOffset.
     */
    public void showAtLocation(View parent, int gravity, int xOffset, int yOffset) {
        if (!mOAMeetingPopupWindow.isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int currentXOffset = location[0];
            int currentYOffset = location[1] + yOffset;
            refreshPopupWindowHeight(currentYOffset);
            mOAMeetingPopupWindow.showAtLocation(parent, gravity, xOffset, yOffset);
        }
    }

    public interface OnDateSelectListener {
        void onDateSelected(Calendar date);
    }

    public interface OnDismissListener {
        /**
         * selectDate is null when the widget has no selected date at dismissal.
         */
        void onDismiss(Calendar currentDate, Calendar selectDate);
    }
}
