/*
 * Turns the binder from a service connection into an OpenIdInterface, stores it on the given
 * OpenIdConnection, then wakes a thread waiting on that connection's lock. A null binder stores
 * null. A binder whose local interface is an OpenIdInterface is used directly, and any other
 * binder is wrapped in an OpenIdProxy. On disconnect the stored interface is cleared.
 */
package org.dranetix.openid.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import org.dranetix.openid.OpenIdInterface;

public class OpenIdServiceConnection implements ServiceConnection {

  public final OpenIdConnection connection;

  public OpenIdServiceConnection(OpenIdConnection connection) {
    this.connection = connection;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    int transactionCode = OpenIdInterface.OpenIdStub.transactionCode;
    OpenIdInterface openIdInterface;
    if (binder == null) {
      openIdInterface = null;
    } else {
      // 本地接口可用时直接使用，否则通过代理访问远程 Binder
      IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
      if (localInterface != null && localInterface instanceof OpenIdInterface) {
        openIdInterface = (OpenIdInterface) localInterface;
      } else {
        OpenIdInterface.OpenIdStub.OpenIdProxy proxy = new OpenIdInterface.OpenIdStub.OpenIdProxy();
        proxy.remoteBinder = binder;
        openIdInterface = proxy;
      }
    }
    connection.openIdInterface = openIdInterface;
    
    // The interface is stored before notify so the woken thread finds it; notify wakes only one
    // waiter.
    synchronized (connection.lock) {
      connection.lock.notify();
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    connection.openIdInterface = null;
  }
}
