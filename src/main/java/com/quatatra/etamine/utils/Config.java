/*
 * Holds app-wide constants: the environment key and test address, order status codes, the
 * customer-service label, and the instant-messaging keys and log tag.
 */
package com.quatatra.etamine.utils;

/**
 * 配置
 */

public class Config {


  public static final String ENVIRONMENT = "environment";//key
  public static final String ENVIRONMENT_TEST = "https://qa-open.example";

  /**
   * The order codes run from 0 to 7 and are meant to be compared as plain ints.
   */
  public static final int ORDER_PRE_PAYMENT = 0;//待付款
  public static final int ORDER_SHIP = 1;//待发货
  public static final int ORDER_RECEIPT = 2;//待收货
  public static final int ORDER_SUCCESS = 3;//售后
  public static final int ORDER_CLOSE = 4;//订单已关闭
  public static final int ORDER_FINISH = 5;//完成
  public static final int ORDER_CONFIRM = 6;

  public static final int ORDER_PAYING = 7;//资金管理 待结算

  public static final String YOU_SHA_SERVICE = "客服咨询";

  /**
   * 融云 常量
   */
  public static final String IM_MASTER_KEY = "YOUR_IM_MASTER_KEY"; //正式
  public static final String IM_TEST_KEY = "YOUR_IM_TEST_KEY"; // 测试
  public static final String IM_TAG = "融云IM";
}
