/*
 * A mutable pair of a content category id (0 meaning all) and the tab title; the fields are public
 * and also exposed through getters.
 */
package com.taltevo.android.forum;

/**
 * One kind of information in the info flow tabs: a content category id (0 for all) and its title.
 */
public class InformationType {

    public Long id;
    public String title;

    public InformationType(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
