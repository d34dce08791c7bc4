/*
 * Holds one page of building statistics for an app listing: a list of BuildingStatisticsForAppDTO
 * and the anchor for the next page, with accessors for both. It uses the implicit no-argument
 * constructor, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageAnchor: 锚点</li> 
 * <li>results: 楼栋列表, 参考{@link com.taltevo.rest.community.BuildingStatisticsForAppDTO}</li>
 * </ul>
 */
public class ListBuildingsForAppResponse {

    public Long nextPageAnchor;

    /**
     * The setter stores the caller's list itself and the getter returns that same object, so
     * changes made through either reference are shared.
     */
    public List<BuildingStatisticsForAppDTO> results;

    /**
     * 锚点
     */
    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    /**
     * 锚点
     */
    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    /**
     * 楼栋列表, 参考{@link com.taltevo.rest.community.BuildingStatisticsForAppDTO}
     */
    public List<BuildingStatisticsForAppDTO> getResults() {
        return results;
    }

    /**
     * 楼栋列表, 参考{@link com.taltevo.rest.community.BuildingStatisticsForAppDTO}
     */
    public void setResults(List<BuildingStatisticsForAppDTO> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
