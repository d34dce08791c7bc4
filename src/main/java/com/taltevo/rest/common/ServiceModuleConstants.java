/*
 * Gathers numeric ids for the platform's service modules, so other code can refer to each one by
 * name. As interface fields they are implicitly public, static and final. Most are primitive long
 * compile-time constants, which the compiler copies into the classes that read them, so changing a
 * value means recompiling those classes; three are boxed Long.
 */
package com.taltevo.rest.common;

public interface ServiceModuleConstants {

	/**
	 * Every value in this interface is distinct, but nothing checks that, so a new id has to be
	 * compared against the existing ones by hand.
	 */
	public static final long REQUISITION_MODULE = 25000L;
	public static final long WAREHOUSE_MODULE = 21000L;
	public static final long ENTERPRISE_CUSTOMER_MODULE = 21100L;
	public static final long PAYMENT_APPLICATION_MODULE = 21300L;
	public static final long PAYMENT_CONTRACT_MODULE = 21215L;
	public static final long ENTERPRISE_MOMENT_MODULE = 274000L;
	public static final long ENTERPRISE_PAYMENT_AUTH = 271000L;
	
	//variables for openapi authorization
	public static final long THIRD_PART_APP = 180000L;
	public static final long WECHAT_MINI_PROGRAM = 190000L;
	public static final long ECSHOP = 92100L;
	public static final long SHARING_BILL_MODULE_ID = 279600L; // 共享账单
	public static final long ENERGY_CHARGING_ITEM_MODULE_ID = 279500L; // 能耗计费项
	
	/**
	 * These five ids step by 100, from 40100 to 40500.
	 */
	public static final long LEASE_PROJECT_MODULE = 40100L;
	public static final long OFFICE_CUBICLE = 40200L;
	public static final long HOTLINE_MODULE = 40300L;
	public static final long RENTAL_MODULE = 40400L;
	public static final long SERVICE_ALLIANCE_MODULE = 40500L;
	
	/**
	 * The door-access ids end in 10 and 20 rather than in whole hundreds like most of their
	 * neighbours.
	 */
	public static final long ACLINK_COMMUNITY_MODULE = 41110L;						// 园区
	public static final long ACLINK_ENTERPRISE_MODULE = 41120L;						// 企业
	public static final long ACTIVITY_MODULE = 10600L;																// 活动
	public static final long PARKING_MODULE = 40800L;																// 停车充值
	public static final long AUTHENTIFICATION_MODULE_ID = 35000L;										// 企业认证
	public static final long ASSET_MODULE = 20400L;																	// 物业账单
	/**
	 * Rent bills have their own id, 20500, one hundred above the property bill id 20400, so the
	 * two can be told apart.
	 */
	public static final long ASSET_MODULE_FORENT = 20500L;															// 租金账单(企业)
	public static final long ASSET_MANAGEMENT = 38000L;															// 资产管理
	public static final long EQUIPMENT_MODULE = 20800L;																// 设备点检
	public static final long QUALITY_MODULE = 20600L;																// 品质管理
	public static final long ENERGY_MODULE = 49100L;																// 能耗管理
	public static final long FORUM_MODULE = 10100L;																	// 论坛
	public static final long TASK = 13000L;																				// 任务中心
	public static final long COMMUNITY_VISITOR_MODULE = 41800L;											// 园区访客
	public static final long DECORATION_MODULE = 43000L;														// 装修管理
	public static final long BANNER_MODULE = 10400L;																// 推广
	public static final long INVITED_CUSTOMER = 150020L;															// 园区招商拜访
	public static final long INVESTMENT_AD = 150010L;																// 投资广告
	public static final long NEWS_MODULE = 10800L;																	// 新闻
	public static final long PM_TASK_MODULE = 20100L;																// 报事报修
	public static final long PRINT_MODULE = 41400L;																//云打印
	public static final long PAYMENT_CARD_MODULE = 41200L;//缴费卡充值
	public static final long GOOD_MOVE = 49200L;																//物品流动
	public static final long ANNOUNCEMENT = 10300L;																//公告

	public static final long ENTERPRISE_VISITOR_MODULE = 52100L;												// 企业访客
	public static final long ENTERPRISE_NOTICE_MODULE = 57000L;                          //企业公告
	/**
	 * Declared as boxed Long, like the next two constants, so comparing it with another Long has
	 * to use equals; == on two Long objects checks identity, not value.
	 */
	public static final Long REMIND_MODULE = 59100L;                          //微信消息提醒
	public static final Long APPROVAL_MODULE = 52000L;                          //审批
	public static final Long WORK_REPORT_MODULE = 54000L;                          //工作汇报
	/**
	 * Back to primitive long, so == on this and the remaining constants compares values.
	 */
	public static final long ORGANIZATION_MODULE = 33000L;                          //组织架构
	public static final long DINGZHI_RONGJIANG_PROJECT_INTRODUCTION_MODULE = 281500L;//定制项目介绍
	public static final long DINGZHI_GANGWANYIJIA_APARTMENT_APPLY_MODULE = 281700L;//定制公寓报名模块
	public static final long WELFARE_MODULE = 273000L; // 福利模块
	public static final long ORGANIZATION_QUICK_NOTE = 280000L;//组织快速记事


	/** 招商模块：销售线索 */
	public static final long SALE_OPPORTUNITY = 280400L;

	/** 汇款凭证 */
	public static final long FINANCIAL_VOUCHERS = 281400L;

	// 巡检模块
	public static final long PATROL_MODULE = 281300L;

	/**
	 * Has no descriptive note; its value is still distinct from every other id here.
	 */
	public static final long PARKINGDISCOUNT_MODULE = 280100L;
}
