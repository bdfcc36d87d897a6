/*
 * Holds shared constants: local storage key names, integer codes for work-order states and detail
 * sections, string codes for customer categories, and work-order business-type strings. Most
 * business types are path fragments under api-common, and a few are plain keys.
 */
package com.garletro.modelhouses;

public class Constant {

    //本地保存 token Key
    public  static  final String TOKEN = "token";
    //首次启动
    public  static  final String ISFIRST_LOGIN = "isFirstLogin";

    /**
     * Work-order state codes run 0 to 2, and the detail-section codes below continue at 3, so one
     * int can hold either kind without clashing.
     */
    public static final int WORK_ORDER_NEW_DISTRIBUTION = 0;        // 新任务-未领取
    public static final int WORK_ORDER_INPROCESS = 1;               // 执行中
    public static final int WORK_ORDER_SHELVE = 2;                  // 搁置
    // 工单明细-服务进度、合同资料、业务资料类型
    public static final int ORDER_SERVICE_PROGRESS = 3;
    /**
     * Contract and business detail sections are 4 and 5 and follow the service progress code.
     */
    public static final int ORDER_CONTRACT_INFO = 4;
    public static final int ORDER_BUSINESS_INFO = 5;

    // 客户管理类型
    public static final String CUSTOMER_HIGH_QUALITY = "0";         // 优质：0
    /**
     * Customer category codes are strings, not ints, and skip "2"; the new-distribution category
     * uses "1001".
     */
    public static final String CUSTOMER_POTENTIAL = "1";            // 潜在：1
    public static final String CUSTOMER_ACCURATE = "3";             // 准客户：3
    public static final String CUSTOMER_PRIVATE = "4";              // 私海：4
    public static final String CUSTOMER_PROTECTED = "5";            // 保护：5
    public static final String CUSTOMER_NEW_DISTRIBUTION = "1001";  // 新分配：1001

    // 工单业务类型：
    public static final String WORK_ORDER_BUSINESS_TYPE1 = "api-common/order-detail-reg-and-bookkeep";
    public static final String WORK_ORDER_BUSINESS_TYPE2 = "api-common/enterprise-register";
    public static final String WORK_ORDER_BUSINESS_TYPE3 = "api-common/bookkeep";
    public static final String WORK_ORDER_BUSINESS_TYPE4 = "api-common/commercial-cancellation";
    public static final String WORK_ORDER_BUSINESS_TYPE5 = "api-common/trans-regional-modification-and-bookkeep";
    public static final String WORK_ORDER_BUSINESS_TYPE6 = "api-common/trans-regional-modification";
    public static final String WORK_ORDER_BUSINESS_TYPE7 = "api-common/regional-modification-and-bookkeep";
    public static final String WORK_ORDER_BUSINESS_TYPE8 = "api-common/regional-modification";
    public static final String WORK_ORDER_BUSINESS_TYPE9 = "api-common/trademark-registration";
    public static final String WORK_ORDER_BUSINESS_TYPE10 = "api-common/industrial-anomaly";
    public static final String WORK_ORDER_BUSINESS_TYPE11 = "api-common/tax-anomaly";
    /**
     * TYPE12 and TYPE14 hold the same string, so comparing by value cannot tell them apart.
     */
    public static final String WORK_ORDER_BUSINESS_TYPE12 = "business_type_2";
    public static final String WORK_ORDER_BUSINESS_TYPE13 = "business_type_1";
    public static final String WORK_ORDER_BUSINESS_TYPE14 = "business_type_2";
    /**
     * Types 15 to 19 are path fragments again, while types 12 to 14 are bare keys.
     */
    public static final String WORK_ORDER_BUSINESS_TYPE15 = "api-common/qualification";
    public static final String WORK_ORDER_BUSINESS_TYPE16 = "api-common/advanced-financial";
    public static final String WORK_ORDER_BUSINESS_TYPE17 = "api-common/property-right";
    public static final String WORK_ORDER_BUSINESS_TYPE18 = "api-common/special-industry";
    public static final String WORK_ORDER_BUSINESS_TYPE19 = "api-common/social-security";
    /**
     * Numbering jumps from 19 to 25 here.
     */
    public static final String WORK_ORDER_BUSINESS_TYPE25 = "api-common/currency";

}
