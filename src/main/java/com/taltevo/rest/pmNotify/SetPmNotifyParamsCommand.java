/*
 * Carries a list of PmNotifyParams entries together with an owner type and the id and type of a
 * target. The accessors read and write the public fields directly, and toString renders the
 * command as JSON through StringHelper.toJsonString.
 */
package com.taltevo.rest.pmNotify;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 *<ul>
 * <li>ownerType: owner类型</li>
 * <li>params: 配置信息, 参考{@link com.taltevo.rest.pmNotify.PmNotifyParams}</li>
 * <li>targetId:  具体发布菜单id</li>
 * <li>targetType: 具体发布菜单类型</li>
 * </ul>
 */
public class SetPmNotifyParamsCommand {
	public String ownerType;
	
	/**
	 * ItemType names PmNotifyParams as the element class of this list; each entry carries its own
	 * namespace, community and status.
	 */
	@ItemType(PmNotifyParams.class)
	public List<PmNotifyParams> params;
	
	public Long targetId;
	public String targetType;
	public String getOwnerType() {
		return ownerType;
	}
	public List<PmNotifyParams> getParams() {
		return params;
	}
	public Long getTargetId() {
		return targetId;
	}
	public String getTargetType() {
		return targetType;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	/**
	 * Keeps the given list reference, so a null list stays null and later edits the caller makes
	 * to the list show through this object.
	 */
	public void setParams(List<PmNotifyParams> params) {
		this.params = params;
	}
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
	
}
