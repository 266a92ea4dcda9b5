package com.quatatra.etamine.im.event;

/**
 * 退出客服群事件
 */
public class MyMessageServiceQuitEvent {
}
