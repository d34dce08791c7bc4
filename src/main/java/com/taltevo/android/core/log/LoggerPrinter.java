/*
 * Turns each level call into one message and hands it to every registered adapter that accepts the
 * priority and tag. Level methods go through a private log that takes and clears the thread's
 * pending tag and formats args. It then reaches the public log, which appends any stack trace and
 * filters by adapter. Adapters receive each line in the order they were added.
 */
package com.taltevo.android.core.log;

import android.util.Log;

import com.taltevo.android.core.log.adapter.LogAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Formats each call and hands the line to every adapter that accepts it. With no adapter added,
 * nothing is written. A tag set with t() applies to the next call on the same thread only.
 */
class LoggerPrinter implements Printer {

    private static final int JSON_INDENT = 2;

    /**
     * Per-thread, so a tag set by t() on one thread never labels a line from another thread.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<LogAdapter> logAdapters = new ArrayList<>();

    @Override
    public Printer t(String tag) {
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void d(String message, Object... args) {
        log(Logger.DEBUG, null, message, args);
    }

    @Override
    public void d(Object object) {
        String message;
        if (object != null && object.getClass().isArray()) {
            // Wrapping the value in a one-element array lets deepToString print nested arrays. The
            // outer brackets are then cut: int[]{1,2} gives "[[1, 2]]", which becomes "[1, 2]".
            message = Arrays.deepToString(new Object[]{object});
            message = message.substring(1, message.length() - 1);
        } else {
            message = String.valueOf(object);
        }
        // No args are passed, so a % in the text is never treated as a format specifier.
        log(Logger.DEBUG, null, message);
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        log(Logger.ERROR, throwable, message, args);
    }

    @Override
    public void event(String message, Object... args) {
        log(Logger.EVENT, null, message, args);
    }

    @Override
    public void w(String message, Object... args) {
        log(Logger.WARN, null, message, args);
    }

    @Override
    public void i(String message, Object... args) {
        log(Logger.INFO, null, message, args);
    }

    @Override
    public void v(String message, Object... args) {
        log(Logger.VERBOSE, null, message, args);
    }

    @Override
    public void wtf(String message, Object... args) {
        log(Logger.ASSERT, null, message, args);
    }

    @Override
    public void json(String json) {
        if (Utils.isEmpty(json)) {
            d("Empty/Null json content");
            return;
        }
        try {
            json = json.trim();
            if (json.startsWith("{")) {
                // Only text starting with { or [ is parsed and re-indented by 2 spaces; any other
                // text, or text that fails to parse, logs "Invalid Json" as an error instead.
                d(new JSONObject(json).toString(JSON_INDENT));
                return;
            }
            if (json.startsWith("[")) {
                d(new JSONArray(json).toString(JSON_INDENT));
                return;
            }
            e(null, "Invalid Json");
        } catch (JSONException e) {
            e(null, "Invalid Json");
        }
    }

    @Override
    public void xml(String xml) {
        if (Utils.isEmpty(xml)) {
            d("Empty/Null xml content");
            return;
        }
        // Breaks lines only between adjacent tags; text between tags stays on its line.
        d(xml.replace("><", ">\n<"));
    }

    @Override
    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null) {
            // With a throwable, the message becomes "msg : <stack trace>", or just the trace when
            // msg is null.
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(throwable);
        }
        // Empty messages are replaced so that adapters never receive null or empty text.
        if (Utils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }
        for (LogAdapter adapter : logAdapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    @Override
    public void clearLogAdapters() {
        logAdapters.clear();
    }

    @Override
    public void addAdapter(LogAdapter adapter) {
        logAdapters.add(adapter);
    }

    private synchronized void log(int priority, Throwable throwable, String msg, Object... args) {
        String tag = localTag.get();
        // Removed right after reading, so this call uses up the tag even when no adapter writes
        // the line.
        localTag.remove();
        // Formats only when args are given, e.g. ("%d items", 3) gives "3 items".
        String message = (args == null || args.length == 0 || msg == null) ? msg : String.format(msg, args);
        log(priority, tag, message, throwable);
    }
}
