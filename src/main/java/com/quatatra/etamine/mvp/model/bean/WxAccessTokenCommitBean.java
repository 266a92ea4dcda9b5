/*
 * Empty bean with no fields or methods, so it carries no data.
 */
package com.quatatra.etamine.mvp.model.bean;

public class WxAccessTokenCommitBean {
}
