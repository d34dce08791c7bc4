/*
 * Puts an evaluation item's name and inputFlag beside its star count and content in one flat
 * record keyed by evaluateItemId. It has plain accessors and a toString that delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowEvaluateResultDTO {

	public Long evaluateItemId; //评价项id
	
	public String name;  //服务态度、响应速度、服务水平
	/**
	 * Here the count field is named star, unlike stat in FlowEvaluateItemStar, so copying between
	 * the two classes by field name will not carry the value over.
	 */
	public Byte star; //1=1颗星，2=2颗星
	public Byte inputFlag;//0=单选；1=可以填写内容输入
	public String content; //评价内容，当inputFlag=1时填写
	
	public FlowEvaluateResultDTO (){}
	
	public String getContent() {
		return content;
	}
	
	public Long getEvaluateItemId() {
		return evaluateItemId;
	}
	
	public Byte getInputFlag() {
		return inputFlag;
	}
	
	public String getName() {
		return name;
	}
	
	public Byte getStar() {
		return star;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setEvaluateItemId(Long evaluateItemId) {
		this.evaluateItemId = evaluateItemId;
	}

	
	public void setInputFlag(Byte inputFlag) {
		this.inputFlag = inputFlag;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStar(Byte star) {
		this.star = star;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
