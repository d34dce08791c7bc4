/*
 * Shows a full-width popup holding a calendar widget where the user picks one date between a
 * minimum and a maximum. A title shows the month being viewed, and a shortcut view jumps the
 * selection to the minimum date. The constructors store the range and the dates, then initialize
 * builds the views, attaches listeners and applies the range in month mode. The selected date is
 * held in sltCalendar and in the shared MeetingSelectedDecorator field, and each selection path
 * updates the decorator before redrawing. Showing the popup stretches it from its top edge to the
 * bottom of the display. Dismissing it cancels requests tagged with this object's toString and
 * reports the calendar's current and selected dates to the dismiss listener.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class OAMeetingRoomDatePopupWindow {

    public View mRoot;
    public PopupWindow mOAMeetingPopupWindow;
    public TextView mTvOAMeetingRoomDateTitle;
    public TextView mTvOAMeetingRoomToday;
    public MaterialCalendarView mMcvOAMeetingRoomMonthly;
    public FrameLayout mTabBackground;
    /**
     * Selection highlight used by initView's decorator list, the click listener, the date-changed
     * listener and updateSelectedDate; each sets its date and then calls invalidateDecorators so
     * the widget redraws.
     */
    public MeetingSelectedDecorator decorator = new MeetingSelectedDecorator();

    public Activity activity;
    public View parent;

    public Calendar minCalendar;
    public Calendar maxCalendar;
    /**
     * Date whose month is displayed; the first constructor also uses the same instance as the
     * initial selection.
     */
    public Calendar crtCaLendar;

    /**
     * Currently selected date; the date-changed listener compares new taps against it to decide
     * whether to close the popup.
     */
    public Calendar sltCalendar;

    /**
     * The range runs from DateHelper's current calendar to its maximum calendar.
     */
    public OAMeetingRoomDatePopupWindow(Activity activity, ViewGroup parent, Calendar crtCaLendar){
        this.activity = activity;
        this.parent = parent;

        this.minCalendar = DateHelper.getCurrentCalendar();
        this.maxCalendar = DateHelper.getMaximumCalendar();
        this.crtCaLendar = crtCaLendar;
        this.sltCalendar = this.crtCaLendar;

        initialize();
    }

    /**
     * initData applies these values only when min, max and current are all non-null, so nulls here
     * leave the calendar in initView's week-mode setup.
     */
    public OAMeetingRoomDatePopupWindow(Activity activity, ViewGroup parent, Calendar minCalendar, Calendar maxCalendar,
                                        Calendar crtCalendar, Calendar sltCalendar){
        this.activity = activity;
        this.parent = parent;

        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
        this.crtCaLendar = crtCalendar;
        this.sltCalendar = sltCalendar;

        initialize();
    }

    /**
     * Order matters: the listeners reference views created by initView, and initData drives the
     * calendar configured there.
     */
    private void initialize(){
        initView();
        initListener();
        initData();
    }

    private void initView(){
        // Inflating against parent without attaching gives mRoot layout params, which
        // refreshPopupWindowHeight reads and modifies later.
        mRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oa_meeting_room_date, (ViewGroup) parent, false);
        mOAMeetingPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background with outside-touchable and focusable lets a tap outside the
        // content or the back key close the popup.
        mOAMeetingPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mOAMeetingPopupWindow.setOutsideTouchable(true);
        mOAMeetingPopupWindow.setTouchable(true);
        mOAMeetingPopupWindow.setFocusable(true);
        mOAMeetingPopupWindow.setAnimationStyle(0);

        mTvOAMeetingRoomDateTitle = (TextView)mRoot.findViewById(R.id.tv_oa_meeting_room_date_title);
        mTvOAMeetingRoomToday = (TextView)mRoot.findViewById(R.id.tv_oa_meeting_room_today);
        mMcvOAMeetingRoomMonthly = (MaterialCalendarView)mRoot.findViewById(R.id.mcv_oa_meeting_room_monthly);
        mTabBackground = (FrameLayout)mRoot.findViewById(R.id.fl_tab_background);

        mMcvOAMeetingRoomMonthly.setTopbarVisible(false);
        mMcvOAMeetingRoomMonthly.setTileHeight(StaticUtils.dpToPixel(40));
        mMcvOAMeetingRoomMonthly.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        // Week mode here is replaced by month mode in initData whenever min, max and current are
        // all set.
        mMcvOAMeetingRoomMonthly.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .setMinimumDate(minCalendar)
                .setMaximumDate(maxCalendar)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .commit();
        mMcvOAMeetingRoomMonthly.setShowOtherDates(2);

        // This local shadows the field of the same name; the field is the selection decorator
        // added third.
        MeetingTodayDecorator decorator = new MeetingTodayDecorator();
        mMcvOAMeetingRoomMonthly.addDecorators(
                meetingBgDecorator(),
                decorator,
                this.decorator);
    }

    /**
     * A tap on the title or the background flips the arrow and closes the popup. A tap on the
     * shortcut view selects minCalendar, scrolls to it and closes.
     */
    public MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.tv_oa_meeting_room_date_title || v.getId() == R.id.fl_tab_background){
                updateArrow(false);
                dismiss();
            }else if(v.getId() == R.id.tv_oa_meeting_room_today){
                updateSelectedDate(minCalendar);
                mMcvOAMeetingRoomMonthly.setCurrentDate(minCalendar);
                decorator.setDate(new Date(minCalendar.getTimeInMillis()));
                mMcvOAMeetingRoomMonthly.invalidateDecorators();
                dismiss();
            }
        }
    };

    private void initListener(){
        mTvOAMeetingRoomDateTitle.setOnClickListener(listener);
        mTvOAMeetingRoomToday.setOnClickListener(listener);
        mTabBackground.setOnClickListener(listener);

        // Keeps the title in step with the month the user swipes to; the text is set only when it
        // is empty or differs from the new formatted month.
        mMcvOAMeetingRoomMonthly.setOnMonthChangedListener((widget, date) -> {
            if(date != null && date.getDate() != null){
                String date1 = DateHelper.getStrByDate(date.getDate());
                String text = mTvOAMeetingRoomDateTitle.getText().toString().trim();
                if(TextUtils.isEmpty(text) || !date1.equals(text)){
                    mTvOAMeetingRoomDateTitle.setText(date1);
                }
            }
        });

        // Every tap moves the highlight. The popup closes, and the shortcut visibility updates,
        // only when the date differs from sltCalendar, so tapping the already-selected date leaves
        // it open.
        mMcvOAMeetingRoomMonthly.setOnDateChangedListener((widget, date, selected) -> {
            decorator.setDate(date.getDate());
            mMcvOAMeetingRoomMonthly.invalidateDecorators();
            Calendar selectedDate = date.getCalendar();
            if(sltCalendar == null || !sltCalendar.equals(selectedDate)){
                sltCalendar = selectedDate;
                updateTodayUI(sltCalendar);
                dismiss();
            }
        });

        // The current and selected dates are read from the widget at dismiss time, not from
        // crtCaLendar or sltCalendar.
        mOAMeetingPopupWindow.setOnDismissListener(() -> {
            RestRequestManager.cancelAll(OAMeetingRoomDatePopupWindow.this.toString());
            if(mOnDismissListener != null){
                mOnDismissListener.onDismiss(mMcvOAMeetingRoomMonthly.getCurrentDate().getCalendar(), mMcvOAMeetingRoomMonthly.getSelectedDate().getCalendar());
            }
        });

    }

    /**
     * Re-run by every setter below. It rebuilds the range in month mode, scrolls to crtCaLendar,
     * reselects sltCalendar, sets the title and shows the unfold arrow. sltCalendar must be
     * non-null whenever the three checked values are, because updateSelectedDate reads its time.
     */
    private void initData(){
        if(minCalendar != null && maxCalendar != null && crtCaLendar != null){
            mMcvOAMeetingRoomMonthly.state().edit()
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .setMinimumDate(minCalendar)
                    .setMaximumDate(maxCalendar)
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .commit();
            mMcvOAMeetingRoomMonthly.setCurrentDate(crtCaLendar);

            updateSelectedDate(sltCalendar);

            mTvOAMeetingRoomDateTitle.setText(DateHelper.getStrByDate(crtCaLendar.getTime()));

            updateArrow(true);
        }
    }

    /**
     * The parameter shadows the field, so this does not change the stored sltCalendar.
     */
    private void updateSelectedDate(Calendar sltCalendar){
        mMcvOAMeetingRoomMonthly.setSelectedDate(sltCalendar);
        decorator.setDate(new Date(sltCalendar.getTimeInMillis()));
        mMcvOAMeetingRoomMonthly.invalidateDecorators();
        updateTodayUI(sltCalendar);
    }

    /**
     * INVISIBLE hides the shortcut view but keeps its space, so the layout does not shift when the
     * selection becomes today.
     */
    private void updateTodayUI(Calendar sltCalendar){
        boolean isToday = DateHelper.isSampleday(System.currentTimeMillis(), sltCalendar.getTimeInMillis());
        mTvOAMeetingRoomToday.setVisibility(isToday ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * true shows the unfold icon, set from initData while the popup is open; false shows the fold
     * icon just before the title or background closes it.
     */
    private void updateArrow(boolean fold) {
        Resources resources = parent.getResources();
        Drawable rightDrawable;
        int padding;

        if (fold) {
            rightDrawable = resources.getDrawable(R.drawable.ic_unfold_grey);
        } else {
            rightDrawable = resources.getDrawable(R.drawable.ic_fold_grey);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they must be set or the
        // icon stays zero-sized.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        mTvOAMeetingRoomDateTitle.setCompoundDrawables(null, null, rightDrawable, null);

        padding = StaticUtils.dpToPixel(5);
        mTvOAMeetingRoomDateTitle.setCompoundDrawablePadding(padding);
    }

    private MeetingBgDecorator meetingBgDecorator(){
        // One seventh of the display width after 9dp margins on each side; at 1080px wide and 3x
        // density this is (1080 - 27*2) / 7 = 146 with integer division.
        int dayWidth = (StaticUtils.getDisplayWidth() - StaticUtils.dpToPixel(9) * 2) / 7;

        MeetingBgDecorator decorator = new MeetingBgDecorator(activity);
        decorator.setWidth(dayWidth);
        return decorator;
    }

    public void showAsDropDown(View anchor){
        if(!mOAMeetingPopupWindow.isShowing()){
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            // y is the anchor's bottom edge on screen; for an anchor at top 200 with height 120 on
            // a 1920px display, y is 320 and the popup is 1600 tall.
            int y = location[1] + anchor.getHeight();
            refreshPopupWindowHeight(y);
            mOAMeetingPopupWindow.showAsDropDown(anchor);
        }
    }

    public void showAsDropDown(View anchor, int xOff, int yOff){
        if(!mOAMeetingPopupWindow.isShowing()){
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            // Adding yOff keeps the computed height matching the popup's shifted top edge.
            int y = location[1] + yOff + anchor.getHeight();
            refreshPopupWindowHeight(y);
            mOAMeetingPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y){
        if(!mOAMeetingPopupWindow.isShowing()){
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int locationX = location[0];
            // y is offset from the parent's top on screen; gravity is not considered when sizing.
            int locationY = location[1] + y;
            refreshPopupWindowHeight(locationY);
            mOAMeetingPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    /**
     * If y is at or beyond the display height, the result is zero or negative.
     */
    private void refreshPopupWindowHeight(int y){
        int screenHeight = StaticUtils.getDisplayHeight();
        int height = screenHeight - y;
        ViewGroup.LayoutParams params = mRoot.getLayoutParams();
        params.height = height;
        mRoot.setLayoutParams(params);
        // Both the root params and the window height are set so the content and the window agree.
        mOAMeetingPopupWindow.setHeight(height);
    }

    public void dismiss(){
        mOAMeetingPopupWindow.dismiss();
    }

    public boolean isShowing(){
        return mOAMeetingPopupWindow.isShowing();
    }

    /**
     * Each setter stores its value and reapplies everything through initData.
     */
    public void setCurrentCalendar(Calendar currentCalendar){
        this.crtCaLendar = currentCalendar;
        initData();
    }

    public void setMinCalendar(Calendar minCalendar) {
        this.minCalendar = minCalendar;
        initData();
    }

    public void setMaxCalendar(Calendar maxCalendar) {
        this.maxCalendar = maxCalendar;
        initData();
    }

    public void setSelectedCalendar(Calendar selectedCalendar){
        this.sltCalendar = selectedCalendar;
        initData();
    }

    public OnDateSelectListener mOnDateSelectListener;

    public void setOnDateSelectListener(OnDateSelectListener listener){
        this.mOnDateSelectListener = listener;
    }

    public interface OnDateSelectListener{
        void onDateSelected(Calendar selectedCalendar);
    }

    public OnDismissListener mOnDismissListener;

    public void setOnDismissListener(OnDismissListener listener){
        this.mOnDismissListener = listener;
    }

    public interface OnDismissListener{
        /**
         * currentCalendar is the widget's displayed month, and selectedCalendar is its selected
         * date.
         */
        void onDismiss(Calendar currentCalendar, Calendar selectedCalendar);
    }
}
