/*
 * Holds the name of the app's own C2D_MESSAGE permission, used for push messaging, as a constant.
 */
package com.weldato;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.weldato.permission.C2D_MESSAGE";
  }
}
