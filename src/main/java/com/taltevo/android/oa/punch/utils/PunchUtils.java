/*
 * Turns punch times, statuses and coordinates into display text for attendance screens.
 * Time-of-day values arrive as millisecond offsets from midnight that can pass one day for shifts
 * ending after midnight; they are reduced to HH:mm and given a "次日" or "昨日" prefix. The prefix
 * comes from the offset's whole-day count or from comparing calendar dates in the default time
 * zone. Status methods map PunchStatus and ApprovalStatus byte codes to Chinese labels, returning
 * an empty string otherwise. The remaining helpers open upload screens, build tab items, join
 * punch records and compute geographic distance.
 */
package com.taltevo.android.oa.punch.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.punch.fragment.UploadLocateInfoFragment;
import com.taltevo.android.oa.punch.fragment.UploadWifiInfoFragment;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.rest.approval.ApprovalStatus;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * All members are static; the shared HHMM_FORMAT formatter is the only object kept between calls.
 */
public class PunchUtils {

    /**
     * Unit sizes in milliseconds for splitting offsets from midnight; one day is 86,400,000.
     */
    public static final long SECOND_MILLISECOND = 1000;
    public static final long MINUTE_MILLISECOND = 1000* 60;
    public static final long HOUR_MILLISECOND = MINUTE_MILLISECOND* 60;
    public static final long DAY_MILLISECOND = HOUR_MILLISECOND* 24;

    /**
     * Built with the device's default time zone and used by both timestamp-based formatters below.
     */
    public static final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm");

    /**
     * Treats the argument as an offset from midnight. For example, 95,400,000 (26:30) becomes
     * 9,000,000 after removing whole days, giving hour 2, minute 30 and "02:30".
     */
    public static String getHHMMByMillisecond(long millisecond) {
        StringBuilder stringBuilder = new StringBuilder();

        // Dropping whole days first keeps getHour within 0–23, since getHour applies no modulo of
        // its own.
        long tempMillisecond = millisecond % (DAY_MILLISECOND);

        long hour = getHour(tempMillisecond);
        if (hour < 10) {
            stringBuilder.append(0);
            stringBuilder.append(hour);
        } else {
            stringBuilder.append(hour);
        }
        stringBuilder.append(":");
        long minute = getMinute(tempMillisecond);
        if (minute < 10) {
            stringBuilder.append(0);
            stringBuilder.append(minute);
        } else {
            stringBuilder.append(minute);
        }

        return stringBuilder.toString();
    }

    /**
     * Unlike getHHMMByMillisecond, this takes an absolute epoch timestamp and formats its local
     * clock time.
     */
    public static String getHHMMByTimestamp(long timestamp) {
        return HHMM_FORMAT.format(new Date(timestamp));
    }

    /**
     * For example, 90,000,000 is at least one day, so the result is "次日 01:00"; offsets under a
     * day get no prefix.
     */
    public static String getPreHHMMByMillisecond(long millisecond) {
        return getTomorrow(millisecond) + getHHMMByMillisecond(millisecond);
    }

    /**
     * The prefix depends on both the base date and the offset; the rules are in
     * getPreByMillisecond.
     */
    public static String getPreHHMMByMillisecond(long baseTimestamp, long millisecond) {
        return getPreByMillisecond(baseTimestamp, millisecond) + getHHMMByMillisecond(millisecond);
    }

    public static String getPreHHMMByTimestamp(long baseTimestamp, long timestamp) {
        StringBuilder stringBuilder = new StringBuilder();

        //基准日期
        Calendar calendar = Calendar.getInstance();
        // Both timestamps are truncated to local midnight through Date(year - 1900, month, day),
        // so only the calendar days are compared and times of day are ignored.
        calendar.setTimeInMillis(baseTimestamp);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        Date baseDate = new Date(year - 1900, month, day);
        long baseDateTimestamp = baseDate.getTime();

        //目标日期
        calendar.setTimeInMillis(timestamp);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
        Date targetDate = new Date(year - 1900, month, day);
        long targetDateTimestamp = targetDate.getTime();

        // A target on the same day gets no prefix; any earlier day, even several days back, gets
        // "昨日", and any later day gets "次日".
        if (baseDateTimestamp > targetDateTimestamp) {
            stringBuilder.append("昨日").append(" ");
        } else if (baseDateTimestamp < targetDateTimestamp) {
            stringBuilder.append("次日").append(" ");
        }

        return stringBuilder.append(getHHMMByTimestamp(timestamp)).toString();
    }

