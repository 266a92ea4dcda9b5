package com.quatatra.etamine.im.event;

/**
 * 客服或者平台发送消息事件
 */
public class MyMessageServiceSendEvent {
}
