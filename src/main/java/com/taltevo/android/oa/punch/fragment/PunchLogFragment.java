/*
 * Shows a single-month calendar with today selected, no top bar and fixed-height tiles, decorated
 * day by day. Two sets of 31 decorators are added: one built with year and month 0 and one for the
 * current year and month, each given the same tile width. The fragment listens on EventBus for day
 * and month punch status events only between onResume and onPause, but both handlers have empty
 * bodies.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.punch.decorator.PunchDefualtRecordDecorator;
import com.taltevo.android.oa.punch.decorator.PunchRecordDecorator;
import com.taltevo.android.oa.punch.event.PunchDayStatusEvent;
import com.taltevo.android.oa.punch.event.PunchMonthStatusEvent;
import com.taltevo.android.tools.StaticUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PunchLogFragment extends BaseFragment {

    public static final String TAG = "PunchLogFragment";

    public MaterialCalendarView mMcvPunchRecordMonth;
    public Handler mHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_punch_log, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler = new Handler();
        mMcvPunchRecordMonth = (MaterialCalendarView) findViewById(R.id.mcv_punch_record_month);
        // The two decorator lists are built separately, and both use the same computed column
        // width.
        mMcvPunchRecordMonth.addDecorators(factoryPunchDefualtRecordDecoratorList());
        mMcvPunchRecordMonth.addDecorators(factoryPunchRecordDecoratorList());

        final Date date = Calendar.getInstance().getTime();
        mMcvPunchRecordMonth.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvPunchRecordMonth.setSelectedDate(date);
        mMcvPunchRecordMonth.setTopbarVisible(false);
        mMcvPunchRecordMonth.setTileHeight(StaticUtils.dpToPixel(53));
    }

    private List<PunchDefualtRecordDecorator> factoryPunchDefualtRecordDecoratorList () {
        List<PunchDefualtRecordDecorator> dataSet = new ArrayList<>();
        // Splits the screen width minus a 9dp margin on each side into 7 day columns. For example,
        // a 1080px screen where 9dp is 27px gives (1080 - 54) / 7 = 146 after integer division.
        final int width = (getActivity().getWindowManager().getDefaultDisplay().getWidth() - StaticUtils.dpToPixel(9) * 2) / 7;

        // Thirty-one entries cover the longest month; these days carry year 0 and month 0.
        for (int i = 0; i < 31; i++) {
            CalendarDay day = new CalendarDay(0 , 0, i + 1);
            PunchDefualtRecordDecorator punchRecordDecorator = new PunchDefualtRecordDecorator(getContext(), day);
            punchRecordDecorator.setWidth(width);
            dataSet.add(punchRecordDecorator);
        }
        return dataSet;
    }

    private List<PunchRecordDecorator> factoryPunchRecordDecoratorList() {
        List<PunchRecordDecorator> dataSet = new ArrayList<>();
        final int width = (getActivity().getWindowManager().getDefaultDisplay().getWidth() - StaticUtils.dpToPixel(9) * 2) / 7;

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based and is passed unchanged to CalendarDay.
        int month = calendar.get(Calendar.MONTH);
        for (int i = 0; i < 31; i++) {
            CalendarDay day = new CalendarDay(year , month, i + 1);
            PunchRecordDecorator punchRecordDecorator = new PunchRecordDecorator(getContext(), day);
            punchRecordDecorator.setWidth(width);
            dataSet.add(punchRecordDecorator);
        }
        return dataSet;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onPause() {
        // Unregistering before super.onPause means no events are delivered while the fragment is
        // paused.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    /**
     * MAIN mode delivers the event on the main thread; with the body empty, receiving it has no
     * effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPunchDayStatusEvent(final PunchDayStatusEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPunchMonthStatusEvent(final PunchMonthStatusEvent event) {

    }
}
