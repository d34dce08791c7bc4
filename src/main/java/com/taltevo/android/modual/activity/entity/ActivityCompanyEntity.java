package com.taltevo.android.modual.activity.entity;

/**
 * A company the user can sign up to an activity for: one of the user's companies, or one the
 * user typed in (negative id).
 */
public class ActivityCompanyEntity {
    public long id;
    public String name;

    public ActivityCompanyEntity() {
    }

    public ActivityCompanyEntity(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
