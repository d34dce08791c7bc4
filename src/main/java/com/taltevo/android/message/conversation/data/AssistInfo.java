/*
 * Plain holder of one assist row, filled and written by AssistInfoBuilder; its fields map
 * one-to-one onto table_assist_info columns.
 */
package com.taltevo.android.message.conversation.data;

/**
 * One piece of information shown with a session (a user's name, a group's avatar, …): tagKey
 * names it ("user/name/12"), tagValue holds it; shortKey joins session and tag.
 */
public class AssistInfo {

    public int _id;
    public String shortKey;
    public String sessionIdentifier;
    public String tagKey;
    public String tagValue;
}
