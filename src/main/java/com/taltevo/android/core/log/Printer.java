/*
 * Declares the logging front end that LoggerPrinter implements: level methods with printf-style
 * args, t() for a one-shot tag, json and xml pretty printers, the raw log entry and adapter
 * registration.
 */
package com.taltevo.android.core.log;

import com.taltevo.android.core.log.adapter.LogAdapter;

/**
 * What Logger forwards to.
 */
public interface Printer {

    void addAdapter(LogAdapter adapter);

    Printer t(String tag);

    void d(String message, Object... args);

    void d(Object object);

    void e(Throwable throwable, String message, Object... args);

    void event(String message, Object... args);

    void w(String message, Object... args);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void wtf(String message, Object... args);

    void json(String json);

    void xml(String xml);

    void log(int priority, String tag, String message, Throwable throwable);

    void clearLogAdapters();
}
