package com.quatatra.etamine.im.event;

/**
 * 清除客服的通知
 */
public class MyMessageCleanCustomerReadEvent {
}
