/*
 * Carries submitted form values in two shapes, a list of GeneralFormValDTO and a map with string
 * keys, plus the sourceId of the object the submission relates to.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;

public class GeneralFormValList {

	public List<GeneralFormValDTO> list;
	/**
	 * 当request或flowcase没有实体时，每次提交审批的table的id为0.这时需要前端传过来管联的对象id，例如 给某人敬礼. sourceId就是某人
	 * model中的id。
	 */
	public Long sourceId;

	/**
	 * The map's values are typed as Object, so callers must cast each value to the type they
	 * expect.
	 */
	public Map<String, Object> valList;

	public List<GeneralFormValDTO> getList() {
		return list;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public Map<String, Object> getValList() {
		return valList;
	}

	public void setList(List<GeneralFormValDTO> list) {
		this.list = list;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public void setValList(Map<String, Object> valList) {
		this.valList = valList;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
