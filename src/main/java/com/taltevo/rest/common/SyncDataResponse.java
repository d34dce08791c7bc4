/*
 * Reports the outcome of a data sync: an overall status byte, a log text and a list of per-item
 * results, each carrying data of type T.
 */
package com.taltevo.rest.common;

import com.taltevo.discover.ItemType;

import java.util.List;

public class SyncDataResponse<T> {

    /**
     * Names the raw class, because a class literal cannot carry the type argument T.
     */
    @ItemType(SyncDataResultLog.class)
    public List<SyncDataResultLog<T>> logs;

    public String syncLog;

    public Byte syncStatus;

    public List<SyncDataResultLog<T>> getLogs() {
        return logs;
    }

    public String getSyncLog() {
        return syncLog;
    }

    public Byte getSyncStatus() {
        return syncStatus;
    }

    public void setLogs(List<SyncDataResultLog<T>> logs) {
        this.logs = logs;
    }

    public void setSyncLog(String syncLog) {
        this.syncLog = syncLog;
    }

    public void setSyncStatus(Byte syncStatus) {
        this.syncStatus = syncStatus;
    }
}
