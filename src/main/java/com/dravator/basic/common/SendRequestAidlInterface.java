/*
 * Java as the AIDL tool gives it for: interface SendRequestAidlInterface { void sendRequest(in Bundle data);
 * void registerListener(OnReplayAidlInterface listener); void registerListenerWithTag(OnReplayAidlInterface listener, String tag); }
 */
package com.dravator.basic.common;

/**
 * A binder service with three calls: sendRequest passes an optional Bundle, while registerListener
 * and registerListenerWithTag hand over an OnReplayAidlInterface callback, the second with a
 * String tag. A client turns the service's IBinder into this interface with Stub.asInterface, and
 * the service implements it by extending Stub.
 */
public interface SendRequestAidlInterface extends android.os.IInterface {

    public static abstract class Stub extends android.os.Binder implements com.dravator.basic.common.SendRequestAidlInterface {
        /**
         * This token is written as the first item of every request parcel and checked by
         * enforceInterface, so a transaction meant for another interface is refused before any
         * argument is read.
         */
        private static final java.lang.String DESCRIPTOR = "com.dravator.basic.common.SendRequestAidlInterface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.dravator.basic.common.SendRequestAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from the same process yields the Stub itself, and its calls run as plain
            // method calls; one from another process yields null here and is wrapped in a Proxy
            // that parcels each call.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.dravator.basic.common.SendRequestAidlInterface))) {
                return ((com.dravator.basic.common.SendRequestAidlInterface) iin);
            }
            return new com.dravator.basic.common.SendRequestAidlInterface.Stub.Proxy(obj);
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
                case TRANSACTION_sendRequest: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle _arg0 = null;
                    // The Proxy writes 1 before a Bundle and 0 for null, so a null sendRequest
                    // argument arrives as null rather than as an empty Bundle.
                    if ((0 != data.readInt())) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    this.sendRequest(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // The listener travels as a binder; asInterface wraps it in an
                    // OnReplayAidlInterface Proxy through which onReplay later calls back to the
                    // client, and a null binder gives a null listener.
                    com.dravator.basic.common.OnReplayAidlInterface _arg0 = com.dravator.basic.common.OnReplayAidlInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerListenerWithTag: {
                    data.enforceInterface(DESCRIPTOR);
                    com.dravator.basic.common.OnReplayAidlInterface _arg0 = com.dravator.basic.common.OnReplayAidlInterface.Stub.asInterface(data.readStrongBinder());
                    // Arguments are read in the order the Proxy wrote them, binder first and then
                    // tag, so both sides must keep that order.
                    java.lang.String _arg1 = data.readString();
                    this.registerListenerWithTag(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.dravator.basic.common.SendRequestAidlInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void sendRequest(android.os.Bundle data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 0 makes the call wait for onTransact to finish; readException then
                    // rethrows, in this process, any exception the service reported in its reply.
                    mRemote.transact(Stub.TRANSACTION_sendRequest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and go back to it in finally, even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerListener(com.dravator.basic.common.OnReplayAidlInterface listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder instead of failing here.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerListenerWithTag(com.dravator.basic.common.OnReplayAidlInterface listener, java.lang.String tag) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    // writeString accepts null, so a null tag arrives as null in the service.
                    _data.writeString(tag);
                    mRemote.transact(Stub.TRANSACTION_registerListenerWithTag, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * onTransact dispatches only on these codes, so Stub and Proxy must use the same
         * numbering: sendRequest is FIRST_CALL_TRANSACTION, and the two register calls follow at
         * +1 and +2.
         */
        static final int TRANSACTION_sendRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_registerListenerWithTag = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public void sendRequest(android.os.Bundle data) throws android.os.RemoteException;

    public void registerListener(com.dravator.basic.common.OnReplayAidlInterface listener) throws android.os.RemoteException;

    public void registerListenerWithTag(com.dravator.basic.common.OnReplayAidlInterface listener, java.lang.String tag) throws android.os.RemoteException;
}
