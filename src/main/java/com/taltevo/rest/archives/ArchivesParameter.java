package com.taltevo.rest.archives;

/**
 * Keys for archives form fields. The string values are the wire or storage names, so renaming a
 * value breaks existing data that uses the old key, while the constant name can change freely.
 */
public interface ArchivesParameter {

    // 客户端修改
    /** 部门 */
    String DEPARTMENT = "department";
    /**
     * This ids key is paired with DEPARTMENT. Keep the same "<name>Ids" pattern for the job
     * position, job level and label pairs below.
     */
    String DEPARTMENT_IDS = "departmentIds";
    /** 职务 */
    String JOB_POSITION = "jobPosition";
    /**
     * Pairs with JOB_POSITION in the same "<name>Ids" form.
     */
    String JOB_POSITION_IDS = "jobPositionIds";
    /** 职级 */
    String JOB_LEVEL = "jobLevel";
    /**
     * Pairs with JOB_LEVEL in the same "<name>Ids" form.
     */
    String JOB_LEVEL_IDS = "jobLevelIds";
    /** 用户标签 */
    String LABEL = "label";
    /**
     * Pairs with LABEL in the same "<name>Ids" form.
     */
    String LABEL_IDS = "labelIds";

    // 联系人信息
    /** 员工工号 */
    String EMPLOYEE_NO = "employeeNo";
    /** 手机号 */
    String CONTACT_TOKEN = "contactToken";
    /** 短号 */
    String CONTACT_SHORT_TOKEN = "contactShortToken";
    /** 邮箱 */
    String EMAIL = "email";
    /** 员工类型 Ref {@link ArchivesEmployeeType}*/
    String EMPLOYEE_TYPE = "employeeType";
    /** 员工状态 Ref {@link ArchivesEmployeeStatus}*/
    String EMPLOYEE_STATUS = "employeeStatus";

    // 人员信息
    /** 姓名 */
    String CONTACT_NAME = "contactName";
    /** 英文名 */
    String EN_NAME = "enName";
    /** 性别 0:女 1:男*/
    String GENDER = "gender";
    /** 出生日期 yyyy-MM-dd*/
    String BIRTHDAY = "birthday";
    /** 民族 */
    String ETHNICITY = "ethnicity";
    /** 籍贯 详细地址 */
    String NATIVE_PLACE = "nativePlace";
    /** 政治面貌 0:普通群众 1:中共党员 2:共青团员 3:已对党表态 */
    String POLITICAL_FLAG = "politicalFlag";
    /** 婚姻 0:未婚 1:已婚 2:离异 3:丧偶 */
    String MARITAL_FLAG = "maritalFlag";
    /** 生育 0:未育 1:已育 */
    String PROCREATIVE = "procreative";

    // 免冠寸照 ID只有通过接口拿到
    /** 免冠寸照 */
    String ID_PHOTO = "idPhoto";
    /** 生活照 */
    String LIFE_PHOTO = "lifePhoto";
    /** 签证照 */
    String VISA_PHOTO = "visaPhoto";
    /** 省份code */
    String REGION_CODE = "regionCode";
    /** 详细地址 */
    String ADDRESS = "address";
    /** 身份证件类型 */
    String ID_TYPE = "idType";
    /** 证件号码 */
    String ID_NUMBER = "idNumber";
    /** 证件有效期 */
    String ID_EXPIRY_DATE = "idExpiryDate";

    // 教育信息
    /** 毕业院校 */
    String GRADUATION_SCHOOL = "graduationSchool";
    /** 毕业时间 yyyy-MM-dd*/
    String GRADUATION_TIME = "graduationTime";
    /** 学历  0:小学 1:初中以下 2:初中 3:高中/职高/中专 4:大专 5:本科 6:硕士 7博士*/
    String DEGREE = "degree";
    /** 毕业证书  supportId*/
    String GRADUATION_CERTIFICATE = "graduationCertificate";
    /** 学位证书 supportId*/
    String DEGREE_CERTIFICATE = "degreeCertificate";

    // 合同信息
    /** 合同乙方 Ref {@link ArchivesContractParty}*/
    String CONTRACT_PARTY_ID = "contractPartyId";
    /** 合同开始日期 yyyy-MM-dd*/
    String CONTRACT_START_TIME = "contractStartTime";
    /** 合同结束日期*/
    String CONTRACT_END_TIME = "contractEndTime";
    /** 证书每月通知 要第几天通知 0代表不通知*/
    String MONTH = "month";

    /**  紧急联系人信息 */
    /** 紧急联系人 */
    String EMERGENCY_CONTACT = "emergencyContact";
    /** 与当前人关系 */
    String EMERGENCY_RELATIONSHIP = "emergencyRelationship";
    /** 电话 */
    String EMERGENCY_NAME = "emergencyName";

    /** 在职信息 */
    /** 参加工作时间 yyyy-MM-dd */
    String WORK_START_TIME = "workStartTime";
    /** 入公司时间 */
    String CHECK_IN_TIME = "checkInTime";
    /** 入职方式 Ref {@link ArchivesEntryForm}*/
    String ENTRY_FORM = "entryForm";
    /** 劳动合同 supportId*/
    String CONTRACT_CERTIFICATE = "contractCertificate";
    /** 入职时间 */
    String EMPLOYMENT_TIME = "employmentTime";
    /** 入职事由 */
    String EMPLOYMENT_REASON = "employmentReason";
    /** 入职备注 */
    String EMPLOYMENT_REMARK = "employmentRemark";

    /** 异动类型 Ref {@link ArchivesTransferType} */
    String TRANSFER_TYPE = "transferType";
    /** 异动备注 */
    String TRANSFER_REMARK = "transferRemark";

    /** 离职类型 Ref {@link ArchivesDismissType} */
    String DISMISS_TYPE = "dismissType";
    /** 离职原因 Ref {@link ArchivesDismissReason} */
    String DISMISS_REASON = "dismissReason";
    /** 离职备注 */
    String DISMISS_REMARK = "dismissRemark";

    // 离职资料信息
    /** 工作邮箱 */
    String WORK_EMAIL = "workEmail";
    /** 户籍 */
    String REG_RESIDENCE = "regResidence";
    /** 户籍类型 gz户籍 非gz户籍 */
    String REG_RESIDENCE_TYPE = "regResidenceType";
    /** 社保账号 */
    String SOCIAL_SECURITY_NUMBER = "socialSecurityNumber";
    /** 公积金账号 */
    String PROVIDENT_FUND_NUMBER = "providentFundNumber";
    /** 代发工资开户行 */
    String SALARY_CARD_BANK = "salaryCardBank";
    /** 代发工资卡号 */
    String SALARY_CARD_NUMBER = "salaryCardNumber";
    /** 微信 */
    String WECHAT = "wechat";
    /** QQ */
    String QQ = "qq";
}
