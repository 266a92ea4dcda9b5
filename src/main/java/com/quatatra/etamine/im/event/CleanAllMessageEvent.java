/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.quatatra.etamine.im.event;

public class CleanAllMessageEvent {
    //清除所有消息
}
