package com.quatatra.etamine.mvp.model.bean;

/**
 * 积分任务
 */
public class IntegralTaskBean {
}
