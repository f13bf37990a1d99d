/*
 * Defines a Binder callback contract that reports whether loading record data succeeded, passing
 * the record data string and, on failure, an int error code. A caller wraps an IBinder with
 * Stub.asInterface. That returns the local object when it lives in the same process, and otherwise
 * a Proxy that writes each call into a Parcel and sends it with transaction code 1 for success or
 * 2 for failure. The receiving side extends Stub, whose onTransact reads the Parcel back in the
 * same order and calls the matching method. Both calls wait for a reply and rethrow any exception
 * the remote side reports, and each method first hands off to a patch redirector when one is
 * registered.
 */
package com.tencent.qqlive.offlinedownloader.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public interface ITDRemoteLoadRecordDataListener extends IInterface {
    void onLoadRecordDataFailed(String recordData, int errorCode) throws RemoteException;

    void onLoadRecordDataSuccess(String recordData) throws RemoteException;

    /**
     * No-op implementation: with no redirector registered, both callbacks do nothing and asBinder
     * returns null, so it has no Binder that could be sent to another process.
     */
    public static class Default implements ITDRemoteLoadRecordDataListener {
        public Default() {
            // A non-null redirector takes over the call; when none is found the constructor does
            // nothing further.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14469, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteLoadRecordDataListener
        public void onLoadRecordDataFailed(String recordData, int errorCode) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14469, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, recordData, errorCode);
            }
        }

        @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteLoadRecordDataListener
        public void onLoadRecordDataSuccess(String recordData) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14469, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, recordData);
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14469, (short) 4);
            if (redirector != null) {
                return (IBinder) redirector.redirect((short) 4, this);
            }
            return null;
        }
    }

    public static abstract class Stub extends Binder implements ITDRemoteLoadRecordDataListener {
        /**
         * The Proxy writes this string as the interface token and onTransact checks it with
         * enforceInterface, so both processes must use the same value.
         */
        public static final String DESCRIPTOR = "com.tencent.qqlive.offlinedownloader.core.ITDRemoteLoadRecordDataListener";
        /**
         * These values must match the literal codes the Proxy passes to transact and the branches
         * in onTransact, where 1 means success and 2 means failure.
         */
        public static final int TRANSACTION_onLoadRecordDataFailed = 2;
        public static final int TRANSACTION_onLoadRecordDataSuccess = 1;

        public static class Proxy implements ITDRemoteLoadRecordDataListener {
            /**
             * Process-wide fallback used when transact reports that the code was not handled; it
             * is set at most once through Stub.setDefaultImpl.
             */
            public static ITDRemoteLoadRecordDataListener sDefaultImpl;
            /**
             * Binder of the remote listener; every call made through this proxy is sent to it.
             */
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                // When a redirector handles construction, the body below is skipped and mRemote is
                // not assigned by this code.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14470, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, binder);
                    return;
                }
                this.mRemote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14470, (short) 2);
                if (redirector != null) {
                    return (IBinder) redirector.redirect((short) 2, this);
                }
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14470, (short) 3);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 3, this);
                }
                return Stub.DESCRIPTOR;
            }

            @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteLoadRecordDataListener
            public void onLoadRecordDataFailed(String recordData, int errorCode) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14470, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this, recordData, errorCode);
                    return;
                }
                // Both parcels come from the shared pool and are recycled in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The writes go token, then string, then int, and onTransact reads in that
                    // same order, so changing only one side misreads the arguments.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(recordData);
                    data.writeInt(errorCode);
                    // Flag 0 makes the call synchronous, so the reply is filled before transact
                    // returns. If transact returns false and a default implementation exists, that
                    // implementation receives the call locally and the reply is never read.
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onLoadRecordDataFailed(recordData, errorCode);
                        return;
                    }
                    // Rethrows here an exception the remote side recorded in the reply; when the
                    // reply holds no exception, this returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteLoadRecordDataListener
            public void onLoadRecordDataSuccess(String recordData) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14470, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, recordData);
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(recordData);
                    // Same pattern as the failure call, but it uses code 1 and sends only the
                    // string.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onLoadRecordDataSuccess(recordData);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14471, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is
            // how asInterface avoids building a Proxy inside the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ITDRemoteLoadRecordDataListener asInterface(IBinder binder) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14471, (short) 2);
            if (redirector != null) {
                return (ITDRemoteLoadRecordDataListener) redirector.redirect((short) 2, binder);
            }
            if (binder == null) {
                return null;
            }
            // For a Binder in this process this returns the Stub itself, and calls become direct
            // method calls with no parceling; for a remote Binder it returns null and a Proxy is
            // built instead.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof ITDRemoteLoadRecordDataListener)) {
                return (ITDRemoteLoadRecordDataListener) localInterface;
            }
            return new Proxy(binder);
        }

        public static ITDRemoteLoadRecordDataListener getDefaultImpl() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14471, (short) 6);
            if (redirector != null) {
                return (ITDRemoteLoadRecordDataListener) redirector.redirect((short) 6);
            }
            return Proxy.sDefaultImpl;
        }

        /**
         * Returns true only on the first non-null assignment. A null impl returns false and leaves
         * the slot empty, and any call after a successful one throws IllegalStateException.
         */
        public static boolean setDefaultImpl(ITDRemoteLoadRecordDataListener impl) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14471, (short) 5);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 5, impl);
            }
            if (Proxy.sDefaultImpl == null) {
                if (impl != null) {
                    Proxy.sDefaultImpl = impl;
                    return true;
                }
                return false;
            }
            throw new IllegalStateException("setDefaultImpl() called twice");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14471, (short) 3);
            if (redirector != null) {
                return (IBinder) redirector.redirect((short) 3, this);
            }
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14471, (short) 4);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 4, this, Integer.valueOf(code), data, reply,
                        Integer.valueOf(flags));
            }
            // Example: code 2 reads a string and then an int and calls onLoadRecordDataFailed,
            // while code 1 reads only the string. Unknown codes go to Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    // 1598968902 is the interface descriptor query
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Checks the token the Proxy wrote before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                onLoadRecordDataFailed(data.readString(), data.readInt());
                // Writing no exception lets the Proxy's readException return normally.
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            onLoadRecordDataSuccess(data.readString());
            reply.writeNoException();
            return true;
        }
    }
}
