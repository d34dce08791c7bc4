/*
 * Returns one logged punch through private fields with plain accessors: its id, date and time
 * values, location text, description and an image link.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * One going-out punch as logged.
 */
public class GoOutPunchLogDTO {
    private Long id;
    /**
     * punchDate and punchTime are separate Long values, and nothing here checks that the time
     * falls on that date.
     */
    private Long punchDate;
    private Long punchTime;
    private String locationInfo;
    private String description;
    /**
     * Named differently from the imgUri of GoOutPunchClockCommand; any mapping between the two
     * happens outside this class.
     */
    private String imgUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public Long getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(Long punchTime) {
        this.punchTime = punchTime;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
