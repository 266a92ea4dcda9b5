/*
 * A global login flag that starts false; any class may set it.
 */
package com.quatatra.frame.constants;

public class LibConstants {

    public static boolean IS_LOGIN = false;
}
