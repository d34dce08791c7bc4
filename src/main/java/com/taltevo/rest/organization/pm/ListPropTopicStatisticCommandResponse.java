/*
 * Response holding five lists of integer post counts: today, yesterday, week, month and a date
 * series. Each list starts empty, so the getters return a non-null list unless a setter replaced
 * it with null. toString emits JSON via StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <ul>
 * <li>dateList: 总数</li>
 * <li>monthList: 月度发帖量</li>
 * <li>todayList: 当天发帖量</li>
 * <li>weekList: 周发帖量</li>
 * <li>yesterdayList: 昨天发帖量</li>
 * </ul>
 */
public class ListPropTopicStatisticCommandResponse {
	
	
	/**
	 * Each list is initialized inline, so callers can add counts straight away without first
	 * calling a setter, for example getTodayList().add(5).
	 */
	@ItemType(Integer.class)
	public List<Integer> todayList = new ArrayList<Integer>();
	
	@ItemType(Integer.class)
	public List<Integer> yesterdayList = new ArrayList<Integer>();
	
	@ItemType(Integer.class)
	public List<Integer> weekList = new ArrayList<Integer>();
	
	@ItemType(Integer.class)
	public List<Integer> monthList = new ArrayList<Integer>();
	
	@ItemType(Integer.class)
	public List<Integer> dateList = new ArrayList<Integer>();

	public ListPropTopicStatisticCommandResponse() {
	}

	public List<Integer> getDateList() {
		return dateList;
	}

	public List<Integer> getMonthList() {
		return monthList;
	}

	public List<Integer> getTodayList() {
		return todayList;
	}

	public List<Integer> getWeekList() {
		return weekList;
	}

	public List<Integer> getYesterdayList() {
		return yesterdayList;
	}

	/**
	 * The setters replace the whole list rather than copying into it, so later changes to the
	 * passed list show through this response.
	 */
	public void setDateList(List<Integer> dateList) {
		this.dateList = dateList;
	}

	public void setMonthList(List<Integer> monthList) {
		this.monthList = monthList;
	}

	public void setTodayList(List<Integer> todayList) {
		this.todayList = todayList;
	}

	public void setWeekList(List<Integer> weekList) {
		this.weekList = weekList;
	}

	public void setYesterdayList(List<Integer> yesterdayList) {
		this.yesterdayList = yesterdayList;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
