package com.quatatra.etamine.mvp.model.bean;

/**
 * Inquiry started from a chat.
 */
public class SaveRfqBean {
}
