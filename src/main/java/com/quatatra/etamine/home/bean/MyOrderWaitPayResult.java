package com.quatatra.etamine.home.bean;

/**
 * 我的待付款提示
 */
public class MyOrderWaitPayResult {
}
