/*
 * Integer error codes for the patrol module under the string scope patrol.error, grouped by
 * leading digit: 1xxxx for missing or malformed parameters, files and privileges, 2xxxx for check
 * items, 3xxxx for points, 4xxxx for lines, 5xxxx for plans and 6xxxx for tasks. The class holds
 * constants only and has no methods, and the Javadoc table lists only some of them.
 */
package com.taltevo.rest.patrol;

/**
 * <ul>
 *     <li> 10001:参数为空</li>
 *     <li> 10002:参数必传</li>
 *     <li> 10003:名称为空</li>
 *     <li> 10004:任务类型为空</li>
 *     <li> 10005:状态为空</li>
 *     <li> 10006:所选小区名称不存在</li>
 *     <li> 20000:考察项不存在</li>
 *     <li> 20001:考察内容为空</li>
 *     <li> 50000:计划不存在</li>
 * </ul>
 */
public class PatrolErrorCodes {
    public static final String SCOPE = "patrol.error";

    /**
     * Unlike the codes below, this is a text value rather than an Integer; its text says a field
     * is required and must match the name held in the system.
     */
    public static final String EXAMPLE_ROW = "必填，与系统上的名称保持一致";

    /**
     * Codes are boxed Integer, so compare them with equals or intValue rather than ==: values this
     * large fall outside the default Integer cache, and a separately boxed 10001 need not be the
     * same object as this constant.
     */
    public static final Integer PARAM_IS_NULL = 10001;   //请填写任务名称
    public static final Integer REQUIRE_PARAM_IS_NULL = 10002;   //请填写任务名称
    public static final Integer NAME_IS_NULL = 10003;   //请填写巡查名称
    public static final Integer SERVICE_TYPE_IS_NULL = 10004;   //请选择巡查类型
    public static final Integer STATUS_IS_NULL = 10005;
    public static final Integer COMMUNITY_NAME_NOT_EXIST = 10006;   //小区名称不存在
    public static final Integer FILE_FORMAT_ERROR = 10007;   //请重新编辑后上传
    public static final Integer UPDATE_OPTION_FAIL = 10008;   //该点已被使用，无法更新
    public static final Integer FILE_TEMPLATE_ERROR = 10009;   //文件格式错误，请下载导入模板进行填写
    public static final Integer SERVICE_TYPE_NOT_MATCH = 10010;   //该巡查项无法在此模块显示
    public static final Integer NOT_SERVICE_TYPE_PRIVILEGE = 10011;   //无此任务权限

    /**
     * From here the modifiers read final static instead of static final, which Java treats the
     * same; each group starts at a multiple of 10000 and counts up by one.
     */
    public final static Integer CHECK_ITEM_NOT_EXIST = 20000;  //巡查项不存在
    public final static Integer CHECK_ITEM_CONTEXT_IS_NULL = 20001;  //巡查项的考察内容为空
    public final static Integer CHECK_ITEM_ALREADY_EXIST = 20002;  //巡查项已经存在
    public final static Integer CHECK_ITEM_DELETE_ERROR = 20003;  //该检查项已被使用
    public final static Integer CHECK_ITEM_NAME_LENGTH_ERROR = 20004;  //巡查内容长度过长
    public final static Integer CHECK_ITEM_CONTEXT_LENGTH_ERROR = 20005;  //考察内容长度过长
    public final static Integer CHECK_ITEM_NAME_IS_NULL = 20006;  //巡查内容为空


    public final static Integer POINT_NOT_EXIST = 30000;  //点不存在
    public final static Integer POINT_WEIGHT_IS_NULL = 30001;  //点的点位权重为空
    public final static Integer POINT_ADDRESS_IS_NULL = 30002;  //地址为空
    public final static Integer POINT_ALREADY_EXIST = 30003;  //点已经存在
    public final static Integer POINT_DELETE_ERROR = 30004;  //此点已被使用，无法删除
    public final static Integer POINT_NAME_LENGTH_ERROR = 30005;  //站点名称过长
    public final static Integer POINT_NAME_IS_NULL = 30006;  //站点名称为空

    public final static Integer LINE_NOT_EXIST = 40000;  //巡查线路不存在
    public final static Integer LINE_ALREADY_EXIST = 40001;  //巡查点对应线路已存在
    public final static Integer LINE_NOT_ACTIVE = 40002;

    public final static Integer PLAN_NOT_EXIST = 50000;  //计划不存在
    public final static Integer PLAN_ALREADY_EXIST = 50001;
    public final static Integer PLAN_INVALID_PHOTOGRAPH_RATE = 50002;  //拍照率无效

    public final static Integer TASK_NOT_EXIST = 60000;  //任务不存在
    public final static Integer TASK_HAS_COMPLETE = 60001;  //任务已经被全部完成
    public final static Integer TASK_CHANGE_EXECUTOR_FAIL = 60002;  //被顶替者已经执行了任务
}
