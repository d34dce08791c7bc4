/*
 * Returns one page of results: the tasks, the anchor for the next ListGeneralTasksCommand, a total
 * and the filter choices. Paging works by copying nextPageAnchor into pageAnchor until the anchor
 * comes back null. All fields have plain accessors and a StringHelper.toJsonString view.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One page of tasks, the anchor of the next page (null at the end), the total and the filter choices.
 */
public class ListGeneralTasksResponse {
    public List<GeneralTaskDTO> tasks;
    public Long nextPageAnchor;
    /**
     * totalNum is a separate Long from the tasks list, so it is not derived from tasks.size().
     */
    public Long totalNum;
    /**
     * The app and service type values offered here feed the originAppId and serviceType fields of
     * later commands.
     */
    public GeneralTaskFilterDTO filter;

    public List<GeneralTaskDTO> getTasks() {
        return tasks;
    }

    public void setTasks(List<GeneralTaskDTO> tasks) {
        this.tasks = tasks;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public GeneralTaskFilterDTO getFilter() {
        return filter;
    }

    public void setFilter(GeneralTaskFilterDTO filter) {
        this.filter = filter;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
