/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.brabevel.wangcai;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.brabevel.wangcai.openadsdk.permission.TT_PANGOLIN";
  }
}
