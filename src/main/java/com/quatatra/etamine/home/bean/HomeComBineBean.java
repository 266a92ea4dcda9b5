/*
 * Empty serializable type with no fields or behaviour.
 */
package com.quatatra.etamine.home.bean;

import java.io.Serializable;

public class HomeComBineBean implements Serializable {
}
