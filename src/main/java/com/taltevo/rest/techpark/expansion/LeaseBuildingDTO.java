/*
 * Building record with an id, a name, a poster link and a description, all public fields with
 * paired getters and setters, and a StringHelper-based toString.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * A building offered for lease, as listed on the settling page.
 */
public class LeaseBuildingDTO {
    /**
     * A boxed id, null until assigned.
     */
    public Long id;
    public String name;
    /**
     * posterUrl is a plain String; no URL format is checked.
     */
    public String posterUrl;
    public String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
