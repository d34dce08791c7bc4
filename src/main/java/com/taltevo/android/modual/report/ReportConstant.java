/*
 * Holds the codes a FeedbackCommand carries: feedback types and target types as Byte, and content
 * categories as int.
 */
package com.taltevo.android.modual.report;

public class ReportConstant {
    // 举报类型：
    public static final Byte FEEDBACK_TYPE_NORMAL = 0;
    public static final Byte FEEDBACK_TYPE_REPORT = 1;
    public static final Byte FEEDBACK_TYPE_COMPLAINT = 2;
    public static final Byte FEEDBACK_TYPE_RIGHT = 3;
    
    // 举报对象类型：
    public static final Byte TARGET_TYPE_NO_TARGET = FEEDBACK_TYPE_NORMAL;
    /**
     * Target types 0 to 3 reuse the feedback-type constants, so their values match:
     * TARGET_TYPE_TOPIC is 1, the same as FEEDBACK_TYPE_REPORT.
     */
    public static final Byte TARGET_TYPE_TOPIC = FEEDBACK_TYPE_REPORT;
    public static final Byte TARGET_TYPE_ADDRESS = FEEDBACK_TYPE_COMPLAINT;
    public static final Byte TARGET_TYPE_FORUM = FEEDBACK_TYPE_RIGHT;
    public static final Byte TARGET_TYPE_NEWS = 4;
    public static final Byte TARGET_TYPE_NEWS_COMMENT = 41;
    public static final Byte TARGET_TYPE_SERVICEALLIANCE_COMMENT = 51;

    // 内容分类：
    public static final int CONTENT_CATEGORY_OTHERS = 0;
    public static final int CONTENT_CATEGORY_BUGS = 1;
    public static final int CONTENT_CATEGORY_IMPROVEMENT = 2;
    public static final int CONTENT_CATEGORY_VERSION = 3;
    /**
     * Codes from 11 up are report reasons; ReportActivity sends 11 to 15 for its first five rows
     * and 0 for any other row or when no row is chosen.
     */
    public static final int CONTENT_CATEGORY_SENSITIVE_INFO = 11;
    public static final int CONTENT_CATEGORY_COPYRIGHT = 12;
    public static final int CONTENT_CATEGORY_VIO_POR = 13;
    public static final int CONTENT_CATEGORY_DEFRAUD = 14;
    public static final int CONTENT_CATEGORY_HARASS = 15;
    public static final int CONTENT_CATEGORY_RUMOUR = 16;
    public static final int CONTENT_CATEGORY_MALICIOUS_MARKETING = 17;
    public static final int CONTENT_CATEGORY_INDUCE_TO_SHARE = 18;
    public static final int CONTENT_CATEGORY_POLITICS = 19;

}
