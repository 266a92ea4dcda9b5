package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class IntegralDetailBean implements Serializable {
}
