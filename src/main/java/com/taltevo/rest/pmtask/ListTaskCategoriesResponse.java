/*
 * Carries one page of task categories with the anchor for the next page. Its hash code is computed
 * by reflection over the fields.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.discover.ItemType;

import java.util.List;

import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * <ul>
 * <li>nextPageAnchor: 返回下一页的anchor</li>
 * <li>requests: 类型列表，具体内容请参考CategoryDTO字段</li>
 * </ul>
 */
public class ListTaskCategoriesResponse {

    public Long nextPageAnchor;

    @ItemType(CategoryDTO.class)
    public List<CategoryDTO> requests;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<CategoryDTO> getRequests() {
        return requests;
    }

    @Override
    public int hashCode() {
        // reflectionHashCode combines the field values, so the hash changes whenever
        // nextPageAnchor or the list contents change.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setRequests(List<CategoryDTO> requests) {
        this.requests = requests;
    }
    
}
