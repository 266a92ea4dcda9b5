/*
 * Empty serializable type with no fields or logic.
 */
package com.quatatra.etamine.home.bean;

import java.io.Serializable;

public class UserPositionBean implements Serializable {
}
