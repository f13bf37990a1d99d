/*
 * Defines a cross-process callback contract for download task events and the Binder plumbing that
 * carries it. On the sending side, Stub.asInterface wraps a remote IBinder in a Proxy that writes
 * the interface token and the arguments into a Parcel, then calls transact with a fixed code. On
 * the receiving side, Stub.onTransact checks the token, reads the arguments back in the same order
 * and calls the matching method on the local implementation. Five callbacks are sent one-way with
 * no reply, while finished and progress wait for a reply that can write the record or progress
 * object back into the caller's instance. Every concrete method first asks PatchRedirectCenter for
 * a redirector; when one is returned, the method hands the call to it and skips its own body.
 */
package com.tencent.qqlive.offlinedownloader.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;

/**
 * Each callback takes a String as its first argument. The Proxy writes it first and onTransact
 * reads it first, so that position is part of the wire format.
 */
public interface ITDRemoteDownloadTaskListener extends IInterface {
    void onDownloadTaskAwaited(String str) throws RemoteException;

    /**
     * The Proxy marshals these as String, int, String in exactly this order, and onTransact case 6
     * reads them back in the same order.
     */
    void onDownloadTaskError(String str, int i, String str2) throws RemoteException;

    /**
     * The record is exchanged in both directions. After the call, the receiver writes the record
     * back into the reply, and the Proxy copies that reply into the caller's own instance with
     * readFromParcel.
     */
    void onDownloadTaskFinished(String str, TDDownloadRecord tDDownloadRecord) throws RemoteException;

    /**
     * Progress uses the same two-way exchange as onDownloadTaskFinished, so changes the receiver
     * makes to the progress object come back to the caller.
     */
    void onDownloadTaskProgress(String str, TDProgressInfo tDProgressInfo) throws RemoteException;

    void onDownloadTaskRemoved(String str) throws RemoteException;

    void onDownloadTaskStarted(String str) throws RemoteException;

    void onDownloadTaskStopped(String str) throws RemoteException;

    /**
     * Receiving-side base class that an implementation extends. As a Binder, it turns incoming
     * transactions into calls on the abstract methods, and through asInterface it hands callers
     * either the local object or a Proxy.
     */
    public static abstract class Stub extends Binder implements ITDRemoteDownloadTaskListener {
        /**
         * Interface token written first by every Proxy call and checked by enforceInterface in
         * onTransact. Both sides must use the same string, or the receiving side rejects the call.
         */
        public static final String DESCRIPTOR = "com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener";
        /**
         * Transaction codes are not in declaration order. The Proxy passes the same numbers as
         * literals and onTransact switches on them, so changing a code here also means changing it
         * in both places. For example, onDownloadTaskFinished travels as 4 and
         * onDownloadTaskProgress as 7.
         */
        public static final int TRANSACTION_onDownloadTaskAwaited = 1;
        public static final int TRANSACTION_onDownloadTaskError = 6;
        public static final int TRANSACTION_onDownloadTaskFinished = 4;
        public static final int TRANSACTION_onDownloadTaskProgress = 7;
        public static final int TRANSACTION_onDownloadTaskRemoved = 5;
        public static final int TRANSACTION_onDownloadTaskStarted = 2;
        public static final int TRANSACTION_onDownloadTaskStopped = 3;

        public Stub() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14467, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
                return;
            }
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // object itself. This lets asInterface skip the Proxy for an in-process caller; when a
            // redirector handles construction, the early return skips this registration.
            attachInterface(this, "com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
        }

