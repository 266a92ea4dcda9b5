package com.quatatra.etamine.home.bean;

import java.io.Serializable;

public class ShowApproceBean implements Serializable {
}
