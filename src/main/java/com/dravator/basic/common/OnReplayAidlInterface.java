/*
 * Java as the AIDL tool gives it for: interface OnReplayAidlInterface { void onReplay(int messageType, in Bundle data); }
 */
package com.dravator.basic.common;

/**
 * A binder callback with one call, onReplay, which carries a message type and an optional Bundle;
 * the receiving side extends Stub, and the calling side gets a Proxy from asInterface.
 */
public interface OnReplayAidlInterface extends android.os.IInterface {

    public static abstract class Stub extends android.os.Binder implements com.dravator.basic.common.OnReplayAidlInterface {
        /**
         * Both sides write and check this token, so a parcel sent for another interface is refused
         * by enforceInterface instead of being read as an onReplay call.
         */
        private static final java.lang.String DESCRIPTOR = "com.dravator.basic.common.OnReplayAidlInterface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.dravator.basic.common.OnReplayAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Within one process, queryLocalInterface returns the Stub itself, so calls skip
            // parceling; across processes it returns null, and a Proxy wraps the binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.dravator.basic.common.OnReplayAidlInterface))) {
                return ((com.dravator.basic.common.OnReplayAidlInterface) iin);
            }
            return new com.dravator.basic.common.OnReplayAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onReplay: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    android.os.Bundle _arg1 = null;
                    // A leading int says whether a Bundle follows: 0 means the caller passed null,
                    // so data stays null here, and 1 means the Bundle is read next.
                    if ((0 != data.readInt())) {
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    this.onReplay(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.dravator.basic.common.OnReplayAidlInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onReplay(int messageType, android.os.Bundle data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(messageType);
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 0 makes this a two-way call: the thread waits until onTransact returns,
                    // and readException then rethrows any exception the receiver wrote into the
                    // reply.
                    mRemote.transact(Stub.TRANSACTION_onReplay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * onTransact dispatches only on this code, so Stub and Proxy must share it for onReplay to
         * be reached.
         */
        static final int TRANSACTION_onReplay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onReplay(int messageType, android.os.Bundle data) throws android.os.RemoteException;
}
