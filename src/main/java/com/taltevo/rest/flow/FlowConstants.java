/*
 * Gathers shared flow constants in one interface: the evaluate title, a step-name key prefix, the
 * ZooKeeper root path for the local flow listener, config version and start values, a name-count
 * limit, a key-value config key and numeric module ids. Classes can read them directly or pick
 * them up by implementing the interface.
 */
package com.taltevo.rest.flow;

public interface FlowConstants {

    public static final String EVALURTE_TITLE = "evaluate";
    public static final String FLOW_STEP_NAME_PREFIX = "flow.stepname.";
    /*
     * zk path
     */
    public static final String ZK_ROOT_PATH = "/localFlowListener";

    public static final Integer FLOW_CONFIG_VER = 0;
    /**
     * The start value is defined as the version itself, so both are 0 and changing the version
     * also moves the start.
     */
    public static final Integer FLOW_CONFIG_START = FLOW_CONFIG_VER;
    public static final Integer FLOW_MAX_NAME_CNT = 10;

    public final static String KV_CONFIG_PROJECT_CUSTOMIZE = "project-customize";

    /*
     * module id
     */
    static public Long PM_TASK_MODULE = 20100L;            // 报事
    /**
     * Interface fields are always public, static and final, so these ids cannot be reassigned even
     * though final is not written.
     */
    static public Long RESERVER_PLACE = 40050L;            // 会议室预订
    static public Long WAREHOUSE_REQUEST = 21000L;          // 物品领用
    static public Long TALENT_REQUEST = 40730L;             // 人才需求
    static public Long AUTHORIZATION_MODULE = 35000L;       // 印章管理
    static public Long CONTRACT_MODULE = 21200L;            // 合同签署
    static public Long PAYMENT_CONTRACT_MODULE = 21215L;    // 支出合同
    static public Long RELOCATION_MODULE = 49200L;
    static public Long ORGANIZATION_MODULE = 50100L;        // 部门
    static public Long PAYMENT_APPLICATION_MODULE = 21300L;            // 付款申请
    /**
     * Ids are boxed Longs; compare them with equals, because == on values such as 25000, outside
     * the cached -128 to 127 range, compares references.
     */
    public static final Long REQUISITION_MODULE = 25000L; // 请示审批
    public static final Long JOURNAL_MODULE = 10400L; // 日志
    public static final Long PURCHASE_MODULE = 26000L; // 采购申请
    public static final Long RENTALV2_MODULE = 40400L; // 新定价体系预订
    public static final Long DECORATION_MODULE = 43000L; // 装饰装修
    public static final Long BUSINESS_INVITATION_MODULE = 150000L; //商业邀请
    public static final Long INVESTMENT_AD_MODULE = 150010L; //投资促进
}
