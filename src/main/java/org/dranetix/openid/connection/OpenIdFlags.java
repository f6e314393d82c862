package org.dranetix.openid.connection;

/**
 * Holds two static flags, bound and connected, shared across the process.
 */
public class OpenIdFlags {
  public static boolean bound;
  public static boolean connected;
}
