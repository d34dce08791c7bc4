/*
 * Holds three values for an attached image, with plain accessors and a StringHelper.toJsonString
 * view.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * An image attached to a task: its content uri, its download url and its file name.
 */
public class GeneralTaskImageValue {
    public String uri;
    public String url;
    /**
     * The name field is called imageName here but fileName in GeneralTaskFileValue, and this type
     * has no size field.
     */
    public String imageName;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
