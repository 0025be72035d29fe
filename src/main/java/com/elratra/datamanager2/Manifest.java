/*
 * Exposes the package's C2D_MESSAGE permission name as one string constant, for use from code.
 */
package com.elratra.datamanager2;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.elratra.datamanager2.permission.C2D_MESSAGE";
  }
}
