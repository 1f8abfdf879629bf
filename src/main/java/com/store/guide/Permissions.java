/*
 * Holds custom permission name strings used for push delivery, grouped in a nested class. Each
 * name begins with the app id com.store.guide.
 */
package com.store.guide;

/**
 * Permission names declared by the app.
 */
public final class Permissions {

  /** Push-related permission names. */
  public static final class PushPermissions {
    public static final String MIPUSH_RECEIVE_PERMISSION = "com.store.guide.permission.MIPUSH_RECEIVE";
    public static final String PUSH_MESSAGE_PERMISSION = "com.store.guide.push.permission.MESSAGE";
    public static final String C2D_MESSAGE_PERMISSION = "com.store.guide.permission.C2D_MESSAGE";
  }
}
