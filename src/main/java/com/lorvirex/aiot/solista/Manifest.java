/*
 * Holds the custom permission names declared for this app's package as string constants in a
 * nested permission class, so code can refer to them without retyping the full package-qualified
 * strings.
 */
package com.lorvirex.aiot.solista;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.lorvirex.aiot.solista.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.lorvirex.aiot.solista.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.lorvirex.aiot.solista.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.lorvirex.aiot.solista.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.lorvirex.aiot.solista.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.lorvirex.aiot.solista.permission.PUSH_WRITE_PROVIDER";
  }
}
