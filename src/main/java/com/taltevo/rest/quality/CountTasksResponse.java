/*
 * Holds a list of TaskCountDTO entries together with an offset, and prints itself as JSON through
 * StringHelper.
 */
package com.taltevo.rest.quality;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CountTasksResponse {
    /**
     * offset is a boxed Integer that may be null, and its meaning is set by whatever fills in this
     * response.
     */
    public Integer offset;

    @ItemType(TaskCountDTO.class)
    public List<TaskCountDTO> tasks;

    public CountTasksResponse() {
    }

    public Integer getOffset() {
        return offset;
    }

    public List<TaskCountDTO> getTasks() {
        return tasks;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setTasks(List<TaskCountDTO> tasks) {
        this.tasks = tasks;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
