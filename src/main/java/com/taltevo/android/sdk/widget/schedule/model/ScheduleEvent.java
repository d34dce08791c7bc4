/*
 * Carries one schedule event: numeric ids, an optional cell key, display text, a JSON tag string
 * and a status from the enum below. Instances are plain mutable holders with public fields.
 */
package com.taltevo.android.sdk.widget.schedule.model;

public class ScheduleEvent {

    public enum Status {
        IDLE,
        /**
         * 禁用
         */
        DISABLE,
        /**
         * 激活
         */
        ACTIVE,
        /**
         * 冲突
         */
        CONFLICT
    }

    public long id;
    public long continuityId;
    public String key;
    public String display;
    /**
     * Both constructors overwrite this default with their status argument, so passing null leaves
     * status null.
     */
    public Status status = Status.IDLE;
    public String jsonTag;

    public ScheduleEvent(long id, Status status, String display, String jsonTag) {
        this.id = id;
        this.status = status;
        this.display = display;
        this.jsonTag = jsonTag;
    }

    /**
     * Only this constructor sets key; the other leaves it null, and neither sets continuityId,
     * which stays 0.
     */
    public ScheduleEvent(long id, Status status, String display, String jsonTag, String key) {
        this.id = id;
        this.status = status;
        this.display = display;
        this.jsonTag = jsonTag;
        this.key = key;
    }

    @Override
    public String toString() {
        // key and continuityId are not included in this text.
        return "ScheduleEvent{" +
                "id=" + id +
                ", display='" + display + '\'' +
                ", status=" + status +
                ", jsonTag='" + jsonTag + '\'' +
                '}';
    }
}
