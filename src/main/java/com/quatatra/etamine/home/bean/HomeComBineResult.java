/*
 * Empty serializable type, with no fields or logic of its own.
 */
package com.quatatra.etamine.home.bean;

import java.io.Serializable;

public class HomeComBineResult implements Serializable {
}
