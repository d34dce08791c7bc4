/*
 * Groups integer error codes under string scope names for several customised modules, and each
 * scope constant comes before the codes that belong with it. Within a module the codes share a
 * leading prefix: 110xxx for guomao, 114xxx for rongjiang, 112xxx for elive and 116xxx for
 * gangwanyijia. The default scope collects 1000xx login codes and 3000xx SMS and flow codes. The
 * class holds only static constants, so it keeps no state and needs no call order.
 */
package com.taltevo.rest.dingzhi;

public class DingzhiErrorCode {
	
	/**
	 * Guomao has two codes, 110001 and 110002, and both cover failures when calling the SF_EXPRESS
	 * interface.
	 */
	public static final String GUOMAO_SCOPE = "dingzhi.guomao";
	
	/** 调用顺丰接口失败 */
    public static final int ERROR_GUOMAO_POST_SF_EXPRESS_FAILED = 110001;
    
    /** 请求顺丰接口失败 */
    public static final int ERROR_GUOMAO_THIRD_SF_EXPRESS_ERROR = 110002;
	
    /**
     * Rongjiang codes run from 114001 to 114005, covering a missing user record, three verify-code
     * checks and a failed third-party auth query.
     */
    public static final String RONGJIANG_SCOPE = "dingzhi.rongjiang";
    /** 用户信息不存在 */
    public static final int ERROR_RONGJIANG_REC_NOT_EXIST = 114001;
    /** 校验码不存在 */
    public static final int ERROR_RONGJIANG_VERIFY_CODE_NOT_EXIST = 114002;
    /** 校验码不一致 */
    public static final int ERROR_RONGJIANG_VERIFY_CODE_NOT_CORRECT = 114003;
    /** 校验码重试次数过多 */
    public static final int ERROR_RONGJIANG_VERIFY_CODE_FAILED_TOO_MANY = 114004;
    /** 调用第三方接口查询认证信息失败 */
    public static final int ERROR_RONGJIANG_QUERY_THIRD_USER_AUTH_INFO_FAILED = 114005;

    /**
     * Elive codes run from 112001 to 112004, covering access-token and record-fetch failures, an
     * invalid fetch time and a time span that is too large.
     */
    public static final String ELIVE_SCOPE = "dingzhi.elive";
    /** 获取access token失败 */
    public static final int ERROR_ELIVE_GET_ACCESS_TOKEN = 112001;
    /** 获取记录失败 */
    public static final int ERROR_ELIVE_GET_RECORDS_FAILED = 112002;
    /** fetch time invalid */
    public static final int ERROR_ELIVE_FETCH_TIME_INVALID = 112003;
    /** time span too large */
    public static final int ERROR_ELIVE_TIME_SPAN_TOO_LARGE = 112004;

    /**
     * No code constant follows this scope, which is declared on its own.
     */
    public static final String HUAKE_SCOPE = "dingzhi.huake";
    
    /**
     * The codes below fall into two number ranges: login errors from 100000 to 100004, where
     * 100000 is listed after 100004, and SMS and flow errors from 300001 to 300008.
     */
    public static final String DEFAULT_SCOPE = "dingzhi.default";
	/** 获取用户信息失败 */
    public static final int ERROR_GET_USER_INFO_FAILED = 100002;
    /** 微信登录失败 */
    public static final int ERROR_WECHAT_LOGIN_FAILED = 100003;
    /** 未使用遍及认证登录 */
    public static final int ERROR_MUST_LOGIN_BY_CAS = 100004;
    /** 客户端登录用户身份属性 */
    public static final int ERROR_GET_USER_IDENTIFIERS = 100000;
    /** CAS登录失败 */
    public static final int ERROR_CAS_LOGIN_FAILED = 100001;

    /** 当前文号正在发送，请过会儿再发送 */
    public static final int ERROR_SMS_MIN_DURATION = 300001;
    /** 短信一小时次数过多 */
    public static final int ERROR_SMS_TOO_FREQUENT_HOUR = 300002;
    /** 短信发送次数过多 */
    public static final int ERROR_SMS_TOO_FREQUENT_DAY = 300003;
    /** 黑名单 */
    public static final int ERROR_SMS_BLACK_LIST = 300004;
    /** 验证码失效 */
    public static final int ERROR_SMS_VERIFY_CODE_NOT_EXIST = 300005;
    /** 验证码尝试次数太多 */
    public static final int ERROR_SMS_VERIFY_CODE_FAILED_TOO_MANY = 300006;
    /** 验证码不匹配 */
    public static final int ERROR_SMS_VERIFY_CODE_NOT_CORRECT = 300007;
    /** 流程实例ID不存在 */
    public static final int ERROR_NASHORN_FLOWCASE_NOT_EXIST = 300008;

    /**
     * Codes 116001 to 116013 cover errors in the module's own flow and 116100 to 116104 cover
     * third-party callback errors, as the two inline comments mark, while 116003 and 116005 are
     * absent from the sequence.
     */
    public static final String GANGWANYIJIA_SCOPE = "dingzhi.gangwanyijia";
    //通用梧桐园业异常抛出
    /** 存储表单值失败 */
    public static final int ERROR_GANGWANYIJIA_STORE_FORM_VALUE_FAILED = 116001;
    /** 业务流程未配置 */
    public static final int ERROR_GANGWANYIJIA_FLOW_NODE_NOT_SET = 116002;
    /** 记录不存在 */
    public static final int ERROR_GANGWANYIJIA_REC_NOT_EXIST = 116004;
    /** 用户已被拉入黑名单 */
    public static final int ERROR_GANGWANYIJIA_HAS_BEEN_BLACK_NAME = 116006;
    /** 房产已经存在 */
    public static final int ERROR_GANGWANYIJIA_EXIST_HOUSE_PROPERTY  = 116007;
    /** 社保-标志非法 */
    public static final int ERROR_GANGWANYIJIA_SOCIAL_SECURITY_INVAILID = 116008;
    /** 婚姻-标志非法 */
    public static final int ERROR_GANGWANYIJIA_MARRIAGE_FLAG_INVAILID = 116009;
    /** 转PDF失败 */
    public static final int ERROR_GANGWANYIJIA_CHANGE_PDF_FAILED  = 116010;
    /** 下载PDF失败 */
    public static final int ERROR_GANGWANYIJIA_DOWNLOAD_PDF_FAILED = 116011;
    /** 核查记录不合法 */
    public static final int ERROR_GANGWANYIJIA_CHECK_INVAILID = 116012;
    /** 重复提交 */
    public static final int ERROR_GANGWANYIJIA_REPEAT_SUBMIT = 116013;

    //第三方回调抛出异常
    /** 参数检查失败 */
    public static final int ERROR_GANGWANYIJIA_THIRD_PARAM_CHECK_FAILED = 116100;
    /** 回调响应失败 */
    public static final int ERROR_GANGWANYIJIA_THIRD_RESPONSE_FAILED = 116101;
    /** 回调记录不存在 */
    public static final int ERROR_GANGWANYIJIA_THIRD_CALLBACK_REC_NOT_EXIST = 116102;
    /** 有资料转成图片过大 */
    public static final int ERROR_GANGWANYIJIA_THIRD_IMG_TOO_BIG = 116103;
    /** 有资料转成图片压缩出错 */
    public static final int ERROR_GANGWANYIJIA_THIRD_IMG_COMPRESS_ERROR = 116104;


}
