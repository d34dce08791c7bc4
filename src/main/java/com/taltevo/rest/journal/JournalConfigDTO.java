/*
 * Describes a journal configuration: its id, namespace, description, and a poster given as both
 * posterPath and posterPathUrl. UpdateJournalConfigCommand carries description and posterPath but
 * has no posterPathUrl. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.journal;

import com.taltevo.util.StringHelper;

public class JournalConfigDTO {

    public Long id;

    public Integer namespaceId;

    public String description;

    public String posterPath;

    /**
     * This is a separate string from posterPath, and nothing here keeps the two consistent.
     */
    public String posterPathUrl;

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getPosterPathUrl() {
        return posterPathUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setPosterPathUrl(String posterPathUrl) {
        this.posterPathUrl = posterPathUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
