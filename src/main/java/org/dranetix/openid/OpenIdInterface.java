/*
 * Declares a Binder interface with an abstract stub and a proxy that only stores a remote binder
 * and returns it from asBinder.
 */
package org.dranetix.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdInterface extends IInterface {

  abstract class OpenIdStub extends Binder implements OpenIdInterface {

    public static final int transactionCode = 0;

    public static class OpenIdProxy implements OpenIdInterface {
      public IBinder remoteBinder;
      
      @Override
      public final IBinder asBinder() {
        return remoteBinder;
      }
    }
  }
}
