/*
 * Returns one page of punch geo points, imported from the parent package, with a Long anchor for
 * the next page, and prints itself as JSON.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>nextPageAnchor: 分页锚点</li>
 * <li>points: 打卡点列表 {@link com.taltevo.rest.techpark.punch.PunchGeoPointDTO}</li>
 * </ul>
 */
public class ListPunchPointsResponse {
	public Long nextPageAnchor;
    /**
     * Names the same class as the list's type parameter; keep both in step.
     */
    @ItemType(PunchGeoPointDTO.class)
    public List<PunchGeoPointDTO> points;
	
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}
	public List<PunchGeoPointDTO> getPoints() {
		return points;
	}
	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	public void setPoints(List<PunchGeoPointDTO> points) {
		this.points = points;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
	
}
