/*
 * Holds a start and end timestamp pair, exposed both as public fields and through getters and
 * setters. toString renders the object as JSON through StringHelper, so printed output includes
 * both timestamps by name.
 */
package com.taltevo.rest.investment;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class StatisticTime {
    public Timestamp statisticStartTime;
    public Timestamp statisticEndTime;

    public Timestamp getStatisticEndTime() {
        return statisticEndTime;
    }

    public Timestamp getStatisticStartTime() {
        return statisticStartTime;
    }

    public void setStatisticEndTime(Timestamp statisticEndTime) {
        this.statisticEndTime = statisticEndTime;
    }

    public void setStatisticStartTime(Timestamp statisticStartTime) {
        this.statisticStartTime = statisticStartTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