    /**
     * Compares today's date with the base date. Base before today: "昨日 " only when the offset is
     * under one day. Base after today: always "次日 ". Same day: "次日 " only when the offset reaches
     * a full day. For example, a base of yesterday with an offset of 95,400,000 yields no prefix.
     */
    public static String getPreByMillisecond(long baseTimestamp, long millisecond) {
        StringBuilder stringBuilder = new StringBuilder();

        //当前日期
        Calendar now = Calendar.getInstance();
        // Calendar.getInstance holds the current time; only its date fields are read here before
        // the instance is reused for the base timestamp.
        int yearNow = now.get(Calendar.YEAR);
        int monthNow = now.get(Calendar.MONTH);
        int dayNow = now.get(Calendar.DATE);
        Date dateNow = new Date(yearNow - 1900, monthNow, dayNow);
        long dateNowTimestamp = dateNow.getTime();

        //打卡日期
        now.setTimeInMillis(baseTimestamp);
        yearNow = now.get(Calendar.YEAR);
        monthNow = now.get(Calendar.MONTH);
        dayNow = now.get(Calendar.DATE);

        Date starTime = new Date(yearNow - 1900, monthNow, dayNow);
        long baseTimestampTimestamp = starTime.getTime();

        // Integer division counts whole days in the offset, so 86,399,999 gives 0 and 86,400,000
        // gives 1.
        long dayBetweenBaseTimestamp = millisecond/ DAY_MILLISECOND;
        if (dateNowTimestamp > baseTimestampTimestamp) {
            if (dayBetweenBaseTimestamp == 0) {
                stringBuilder.append("昨日").append(" ");
            }
        } else if (dateNowTimestamp < baseTimestampTimestamp) {
            stringBuilder.append("次日").append(" ");
        } else {
            //日期相同
            if (dayBetweenBaseTimestamp > 0) {
                stringBuilder.append("次日").append(" ");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 距离00:00:00的毫秒数，计算是否是次日,并获取次日的字节
     * */
    public static String getTomorrow(long millisecond) {
        // Returns an empty string for offsets under one day, so callers can concatenate the result
        // directly.
        StringBuilder stringBuilder = new StringBuilder();

        if (isMoreOneDay(millisecond)) {
            stringBuilder.append("次日").append(" ");
        }

        return stringBuilder.toString();
    }

    /**
     * True from exactly 86,400,000 onward; smaller or negative offsets divide to 0 or less and
     * give false.
     */
    public static boolean isMoreOneDay(long millisecond) {
        long dayMillisecond = DAY_MILLISECOND;
        long day = millisecond / dayMillisecond;

        return day > 0;
    }

    /**
     * Not wrapped at 24: 95,400,000 gives 26, so callers wanting a clock hour must reduce the
     * value first.
     */
    public static long getHour(long millisecond) {
        return millisecond / (HOUR_MILLISECOND);
    }

    /**
     * Minutes within the current hour; for example, 9,000,000 is 150 minutes, which becomes 30.
     */
    public static long getMinute(long millisecond) {
        return millisecond / (MINUTE_MILLISECOND) % (60);
    }

    /**
     * Seconds within the current minute, always 0–59 for non-negative input.
     */
    public static long getSecond(long millisecond) {
        return (millisecond / SECOND_MILLISECOND) % ((60)) % (60);
    }

    /**
     * Pads to two digits: 7 becomes "07", while 12 stays "12".
     */
    public static String formatTime(int value) {
        return "" + ((value > 9) ? ("" + value) : ("0" + value));
    }

    /**
     * Both forgotten-punch codes, on-duty and off-duty, share the label "缺卡"; any unmatched code
     * gives "".
     */
    public static String getPunchStatus(Byte status) {
        if (status == PunchStatus.NORMAL.getCode()) {
            return "正常";
        } else if (status == PunchStatus.BELATE.getCode()) {
            return "迟到";
        } else if (status == PunchStatus.LEAVEEARLY.getCode()) {
            return "早退";
        } else if (status == PunchStatus.UNPUNCH.getCode()) {
            return "旷工";
        } else if (status == PunchStatus.BLANDLE.getCode()) {
            return "迟到且早退";
        } else if (status == PunchStatus.FORGOT_ON_DUTY.getCode() ||
                status == PunchStatus.FORGOT_OFF_DUTY.getCode()) {
            return "缺卡";
        } else if (status == PunchStatus.RESIGNED.getCode()) {
            return "已离职";
        } else if (status == PunchStatus.NONENTRY.getCode()) {
            return "未入职";
        }else if (status == PunchStatus.NOTWORKDAY.getCode()) {
            return "休息";
        }else if (status == PunchStatus.BELATE_AND_FORGOT.getCode()) {
            return "迟到且缺卡";
        }else {
            return "";
        }
    }

    /**
     * Besides attendance results, this covers leave, outwork and overtime codes and their half-day
     * variants; any unmatched code gives "".
     */
    public static String getPunchApprovalStatus(Byte status) {
        if (status == ApprovalStatus.NORMAL.getCode()) {
            return "正常";
        } else if (status == ApprovalStatus.BELATE.getCode()) {
            return "迟到";
        } else if (status == ApprovalStatus.LEAVEEARLY.getCode()) {
            return "早退";
        } else if (status == ApprovalStatus.UNPUNCH.getCode()) {
            return "旷工";
        } else if (status == ApprovalStatus.BLANDLE.getCode()) {
            return "迟到且早退";
        }else if (status == ApprovalStatus.ABSENCE.getCode()) {
            return "事假";
        }else if (status == ApprovalStatus.SICK.getCode()) {
            return "病假";
        }else if (status == ApprovalStatus.EXCHANGE.getCode()) {
            return "调休";
        }else if (status == ApprovalStatus.OUTWORK.getCode()) {
            return "公出";
        }else if (status == ApprovalStatus.OVERTIME.getCode()) {
            return "加班";
        }else if (status == ApprovalStatus.HALFSICK.getCode()) {
            return "半天病假";
        }else if (status == ApprovalStatus.HALFABSENCE.getCode()) {
            return "半天事假";
        }else if (status == ApprovalStatus.HALFEXCHANGE.getCode()) {
            return "半天调休";
        }else if (status == ApprovalStatus.HALFOUTWORK.getCode()) {
            return "半天公出";
        }else {
            return "";
        }
    }

    public static String getApprovalStatus(Byte status) {
        // A null status returns before any comparison. Only the waiting, agreed and rejected
        // states get labels; every other code gives "".
        if (status == null) {
            return "";
        }

        String string = "";
        if (status == ApprovalStatus.WAITING_FOR_APPROVING.getCode()) {
            string = "待审批";
        }else if (status == ApprovalStatus.AGREEMENT.getCode()) {
            string = "通过";
        }else if (status == ApprovalStatus.REJECTION.getCode()) {
            string = "驳回";
        }

        return string;
    }

    public static boolean isPunchNormal(Byte status) {
        // The null check comes first, so a missing status counts as not normal.
        return status != null && (status == PunchStatus.NORMAL.getCode());
    }

    @Router(value = "attendance/punchClockTool", byteParams = {"type"}, stringParams = {"token"})
    public static void actionpunchClockTool(Context context, Bundle extras) {
        // A missing "type" extra defaults to 0 and so opens the location upload screen. The same
        // extras bundle, including "token", is passed on to whichever fragment is launched.
        Byte type = extras.getByte("type", (byte) 0);
        // 0 上传定位信息，其他上传 WiFi 信息
        if (type == 0) {
            FragmentLaunch.launch(context, UploadLocateInfoFragment.class.getName(), extras);
        } else {
            FragmentLaunch.launch(context, UploadWifiInfoFragment.class.getName(), extras);
        }
    }

    /**
     * Each item's id and position are both its list index; an empty input gives an empty list
     * rather than null.
     */
    public static List<TabItem> wrap(@NonNull List<String> stringList) {
        List<TabItem> tabItems = new ArrayList<>();
        if (stringList.size() > 0) {
            for (int i=0; i<stringList.size(); i++) {
                TabItem tabItem = new TabItem();
                tabItem.setId(i);
                tabItem.setPosition(i);
                tabItem.setName(stringList.get(i));
                tabItems.add(tabItem);
            }
        }
        return tabItems;
    }

    /**
     * Reads the first two punch logs, so the list needs at least two entries. A null or zero time
     * counts as no punch. Both present gives "08:59/18:02", one present gives that time alone, and
     * none gives the localized "none" string.
     */
    public static String formatPunchRecord(Context context, PunchIntevalLogDTO punchIntevalLogDTO) {
        // "kk" uses hours 1–24, so a midnight punch shows as 24:00, unlike the HH pattern used
        // elsewhere.
        SimpleDateFormat format = new SimpleDateFormat("kk:mm");
        List<PunchLogDTO> punchLogDTOList = punchIntevalLogDTO.getPunchLogs();

        Long punchTime1 = punchLogDTOList.get(0).getPunchTime();
        Long punchTime2 = punchLogDTOList.get(1).getPunchTime();
        Calendar calendar = Calendar.getInstance();
        StringBuilder stringBuilder = new StringBuilder();
        if (null != punchTime1 && 0 != punchTime1) {
            calendar.setTimeInMillis(punchTime1);
            stringBuilder.append(format.format(calendar.getTime()));
        }
        // The slash is added only when a first time was written and a second one follows.
        if (stringBuilder.length() != 0
                && null != punchTime2 && 0 != punchTime2) {
            stringBuilder.append("/");
        }
        if (null != punchTime2 && 0 != punchTime2) {
            calendar.setTimeInMillis(punchTime2);
            stringBuilder.append(format.format(calendar.getTime()));
        }

        if (stringBuilder.length() == 0) {
            stringBuilder.append(context.getString(R.string.none));
        }

        return stringBuilder.toString();
    }

    /**
     * 计算两点之间地理坐标之间的距离
     */
    public static double calculateDistance(double longitude1, double latitude1,
                                               double longitude2, double latitude2) {
        // Haversine formula on a sphere. Longitude comes before latitude in the parameters. A
        // 0.001° latitude change along one meridian gives about 111.32 m.
        double Lat1 = angle2Radian(latitude1);
        double Lat2 = angle2Radian(latitude2);
        double a = Lat1 - Lat2;
        double b = angle2Radian(longitude1) - angle2Radian(longitude2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));
        s *= 6378137.0;// 取WGS84标准参考椭球中的地球长半径(单位:m)
        // Keeps four decimal places; for example, 111.31949 becomes 111.3195.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * 角度转换为弧度
     */
    public static double angle2Radian(double degree) {
        // Multiplies by π/180, so 180 becomes π and 90 becomes π/2.
        return degree * Math.PI / 180.0;
    }
}
