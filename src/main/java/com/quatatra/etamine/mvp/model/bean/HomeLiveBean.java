/*
 * Empty Serializable type; it declares no fields, so it carries no data.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class HomeLiveBean implements Serializable {
}
