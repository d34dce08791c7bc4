/*
 * Holds relocation statistics as a list of per-category entries plus an overall count.
 */
package com.taltevo.rest.relocation;

import java.util.List;

/**
 * <ul>
 * <li>classifyStatistics: 分类统计</li>
 * <li>totalCount: 总报事场所数</li>
 * </ul>
 */
public class QueryRelocationStatisticsResponse {

	public List<RelocationStatisticsDTO> classifyStatistics;
	/**
	 * Kept apart from classifyStatistics. Nothing here ties it to that list, for example to the
	 * list's size.
	 */
	public Integer totalCount;
	
	public QueryRelocationStatisticsResponse() {
	}

	public List<RelocationStatisticsDTO> getClassifyStatistics() {
		return classifyStatistics;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setClassifyStatistics(
			List<RelocationStatisticsDTO> classifyStatistics) {
		this.classifyStatistics = classifyStatistics;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
	
}
