package com.quatatra.etamine.mvp.model.bean;

/**
 * Answer to dismissing the user's IM groups after a logout.
 */
public class DismissGroupResultBean {
}
