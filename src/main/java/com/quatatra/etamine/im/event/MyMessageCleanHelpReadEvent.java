package com.quatatra.etamine.im.event;

/**
 * 清除助手的未读数
 */
public class MyMessageCleanHelpReadEvent {
}
