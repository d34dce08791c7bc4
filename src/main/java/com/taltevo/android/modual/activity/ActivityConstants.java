/*
 * Shared keys and status codes for activities: a progress state from 1 to 3 with 0 as the
 * fallback, and a user status from 1 (not enrolled) to 4 (confirmed).
 */
package com.taltevo.android.modual.activity;

public interface ActivityConstants {

    String ACTIVITY_DTO = "ActivityDTO";

    ////未开始
    int PROCESS_PREPARE = 1;
    ////进行中
    int PROCESS_UNDERWAY = 2;
    ////已结束
    int PROCESS_ENDED = 3;
    ////未知（容错）
    int PROCESS_UNKNOWN = 0;


    ////一般（未报名）
    int USER_IDLE = 1;
    ////已报名
    int USER_ENROLLED = 2;
    ////已签到
    int USER_CHECKED_IN = 3;
    ////已确认
    int USER_CONFIRMED = 4;

}
