/*
 * Holds the task table's name and its create statement, with columns for an api key, JSON text,
 * the login account and a table version.
 */
package com.taltevo.android.cache;

/**
 * Table of the task list entries, one JSON row per api key.
 */
public class TaskCache {

    public static final String TABLE_NAME = "table_task";

    /**
     * "if not exists" lets the statement run on a database that already has the table without
     * failing.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " (_id integer primary key autoincrement, api_key text, json text, login_account bigint, table_version integer);";
}
