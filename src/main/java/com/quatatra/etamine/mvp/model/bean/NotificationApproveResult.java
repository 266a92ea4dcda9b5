package com.quatatra.etamine.mvp.model.bean;

/**
 * Status of an approval that a system message refers to.
 */
public class NotificationApproveResult {
}
