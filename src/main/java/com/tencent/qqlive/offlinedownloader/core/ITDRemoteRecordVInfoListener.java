/*
 * Defines a Binder callback contract that reports the outcome of a video info query for a download
 * record, carrying a TDDownloadRecord and a TDRecordVinfo, either of which may be null.
 * Stub.asInterface returns the local object for an in-process Binder and otherwise a Proxy. The
 * Proxy writes each argument as a presence int followed by its parcel form and sends transaction 1
 * for success or 2 for failure. Unlike the load-record listener, both calls are one-way: the Proxy
 * passes no reply parcel and does not wait, and onTransact writes nothing back. The receiving Stub
 * rebuilds the objects through their CREATOR fields and calls the matching method.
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
import com.tencent.qqlive.offlinedownloader.api.TDRecordVinfo;

public interface ITDRemoteRecordVInfoListener extends IInterface {
    void onQueryVinfoFailed(TDDownloadRecord record, TDRecordVinfo vinfo) throws RemoteException;

    void onQueryVinfoSuccess(TDDownloadRecord record, TDRecordVinfo vinfo) throws RemoteException;

    /**
     * No-op implementation: without a redirector both callbacks do nothing and asBinder returns
     * null.
     */
    public static class Default implements ITDRemoteRecordVInfoListener {
        public Default() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14473, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteRecordVInfoListener
        public void onQueryVinfoFailed(TDDownloadRecord record, TDRecordVinfo vinfo) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14473, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, record, vinfo);
            }
        }

        @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteRecordVInfoListener
        public void onQueryVinfoSuccess(TDDownloadRecord record, TDRecordVinfo vinfo) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14473, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, record, vinfo);
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14473, (short) 4);
            if (redirector != null) {
                return (IBinder) redirector.redirect((short) 4, this);
            }
            return null;
        }
    }

    public static abstract class Stub extends Binder implements ITDRemoteRecordVInfoListener {
        /**
         * The Proxy writes this as the interface token and onTransact checks it with
         * enforceInterface before reading any argument.
         */
        public static final String DESCRIPTOR = "com.tencent.qqlive.offlinedownloader.core.ITDRemoteRecordVInfoListener";
        /**
         * The Proxy's transact calls and the branches in onTransact both use these codes: 1
         * reports success and 2 reports failure.
         */
        public static final int TRANSACTION_onQueryVinfoFailed = 2;
        public static final int TRANSACTION_onQueryVinfoSuccess = 1;

        public static class Proxy implements ITDRemoteRecordVInfoListener {
            /**
             * Fallback target when transact returns false; all proxies of this interface share it,
             * and it is set once through Stub.setDefaultImpl.
             */
            public static ITDRemoteRecordVInfoListener sDefaultImpl;
            /**
             * Binder of the remote listener that every one-way call from this proxy is sent to.
             */
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14474, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, binder);
                    return;
                }
                this.mRemote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14474, (short) 2);
                if (redirector != null) {
                    return (IBinder) redirector.redirect((short) 2, this);
                }
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14474, (short) 3);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 3, this);
                }
                return Stub.DESCRIPTOR;
            }

            @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteRecordVInfoListener
            public void onQueryVinfoFailed(TDDownloadRecord record, TDRecordVinfo vinfo) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14474, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this, record, vinfo);
                    return;
                }
                // Only a data parcel is taken because a one-way call has no reply; it is recycled
                // in the finally block whatever happens.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Each nullable argument is preceded by 1 when present or 0 when null. For
                    // example, a null record with a present vinfo writes 0, then 1 and the vinfo
                    // fields, and onTransact reads each marker to decide whether to call CREATOR.
                    if (record != null) {
                        data.writeInt(1);
                        record.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (vinfo != null) {
                        data.writeInt(1);
                        vinfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 1 is FLAG_ONEWAY, so transact returns without waiting for the remote
                    // method, and an exception thrown there does not reach this caller. When
                    // transact returns false, an installed default implementation receives the
                    // call locally.
                    if (!this.mRemote.transact(2, data, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onQueryVinfoFailed(record, vinfo);
                        return;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override // com.tencent.qqlive.offlinedownloader.core.ITDRemoteRecordVInfoListener
            public void onQueryVinfoSuccess(TDDownloadRecord record, TDRecordVinfo vinfo) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14474, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, record, vinfo);
                    return;
                }
                // Same encoding as the failure path; only the transaction code differs.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (record != null) {
                        data.writeInt(1);
                        record.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (vinfo != null) {
                        data.writeInt(1);
                        vinfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(1, data, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onQueryVinfoSuccess(record, vinfo);
                        return;
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        public Stub() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14475, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            // Attaching under DESCRIPTOR makes queryLocalInterface return this object to callers
            // in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ITDRemoteRecordVInfoListener asInterface(IBinder binder) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14475, (short) 2);
            if (redirector != null) {
                return (ITDRemoteRecordVInfoListener) redirector.redirect((short) 2, binder);
            }
            if (binder == null) {
                return null;
            }
            // An in-process Binder yields the Stub itself, so calls skip parceling; a remote one
            // yields null and gets a Proxy.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof ITDRemoteRecordVInfoListener)) {
                return (ITDRemoteRecordVInfoListener) localInterface;
            }
            return new Proxy(binder);
        }

        public static ITDRemoteRecordVInfoListener getDefaultImpl() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14475, (short) 6);
            if (redirector != null) {
                return (ITDRemoteRecordVInfoListener) redirector.redirect((short) 6);
            }
            return Proxy.sDefaultImpl;
        }

        /**
         * Accepts only the first non-null implementation and returns true. A null argument returns
         * false without storing anything, and a call after a successful one throws.
         */
        public static boolean setDefaultImpl(ITDRemoteRecordVInfoListener impl) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14475, (short) 5);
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
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14475, (short) 3);
            if (redirector != null) {
                return (IBinder) redirector.redirect((short) 3, this);
            }
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14475, (short) 4);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 4, this, Integer.valueOf(code), data, reply,
                        Integer.valueOf(flags));
            }
            // Separate variables hold the objects for the success and failure branches.
            // failedVinfo starts as null because its branch assigns it only when the marker is
            // non-zero.
            TDDownloadRecord record;
            TDRecordVinfo vinfo;
            TDDownloadRecord failedRecord;
            TDRecordVinfo failedVinfo = null;
            if (code != 1) {
                if (code != 2) {
                    // 1598968902 is the interface descriptor query
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                // The read order must mirror the Proxy: the record marker and record first, then
                // the vinfo marker and vinfo.
                if (data.readInt() != 0) {
                    failedRecord = TDDownloadRecord.CREATOR.createFromParcel(data);
                } else {
                    failedRecord = null;
                }
                if (data.readInt() != 0) {
                    failedVinfo = TDRecordVinfo.CREATOR.createFromParcel(data);
                }
                // No reply is written, because the Proxy sends this code one-way with no reply
                // parcel.
                onQueryVinfoFailed(failedRecord, failedVinfo);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            if (data.readInt() != 0) {
                record = TDDownloadRecord.CREATOR.createFromParcel(data);
            } else {
                record = null;
            }
            if (data.readInt() != 0) {
                vinfo = TDRecordVinfo.CREATOR.createFromParcel(data);
            } else {
                vinfo = null;
            }
            // As with the failure code, nothing is written back and true marks the transaction as
            // handled.
            onQueryVinfoSuccess(record, vinfo);
            return true;
        }
    }
}
