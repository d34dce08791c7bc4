/*
 * Carries one score change as a plain bean: who made the change (operatorUid), whose account it
 * applies to (ownerUid), the score type and amount, and two timestamps. Every field is public and
 * also has a getter and setter, so both paths read the same value. Nothing is validated or
 * defaulted, so unset fields stay null.
 */
package com.taltevo.rest.point;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class UserScoreDTO {

	public Long            id;
	public Timestamp       createTime;
	public Long            operatorUid;
	public Long            ownerUid;
	public String          scoreType; 	// 积分类型
	/**
	 * Boxed Integer, so a missing amount is null, not zero.
	 */
	public Integer         score;  	// 欲加的积分数
	public Timestamp       operateTime;

	public Timestamp getCreateTime() {
		return createTime;
	}

	public Long getId() {
		return id;
	}

	public Timestamp getOperateTime() {
		return operateTime;
	}

	public Long getOperatorUid() {
		return operatorUid;
	}

	public Long getOwnerUid() {
		return ownerUid;
	}

	public Integer getScore() {
		return score;
	}

	public String getScoreType() {
		return scoreType;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setOperateTime(Timestamp operateTime) {
		this.operateTime = operateTime;
	}

	public void setOperatorUid(Long operatorUid) {
		this.operatorUid = operatorUid;
	}

	public void setOwnerUid(Long ownerUid) {
		this.ownerUid = ownerUid;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setScoreType(String scoreType) {
		this.scoreType = scoreType;
	}
	
	/**
	 * Output comes from StringHelper.toJsonString(this) rather than the default Object form.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
