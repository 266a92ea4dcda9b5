package com.quatatra.etamine.im.event;

/**
 * 询价助手的咨询事件
 */
public class MyMessageServiceHelpEvent {
}
