package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>ownerType: 拥有者ID类型{@link com.taltevo.rest.common.NamespaceOwnerType}</li>
 * <li>ownerId: 拥有者ID</li>
 * <li>salaryPeriodGroupId: 当月薪酬组ID</li>
 * <li>checkFlag: 0-表未确认；1-表已确认</li>
 * <li>keyWords: 搜索关键字</li>
 * </ul>
 */
public class ListPeriodSalaryEmployeesCommand {
	public String ownerType;

	public Long ownerId;

	public Long salaryPeriodGroupId;

	/**
	 * checkFlag uses 0 for unconfirmed and 1 for confirmed; null leaves it unset, and this class
	 * rejects no other value.
	 */
	public Byte checkFlag;

	public String keyWords;

	/**
	 * organizationId, pageAnchor and pageSize are not listed in the class comment and are left out
	 * of the three-argument constructor.
	 */
	public Long organizationId;

	/**
	 * Takes the nextPageAnchor from the previous response; null asks for the first page only if
	 * the service treats it that way.
	 */
	public Long pageAnchor;

	/**
	 * pageSize is a nullable Integer, so callers may omit it; this class enforces no default and
	 * no upper bound.
	 */
	public Integer pageSize;

	public ListPeriodSalaryEmployeesCommand() {
		super();
	}

	/**
	 * Sets only the owner and the period group; the filter and paging fields stay null.
	 */
	public ListPeriodSalaryEmployeesCommand(String ownerType, Long ownerId, Long salaryPeriodGroupId) {
		super();
		this.ownerType = ownerType;
		this.ownerId = ownerId;
		this.salaryPeriodGroupId = salaryPeriodGroupId;
	}

	/**
	 * <ul>
	 * <li>checkFlag: 0-表未确认；1-表已确认</li>
	 * </ul>
	 */
	public Byte getCheckFlag() {
		return checkFlag;
	}

	/**
	 * <ul>
	 * <li>keyWords: 搜索关键字</li>
	 * </ul>
	 */
	public String getKeyWords() {
		return keyWords;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	/**
	 * <ul>
	 * <li>ownerId: 拥有者ID</li>
	 * </ul>
	 */
	public Long getOwnerId() {
		return ownerId;
	}

	/**
	 * <ul>
	 * <li>ownerType: 拥有者ID类型{@link com.taltevo.rest.common.NamespaceOwnerType}</li>
	 * </ul>
	 */
	public String getOwnerType() {
		return ownerType;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * <ul>
	 * <li>salaryPeriodGroupId: 当月薪酬组ID</li>
	 * </ul>
	 */
	public Long getSalaryPeriodGroupId() {
		return salaryPeriodGroupId;
	}

	/**
	 * <ul>
	 * <li>checkFlag: 0-表未确认；1-表已确认</li>
	 * </ul>
	 */
	public void setCheckFlag(Byte checkFlag) {
		this.checkFlag = checkFlag;
	}

	/**
	 * <ul>
	 * <li>keyWords: 搜索关键字</li>
	 * </ul>
	 */
	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * <ul>
	 * <li>ownerId: 拥有者ID</li>
	 * </ul>
	 */
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * <ul>
	 * <li>ownerType: 拥有者ID类型{@link com.taltevo.rest.common.NamespaceOwnerType}</li>
	 * </ul>
	 */
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * <ul>
	 * <li>salaryPeriodGroupId: 当月薪酬组ID</li>
	 * </ul>
	 */
	public void setSalaryPeriodGroupId(Long salaryPeriodGroupId) {
		this.salaryPeriodGroupId = salaryPeriodGroupId;
	}

	@Override
	public String toString() {
		// The JSON output includes the search keywords and the paging fields.
		return StringHelper.toJsonString(this);
	}
}
