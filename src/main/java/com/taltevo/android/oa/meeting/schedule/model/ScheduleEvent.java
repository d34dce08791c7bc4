/*
 * Mutable record for one schedule entry: a numeric id, a display string, a status from the nested
 * enum, and optional jsonTag, key and cate strings. Values come from one of two constructors and
 * the public fields or setters, and the class holds no logic beyond toString.
 */
package com.taltevo.android.oa.meeting.schedule.model;

public class ScheduleEvent {

    public long id;
    public String cate;
    public String display;

    /**
     * Both constructors assign status from their argument, so this IDLE default is always
     * replaced, by null too if null is passed.
     */
    public Status status = Status.IDLE;
    public String jsonTag;
    public String key;


    public ScheduleEvent(long id,Status status, String display, String jsonTag,String key,String cate) {
        this.id = id;
        this.status = status;
        this.display = display;
        this.jsonTag = jsonTag;
        this.key = key;
        this.cate = cate;
    }
    /**
     * Leaves key and cate null.
     */
    public ScheduleEvent(long id,Status status, String display, String jsonTag) {
        this.id = id;
        this.status = status;
        this.display = display;
        this.jsonTag = jsonTag;
    }

    public String getCate() {
        return cate;
    }

    public String getDisplay() {
        return display;
    }

    public long getId() {
        return id;
    }

    public String getJsonTag() {
        return jsonTag;
    }

    public String getKey() {
        return key;
    }

    public Status getStatus() {
        return status;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJsonTag(String jsonTag) {
        this.jsonTag = jsonTag;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Prints id, display, status and jsonTag only; key and cate are left out.
     */
    @Override
    public String toString() {
        return "ScheduleEvent{" +
                "id=" + id +
                ", display='" + display + '\'' +
                ", status=" + status +
                ", jsonTag='" + jsonTag + '\'' +
                '}';
    }

    /**
     * Six states; nothing in this class moves an event between them.
     */
    public static enum Status{
        IDLE,DISABLE, ACTIVE,CONFLICT,CONFLICT_HIGHLIGHT,ACTIVTE_LOWER_LIGHT;
    }
}
