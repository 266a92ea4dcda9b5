/*
 * Holds the app's custom permission names as string constants, so code can refer to them without
 * repeating literal strings.
 */
package com.quatatra.etamine;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.quatatra.etamine.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.quatatra.etamine.push.permission.MESSAGE";
    /**
     * used for mi push
     */
    public static final String MIPUSH_RECEIVE = "com.quatatra.etamine.permission.MIPUSH_RECEIVE";
  }
}
