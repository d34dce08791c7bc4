/*
 * Holds the input for setting an activity's achievement: an activity id, achievement text, a
 * rich-text URL and a type. These are exposed as public fields and as getter and setter pairs, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class SetActivityAchievementCommand {

    public Long activityId;
    public String achievement;
    public String achievementRichtextUrl;

    // 0 On Air, 1 Videos, 2 Photos, 3 Replay
    public String achievementType;

    public SetActivityAchievementCommand() {
    }

    public String getAchievement() {
        return achievement;
    }

    public String getAchievementRichtextUrl() {
        return achievementRichtextUrl;
    }

    public String getAchievementType() {
        return achievementType;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public void setAchievementRichtextUrl(String achievementRichtextUrl) {
        this.achievementRichtextUrl = achievementRichtextUrl;
    }

    public void setAchievementType(String achievementType) {
        this.achievementType = achievementType;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
