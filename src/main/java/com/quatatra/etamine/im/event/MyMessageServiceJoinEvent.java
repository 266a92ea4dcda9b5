package com.quatatra.etamine.im.event;

/**
 * 加入客服群组事件
 */
public class MyMessageServiceJoinEvent {
}
