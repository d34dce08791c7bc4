/*
 * Static date and time helpers for the meeting screens, using Calendar and SimpleDateFormat in the
 * default time zone and locale. Day lists for a month or week range are built by stepping fixed
 * 24-hour spans from a start instant, and other methods map an instant to a grid cell or a row.
 * The text builders join a formatted day, a weekday name and two clock times from
 * getTimeStrByLong, which reads milliseconds since midnight rather than instants.
 */
package com.taltevo.android.oa.meeting.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateHelper {
	public static final SimpleDateFormat MMDD = new SimpleDateFormat("MM月dd日");
	public static final SimpleDateFormat HHMM = new SimpleDateFormat("HH:mm");
	public static final SimpleDateFormat YYYYMM = new SimpleDateFormat("yyyy年MM月");
	public static final SimpleDateFormat MMDDHHMM = new SimpleDateFormat("MM-dd HH:mm");
	public static final SimpleDateFormat YYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
	public static final SimpleDateFormat YYYYMMDD2 = new SimpleDateFormat("yyyy年MM月dd日");
	public static final SimpleDateFormat YYYYMMDDHHMM = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
	
	public static final Calendar TMP_CALENDAR = Calendar.getInstance();
	
	public static final long ONE_SECOND = 1000L;
	public static final long ONE_MINUTE = 60 * 1000L;
	public static final long  JUST_MINUTE = 1000* 60L;
	public static final long ONE_HOUR = 60 * ONE_MINUTE;
	public static final long ONE_DAY = 24 * ONE_HOUR;
	
	/**
	 * Pads to at least two digits: 5 gives "05", 123 stays "123".
	 */
	public static String decimalFormat1(long num) {
		DecimalFormat format = new DecimalFormat("00");
		return format.format(num);
	}
	public static Calendar getCalendarByLong(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		return c;
	}

	public static Calendar getCurrentCalendar() {
		return getCalendarByLong(System.currentTimeMillis());
	}

	public static boolean isSampleday(long time, long time2) {
		Calendar c1 = getCalendarByLong(time);
		Calendar c2 = getCalendarByLong(time2);
		return (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR))
				&& (c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH))
				&& (c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH));
	}

	public static boolean isSampleMonth(long time, long time1) {
		Calendar c1 = getCalendarByLong(time);
		Calendar c2 = getCalendarByLong(time1);
		return (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR))
				&& (c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH));
	}
	/**
	 * Milliseconds since local midnight, ignoring the millisecond field: 09:30:15 gives 34215000.
	 */
	public static long getHhmmssByTime(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		long hours = c.get(Calendar.HOUR_OF_DAY) * ONE_HOUR;
		long min = c.get(Calendar.MINUTE) * ONE_MINUTE;
		long sec = c.get(Calendar.SECOND) * ONE_SECOND;
		return (hours +  min + sec);
	}
	public static Calendar getMaximumCalendar() {
		return getMaximumCalendar(2);
	}
	public static Calendar getMaximumCalendar( int month) {
		return getMaximumCalendar(System.currentTimeMillis(),month);
	}
	/**
	 * Adding months clamps the day if needed; then the day moves to that month's last day, with
	 * the time of day kept.
	 */
	public static Calendar getMaximumCalendar(long time, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		calendar.add(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH,
				calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendar;
	}
	/**
	 * Both ends keep the current time of day from Calendar.getInstance(); start goes to day 1, end
	 * to its month's last day. January through February of a non-leap year spans 58 days, giving
	 * 59 entries.
	 */
	public static List<Calendar> getMonthlyCalendarList(Calendar startCalendar,Calendar endCalendar){
		Calendar startC = Calendar.getInstance();
		Calendar endC = Calendar.getInstance();
		startC.set(startCalendar.get(Calendar.YEAR),startCalendar.get(Calendar.MONTH),startCalendar.getActualMinimum(Calendar.DATE));
		endC.set(endCalendar.get(Calendar.YEAR),endCalendar.get(Calendar.MONTH),endCalendar.getActualMaximum(Calendar.DATE));
		long startTime = startC.getTimeInMillis();
		long endTime = endC.getTimeInMillis();
		long distance = (endTime - startTime) / (1000 * 60 * 60 * 24)+1;
		List<Calendar> calendarList = new ArrayList<Calendar>();
		for(int i=0;i<distance;i++) {


		    Calendar calendar =Calendar.getInstance();
			long day = startTime + ONE_DAY*i;
			calendar.setTimeInMillis(day);
			calendarList.add(calendar);
		}
		return calendarList;

	}
	/**
	 * Both instants are used as given and the day count rounds up to a multiple of 7: 10 days
	 * gives 10 + (7 - 3) = 14 entries.
	 */
	public static List<Calendar> getWeeklyCalendarList(Calendar startCalendar,Calendar endCalendar){
		long startTime = startCalendar.getTimeInMillis();
		long endTime = endCalendar.getTimeInMillis();
		long distance = (endTime - startTime) / (1000 * 60 * 60 * 24)+1;
		long realDis = distance % 7 == 0 ? distance : distance+(7-(distance % 7));
		List<Calendar> calendarList = new ArrayList<Calendar>();
		for(int i=0;i<realDis;i++) {
		    Calendar calendar =Calendar.getInstance();
		    long day = startTime + ONE_DAY*i;
		    calendar.setTimeInMillis(day);
		    calendarList.add(calendar);
		}
		return calendarList;

	}

	/**
	 * Quarter-hour cell 0 to 48 across 08:00 to 20:00. Hour and minute come from the current
	 * clock, not from time, and apply only when time is today; adding 15 first puts 09:20 at
	 * (9-8)*4 + 35/15 = 6. Null means now; other future times give 0, past ones 48.
	 */
	public static int getCurrentCellPosition(Long time){
		Long timeL = time ==null ? System.currentTimeMillis() : time;
		Calendar calendarTime = Calendar.getInstance();
		calendarTime.setTimeInMillis(timeL);

		Calendar calendar = getCurrentCalendar();
		int today = calendar.get(Calendar.DATE);
		int hour =calendar.get(Calendar.HOUR_OF_DAY);
		int minute =calendar.get(Calendar.MINUTE);
		long millis = calendar.getTimeInMillis();

		int pos = 0;

		if(Math.abs(timeL-millis)<ONE_DAY && calendarTime.get(Calendar.DATE)==today) {
			if(hour <8) {
				pos = 0;
			}else if(hour >=20) {
				pos = 48;
			}else {
				minute+=15;
				pos = (hour-8)*4+minute/15;
			}

		}else if(timeL >millis) {//next
			pos = 0;
		}else {
			pos = 48;
		}
		return pos;
	}

	/**
	 * Adding startTime's time of day counts whole days from that day's midnight: start 14:00, date
	 * 10:00 next day, 20h + 14h = 34h gives row 1.
	 */
	public static int getRowByDate(long date,long startTime) {
		long distance =(date-startTime+getHhmmssByTime(startTime));
		return (int)(distance/ONE_DAY);
	}
	/**
	 * xxxx年xx月
	 * */
	public static String getStrByDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
		return sdf.format(date);
		
	}
	public static String getStrByLong1(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
		return sdf.format(new Date(time));
		
	}
	public static String getStrByLong2(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("M月d日");
		return sdf.format(new Date(time));

	}
	/**
	 * DAY_OF_WEEK is 1 for Sunday, so subtracting one indexes the array directly.
	 */
	public static String getWeekOfDate(Date date) {
		String[] weekOfDays = {"周日","周一", "周二", "周三", "周四", "周五", "周六"};
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int w = c.get(Calendar.DAY_OF_WEEK)-1;
		if (w < 0)
			w = 0;
		return weekOfDays[w];
	}
	/**
	 * Reads time as a duration: 34215000 gives "09:30"; seconds are dropped and hours don't wrap
	 * past 24.
	 */
	public static String getTimeStrByLong (long time) {
		long hour = time/(1000*3600);
		long min = (time%(1000*3600))/(1000*60);
		
		return decimalFormat1(hour)+":"+decimalFormat1(min);
	}
	/**
	 * start and end must already be offsets since midnight; date supplies the day and weekday.
	 */
	public static String getMyMeetingDate (long date,long start,long end) {
		String weekStr =getWeekOfDate(new Date(date));
		return getStrByLong1(date)+" "+weekStr+" "+getTimeStrByLong(start)+" ~ "+getTimeStrByLong(end);
	}

	public static String getMeetingRoomDtlDate(long date) {
		String weekStr =getWeekOfDate(new Date(date));
		return getStrByLong2(date)+" "+weekStr;
	}

	/**
	 * Converts instants to time of day first, so raw timestamps work here.
	 */
	public static String getMeetingRoomDtlTime (long start,long end) {
		long startTime = getHhmmssByTime(start);
		long endTime = getHhmmssByTime(end);
		return getTimeStrByLong(startTime)+" ~ "+getTimeStrByLong(endTime);
	}
	public static String getMeetingRoomPopDate (long date,long start,long end) {
		String weekStr =getWeekOfDate(new Date(date));
		return getStrByLong2(date)+" "+weekStr+" "+getTimeStrByLong(start)+" ~ "+getTimeStrByLong(end);
	}
}
