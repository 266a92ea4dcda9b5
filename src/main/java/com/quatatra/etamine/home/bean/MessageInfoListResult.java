package com.quatatra.etamine.home.bean;

/**
 * One entry of the message centre's message info list.
 */
public class MessageInfoListResult {
}
