/*
 * For each line, isLoggable is asked first, and log is called only when it returns true.
 */
package com.taltevo.android.core.log.adapter;

/**
 * Where the logger's lines go, and which of them are kept.
 */
public interface LogAdapter {

    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
