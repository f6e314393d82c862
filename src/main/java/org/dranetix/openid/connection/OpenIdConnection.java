package org.dranetix.openid.connection;

import org.dranetix.openid.OpenIdInterface;

/**
 * The bound OpenID service: OpenIdServiceConnection stores the interface here and notifies lock.
 */
public class OpenIdConnection {
  public volatile OpenIdInterface openIdInterface;
  public final Object lock = new Object();
}
