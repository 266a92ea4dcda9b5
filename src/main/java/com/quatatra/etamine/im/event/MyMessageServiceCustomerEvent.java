package com.quatatra.etamine.im.event;

/**
 * 客服接待的咨询事件
 */
public class MyMessageServiceCustomerEvent {
}
