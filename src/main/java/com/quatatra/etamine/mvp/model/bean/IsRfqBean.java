package com.quatatra.etamine.mvp.model.bean;

/**
 * Request asking whether the inquiry button shows in a chat.
 */
public class IsRfqBean {
}
