/*
 * Describes a tag by a string id, a name and a serve apply name, and nests child tags of the same
 * type, so a tag list can form a tree of any depth.
 */
package com.taltevo.rest.goods;

import com.taltevo.util.StringHelper;

import java.util.List;

public class TagDTO {

    public String id;

    public String name;

    public String serveApplyName;

    /**
     * Holds child tags of the same type; the setter stores the given reference without copying it,
     * so setTags and getTags share the caller's list.
     */
    public List<TagDTO> tags;

    public TagDTO() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getServeApplyName() {
        return serveApplyName;
    }

    public List<TagDTO> getTags() {
        return tags;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServeApplyName(String serveApplyName) {
        this.serveApplyName = serveApplyName;
    }

    public void setTags(List<TagDTO> tags) {
        this.tags = tags;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