        /**
         * Returns null for a null binder and the binder's own local listener when one is attached
         * under DESCRIPTOR. Otherwise it returns a new Proxy around the binder, so each call with
         * a remote binder builds a fresh Proxy.
         */
        public static ITDRemoteDownloadTaskListener asInterface(IBinder iBinder) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14467, (short) 2);
            if (iPatchRedirector != null) {
                return (ITDRemoteDownloadTaskListener) iPatchRedirector.redirect((short) 2, (Object) iBinder);
            } else if (iBinder == null) {
                return null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                // The instanceof check covers a local interface registered under the same
                // descriptor that does not implement this type; such a binder is wrapped in a
                // Proxy as well.
                return (queryLocalInterface == null || !(queryLocalInterface instanceof ITDRemoteDownloadTaskListener)) ? new Proxy(iBinder) : (ITDRemoteDownloadTaskListener) queryLocalInterface;
            }
        }

        /**
         * The default implementation lives in Proxy.sDefaultImpl. Proxy methods read it only when
         * transact returns false.
         */
        public static ITDRemoteDownloadTaskListener getDefaultImpl() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14467, (short) 6);
            return iPatchRedirector != null ? (ITDRemoteDownloadTaskListener) iPatchRedirector.redirect((short) 6, new Object[0]) : Proxy.sDefaultImpl;
        }

        /**
         * Accepts one non-null implementation for the life of the class. A null argument returns
         * false and leaves the slot empty; any call after a successful one throws
         * IllegalStateException, even when passed the same object.
         */
        public static boolean setDefaultImpl(ITDRemoteDownloadTaskListener iTDRemoteDownloadTaskListener) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14467, (short) 5);
            if (iPatchRedirector != null) {
                return ((Boolean) iPatchRedirector.redirect((short) 5, (Object) iTDRemoteDownloadTaskListener)).booleanValue();
            }
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iTDRemoteDownloadTaskListener != null) {
                Proxy.sDefaultImpl = iTDRemoteDownloadTaskListener;
                return true;
            }
            return false;
        }

        /**
         * Stub is itself the Binder, so it returns this, whereas Proxy returns the binder it
         * wraps.
         */
        public IBinder asBinder() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14467, (short) 3);
            return iPatchRedirector != null ? (IBinder) iPatchRedirector.redirect((short) 3, (Object) this) : this;
        }

        /**
         * Dispatches one incoming call: it reads the arguments from parcel in the order the Proxy
         * wrote them and invokes the local method. Only the two two-way calls write a reply into
         * parcel2.
         */
        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14467, (short) 4);
            if (iPatchRedirector != null) {
                return ((Boolean) iPatchRedirector.redirect((short) 4, this, Integer.valueOf(i), parcel, parcel2, Integer.valueOf(i2))).booleanValue();
            } else if (i == 1598968902) {
                parcel2.writeString("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                return true;
            } else {
                // Both start as null, so a zero presence flag in the incoming parcel hands the
                // callback a null argument.
                TDDownloadRecord tDDownloadRecord = null;
                TDProgressInfo tDProgressInfo = null;
                switch (i) {
                    case 1:
                        // enforceInterface must run before any argument is read, because it
                        // consumes the token the Proxy wrote first. The one-way cases 1, 2, 3, 5
                        // and 6 write nothing to parcel2.
                        parcel.enforceInterface("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                        onDownloadTaskAwaited(parcel.readString());
                        return true;
                    case 2:
                        parcel.enforceInterface("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                        onDownloadTaskStarted(parcel.readString());
                        return true;
                    case 3:
                        parcel.enforceInterface("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                        onDownloadTaskStopped(parcel.readString());
                        return true;
                    case 4:
                        parcel.enforceInterface("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                        String readString = parcel.readString();
                        // An int flag precedes the record: non-zero means a record follows, zero
                        // means the caller passed null. For example, a Proxy call with a null
                        // record writes 0, so this branch is skipped and the method receives null.
                        if (parcel.readInt() != 0) {
                            tDDownloadRecord = TDDownloadRecord.CREATOR.createFromParcel(parcel);
                        }
                        onDownloadTaskFinished(readString, tDDownloadRecord);
                        // writeNoException comes first so that the Proxy's readException finds the
                        // expected header. The record is then written back behind its own presence
                        // flag, so changes the implementation made to it reach the caller.
                        parcel2.writeNoException();
                        if (tDDownloadRecord != null) {
                            parcel2.writeInt(1);
                            tDDownloadRecord.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 5:
                        parcel.enforceInterface("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                        onDownloadTaskRemoved(parcel.readString());
                        return true;
                    case 6:
                        parcel.enforceInterface("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                        // Java evaluates arguments left to right, so the reads happen in the order
                        // the Proxy wrote them: first String, then int, then second String.
                        onDownloadTaskError(parcel.readString(), parcel.readInt(), parcel.readString());
                        return true;
                    case 7:
                        parcel.enforceInterface("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                        String readString2 = parcel.readString();
                        if (parcel.readInt() != 0) {
                            tDProgressInfo = TDProgressInfo.CREATOR.createFromParcel(parcel);
                        }
                        onDownloadTaskProgress(readString2, tDProgressInfo);
                        // Same reply layout as case 4: exception header, then a presence flag,
                        // then the progress object written back when it is non-null.
                        parcel2.writeNoException();
                        if (tDProgressInfo != null) {
                            parcel2.writeInt(1);
                            tDProgressInfo.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    // Any other code is passed to Binder.onTransact.
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            }
        }

        /**
         * Sending-side implementation for a listener behind an IBinder. Each call packs its
         * arguments into a Parcel and sends it with the matching transaction code.
         */
        public static class Proxy implements ITDRemoteDownloadTaskListener {
            /**
             * Fallback shared by all Proxy instances and set once through Stub.setDefaultImpl. It
             * is used only when transact returns false.
             */
            public static ITDRemoteDownloadTaskListener sDefaultImpl;
            /**
             * Binder that every call is sent to, assigned in the constructor.
             */
            public IBinder mRemote;

            public IBinder asBinder() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14466, (short) 2);
                return iPatchRedirector != null ? (IBinder) iPatchRedirector.redirect((short) 2, (Object) this) : this.mRemote;
            }

            @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
            public void onDownloadTaskAwaited(String str) throws RemoteException {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14466, (short) 4);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 4, this, str);
                    return;
                }
                // The Parcel comes from Parcel's pool and is recycled in finally, so an exception
                // from transact still returns it to the pool.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                    obtain.writeString(str);
                    // The final transact argument 1 is Binder's one-way flag: no reply parcel is
                    // passed and the call does not wait for the receiver. The default
                    // implementation is called only when transact returns false.
                    if (this.mRemote.transact(1, obtain, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onDownloadTaskAwaited(str);
                } finally {
                    obtain.recycle();
                }
            }

            @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
            public void onDownloadTaskError(String str, int i, String str2) throws RemoteException {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14466, (short) 9);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 9, this, str, Integer.valueOf(i), str2);
                    return;
                }
                Parcel obtain = Parcel.obtain();
                try {
                    // The String, int, String order written here must match the reads in
                    // onTransact case 6.
                    obtain.writeInterfaceToken("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    obtain.writeString(str2);
                    if (this.mRemote.transact(6, obtain, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onDownloadTaskError(str, i, str2);
                } finally {
                    obtain.recycle();
                }
            }

            @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
            public void onDownloadTaskFinished(String str, TDDownloadRecord tDDownloadRecord) throws RemoteException {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14466, (short) 7);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 7, this, str, tDDownloadRecord);
                    return;
                }
                // Two parcels are needed: obtain carries the arguments and obtain2 receives the
                // reply, because this call is sent with flags 0 and waits for an answer.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                    obtain.writeString(str);
                    // Writes presence flag 1 before the record, or 0 for null, matching the check
                    // in onTransact case 4. writeToParcel gets flags 0 here because the record is
                    // an argument, not a return value.
                    if (tDDownloadRecord != null) {
                        obtain.writeInt(1);
                        tDDownloadRecord.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // The reply is read when transact succeeds, and also when it fails with no
                    // default implementation set. Only a failed transact with a default
                    // implementation skips the reply and calls the default instead.
                    if (this.mRemote.transact(4, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        // readException rethrows any exception the receiver reported in the reply,
                        // before any reply data is read.
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            // With a Stub receiver, the reply flag is non-zero only when the
                            // receiver got a record, which happens only when this caller passed
                            // one. The receiver's copy is then read into the caller's own object,
                            // so changes made on the other side become visible here.
                            tDDownloadRecord.readFromParcel(obtain2);
                            return;
                        }
                        return;
                    }
                    Stub.getDefaultImpl().onDownloadTaskFinished(str, tDDownloadRecord);
                } finally {
                    // Both parcels are recycled in finally, whether the call returned, threw or
                    // fell back to the default implementation.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same two-way exchange as onDownloadTaskFinished, using code 7 and TDProgressInfo. A
             * non-zero reply flag copies the receiver's progress object back into tDProgressInfo.
             */
            @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
            public void onDownloadTaskProgress(String str, TDProgressInfo tDProgressInfo) throws RemoteException {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14466, (short) 10);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 10, this, str, tDProgressInfo);
                    return;
                }
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                    obtain.writeString(str);
                    if (tDProgressInfo != null) {
                        obtain.writeInt(1);
                        tDProgressInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (this.mRemote.transact(7, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            tDProgressInfo.readFromParcel(obtain2);
                            return;
                        }
                        return;
                    }
                    Stub.getDefaultImpl().onDownloadTaskProgress(str, tDProgressInfo);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * One-way like onDownloadTaskAwaited, sent with code 5, which onTransact maps to
             * onDownloadTaskRemoved.
             */
            @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
            public void onDownloadTaskRemoved(String str) throws RemoteException {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14466, (short) 8);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 8, this, str);
                    return;
                }
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                    obtain.writeString(str);
                    if (this.mRemote.transact(5, obtain, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onDownloadTaskRemoved(str);
                } finally {
                    obtain.recycle();
                }
            }

            /**
             * One-way call sent with code 2, which onTransact maps to onDownloadTaskStarted.
             */
            @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
            public void onDownloadTaskStarted(String str) throws RemoteException {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14466, (short) 5);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 5, this, str);
                    return;
                }
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                    obtain.writeString(str);
                    if (this.mRemote.transact(2, obtain, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onDownloadTaskStarted(str);
                } finally {
                    obtain.recycle();
                }
            }

            /**
             * One-way call sent with code 3, which onTransact maps to onDownloadTaskStopped.
             */
            @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
            public void onDownloadTaskStopped(String str) throws RemoteException {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14466, (short) 6);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 6, this, str);
                    return;
                }
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener");
                    obtain.writeString(str);
                    if (this.mRemote.transact(3, obtain, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onDownloadTaskStopped(str);
                } finally {
                    obtain.recycle();
                }
            }

            /**
             * Stores the binder without checking it. asInterface builds a Proxy only for a
             * non-null binder.
             */
            public Proxy(IBinder iBinder) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14466, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, iBinder);
                    return;
                }
                this.mRemote = iBinder;
            }

            /**
             * Returns the same token that the calls write, without asking the remote side.
             */
            public String getInterfaceDescriptor() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14466, (short) 3);
                return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 3, (Object) this) : Stub.DESCRIPTOR;
            }
        }
    }

    /**
     * Implementation whose callbacks do nothing unless a redirector is present, so events
     * delivered to it are dropped.
     */
    public static class Default implements ITDRemoteDownloadTaskListener {
        public Default() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14465, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        /**
         * Returns null because Default is not backed by any Binder.
         */
        public IBinder asBinder() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14465, (short) 9);
            return iPatchRedirector != null ? (IBinder) iPatchRedirector.redirect((short) 9, (Object) this) : null;
        }

        /**
         * Like every Default callback, this only forwards to a redirector when one exists and
         * otherwise returns without effect.
         */
        @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
        public void onDownloadTaskAwaited(String str) throws RemoteException {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14465, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, str);
            }
        }

        @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
        public void onDownloadTaskError(String str, int i, String str2) throws RemoteException {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14465, (short) 7);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 7, this, str, Integer.valueOf(i), str2);
            }
        }

        @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
        public void onDownloadTaskFinished(String str, TDDownloadRecord tDDownloadRecord) throws RemoteException {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14465, (short) 5);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 5, this, str, tDDownloadRecord);
            }
        }

        @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
        public void onDownloadTaskProgress(String str, TDProgressInfo tDProgressInfo) throws RemoteException {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14465, (short) 8);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 8, this, str, tDProgressInfo);
            }
        }

        @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
        public void onDownloadTaskRemoved(String str) throws RemoteException {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14465, (short) 6);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 6, this, str);
            }
        }

        @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
        public void onDownloadTaskStarted(String str) throws RemoteException {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14465, (short) 3);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 3, this, str);
            }
        }

        @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteDownloadTaskListener
        public void onDownloadTaskStopped(String str) throws RemoteException {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14465, (short) 4);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 4, this, str);
            }
        }
    }
}
