/*
 * A single global debug flag, false unless some code changes it.
 */
package com.quatatra.frame.constants;

public class LibAppConfig {

    public static boolean IS_DEBUG = false;
}
