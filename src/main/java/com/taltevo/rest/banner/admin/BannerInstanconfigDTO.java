/*
 * Holds two nullable Long ratio values, height and width, with plain accessors and no check that
 * either is present or positive.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.util.StringHelper;

public class BannerInstanconfigDTO {
	
	public Long heightRatio;
	public Long widthRatio;

	public BannerInstanconfigDTO() {
		
	}

	public Long getHeightRatio() {
		return heightRatio;
	}

	public Long getWidthRatio() {
		return widthRatio;
	}

	public void setHeightRatio(Long heightRatio) {
		this.heightRatio = heightRatio;
	}

	public void setWidthRatio(Long widthRatio) {
		this.widthRatio = widthRatio;
	}
	
	/**
	 * Delegates to StringHelper.toJsonString, so the text is whatever that helper builds for this
	 * object rather than Object's class-and-hash default.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
