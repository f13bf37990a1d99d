/*
 * Defines a Binder IPC contract for a download service and the two ends that carry it between
 * processes. A caller holds a Proxy, which writes each call's arguments into a Parcel and sends it
 * with a numeric transaction code. The service side extends Stub, whose onTransact reads the same
 * Parcel layout back and calls the real implementation. asInterface picks between the two, and
 * Proxy and Stub must agree on every code and on the exact order of writes and reads for each
 * call. A process-wide default implementation, set at most once, receives a call when the remote
 * transact reports it unhandled, and Default implements the whole interface as no-ops. Each method
 * and constructor first asks PatchRedirectCenter for a redirector and, if one is returned, hands
 * the call to it instead of running its own body.
 */
package com.tencent.qqlive.offlinedownloader.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDOptionalParam;

import java.util.List;

/**
 * Operations of the download service; each declares RemoteException because the object may be a
 * Proxy talking to another process. Across processes, params and records arrive at the service as
 * copies rebuilt from the Parcel, so changes the service makes to them are not seen by the caller,
 * while an in-process caller given the local object by asInterface shares them.
 */
public interface ITDDownloadService extends IInterface {
    void clearAllRecords() throws RemoteException;

    String createDownloadTask(TDDownloadParam downloadParam) throws RemoteException;

    List<TDDownloadRecord> getAllRecords() throws RemoteException;

    long getTotalRecordSize() throws RemoteException;

    void pushEvent(int what) throws RemoteException;

    List<TDDownloadRecord> queryFinishedRecords() throws RemoteException;

    List<TDDownloadRecord> queryUnFinishedRecords() throws RemoteException;

    TDDownloadRecord queryUnfinishedDownloadRecord(String savePathDir) throws RemoteException;

    /**
     * Returns void, so any result of the query has to reach the caller through remoteListener; the
     * reply only confirms the call ran without an exception.
     */
    void queryVInfoAsync(TDDownloadRecord record, ITDRemoteRecordVInfoListener remoteListener) throws RemoteException;

    /**
     * Proxy sends this one-way, so the caller does not wait for the service and gets no exception
     * thrown by the service's implementation.
     */
    void registerDownloadListener(ITDRemoteDownloadTaskListener downloadTaskListener) throws RemoteException;

    void removeDownloadRecord(TDDownloadRecord record) throws RemoteException;

    void removeDownloadTask(String taskId) throws RemoteException;

    void setOptionalParam(TDOptionalParam param) throws RemoteException;

    /**
     * Also sent one-way by Proxy, with the same consequences as registerDownloadListener.
     */
    void setRecordDataListener(ITDRemoteLoadRecordDataListener listener) throws RemoteException;

    void startAllDownloadTasks() throws RemoteException;

    void startDownloadTask(String taskId) throws RemoteException;

    void startDownloadTaskWithPriority(String taskId, int taskPriority) throws RemoteException;

    void stopAllDownloadTasks() throws RemoteException;

    void stopDownloadTask(String taskId) throws RemoteException;

    /**
     * The service's int result is passed back unchanged; Default returns 0.
     */
    int updateExtDataForDownloadRecord(String unFullFilename, String extData) throws RemoteException;

    /**
     * Service-side base class: a subclass supplies the interface methods, and the Binder framework
     * calls onTransact for each incoming call, which unpacks the arguments and invokes those
     * methods on this same object.
     */
    public static abstract class Stub extends Binder implements ITDDownloadService {
        /**
         * Interface token that Proxy writes first into every request and onTransact checks with
         * enforceInterface; asInterface also looks the local object up by it, so both sides must
         * use the same string.
         */
        public static final String DESCRIPTOR = "com.tencent.qqlive.offlinedownloader.core.ITDDownloadService";
        /**
         * Transaction codes, one per remote method, numbered 1 to 20. Proxy passes these numbers
         * to transact as literals and onTransact switches on the same literals, so editing a
         * constant here changes neither side; a code must be changed in all three places together.
         */
        public static final int TRANSACTION_clearAllRecords = 18;
        public static final int TRANSACTION_createDownloadTask = 2;
        public static final int TRANSACTION_getAllRecords = 12;
        public static final int TRANSACTION_getTotalRecordSize = 17;
        public static final int TRANSACTION_pushEvent = 10;
        public static final int TRANSACTION_queryFinishedRecords = 16;
        public static final int TRANSACTION_queryUnFinishedRecords = 15;
        public static final int TRANSACTION_queryUnfinishedDownloadRecord = 13;
        public static final int TRANSACTION_queryVInfoAsync = 19;
        public static final int TRANSACTION_registerDownloadListener = 1;
        public static final int TRANSACTION_removeDownloadRecord = 20;
        public static final int TRANSACTION_removeDownloadTask = 8;
        public static final int TRANSACTION_setOptionalParam = 9;
        public static final int TRANSACTION_setRecordDataListener = 11;
        public static final int TRANSACTION_startAllDownloadTasks = 7;
        public static final int TRANSACTION_startDownloadTask = 3;
        public static final int TRANSACTION_startDownloadTaskWithPriority = 4;
        public static final int TRANSACTION_stopAllDownloadTasks = 6;
        public static final int TRANSACTION_stopDownloadTask = 5;
        public static final int TRANSACTION_updateExtDataForDownloadRecord = 14;

        public Stub() {
            // When the redirect center returns a redirector for this key, the constructor
            // delegates to it and returns before attachInterface, so the descriptor is not
            // attached by this code in that case.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14463, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder received from a service binding into a usable service. A null binder
         * yields null; a binder whose local interface is an ITDDownloadService is returned as that
         * object, so calls stay direct with no parceling; any other binder is wrapped in a new
         * Proxy.
         */
        public static ITDDownloadService asInterface(IBinder binder) {
            ITDDownloadService service;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14463, (short) 2);
            if (redirector != null) {
                return (ITDDownloadService) redirector.redirect((short) 2, binder);
            }
            if (binder == null) {
                return null;
            }
            // queryLocalInterface gives back the object attached by the Stub constructor when the
            // binder belongs to this process, and null for a binder from another process.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local interface of some other type registered under the same descriptor also falls
            // through to Proxy rather than being cast.
            if (localInterface == null || !(localInterface instanceof ITDDownloadService)) {
                service = new Proxy(binder);
            } else {
                service = (ITDDownloadService) localInterface;
            }
            return service;
        }

        /**
         * The stub is itself the Binder, so this instance is what a service returns from its
         * binding and what travels to other processes.
         */
        @Override
        public IBinder asBinder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14463, (short) 3);
            if (redirector != null) {
                return (IBinder) redirector.redirect((short) 3, this);
            }
            return this;
        }

        /**
         * Returns the fallback Proxy uses when transact returns false; it is null until
         * setDefaultImpl succeeds.
         */
        public static ITDDownloadService getDefaultImpl() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14463, (short) 6);
            if (redirector != null) {
                return (ITDDownloadService) redirector.redirect((short) 6);
            }
            return Proxy.sDefaultImpl;
        }

        /**
         * Installs the process-wide fallback at most once. A null argument leaves it unset and
         * returns false, so a later call may still install one; a non-null argument is stored and
         * returns true.
         */
        public static boolean setDefaultImpl(ITDDownloadService impl) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14463, (short) 5);
            if (redirector != null) {
                return ((Boolean) redirector.redirect((short) 5, impl)).booleanValue();
            }
            // Checked before the null test, so once a default is installed even
            // setDefaultImpl(null) throws IllegalStateException.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Called by Binder for each incoming transaction. Each case first runs enforceInterface,
         * which rejects a Parcel whose leading token is not DESCRIPTOR, then reads the arguments
         * in the order Proxy wrote them and calls the implementation. For two-way calls it writes
         * writeNoException before any result, so Proxy's readException can consume that header
         * first. Returning true marks the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14463, (short) 4);
            if (redirector != null) {
                // The redirector gets the code and flags boxed and must return a Boolean, which
                // becomes the handled result.
                return ((Boolean) redirector.redirect((short) 4, this, Integer.valueOf(code), data, reply, Integer.valueOf(flags))).booleanValue();
            }
            // 1598968902 is INTERFACE_TRANSACTION
            if (code != 1598968902) {
                // Nullable parcelable arguments start as null and are built only when the sender
                // wrote presence flag 1. Cases 19 and 20 both use downloadRecord, but only one
                // case runs per call, so no value carries over between them.
                TDDownloadParam downloadParam = null;
                TDDownloadRecord downloadRecord = null;
                TDOptionalParam optionalParam = null;
                switch (code) {
                    // One-way call: nothing is written to reply, matching Proxy, which sends this
                    // code with flag 1 (FLAG_ONEWAY) and a null reply Parcel.
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        registerDownloadListener(ITDRemoteDownloadTaskListener.Stub.asInterface(data.readStrongBinder()));
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        // Presence flag: Proxy writes 0 for a null param, or 1 followed by the
                        // param's own data, so a null sent by the caller reaches
                        // createDownloadTask as null.
                        if (data.readInt() != 0) {
                            downloadParam = TDDownloadParam.CREATOR.createFromParcel(data);
                        }
                        String taskId = createDownloadTask(downloadParam);
                        reply.writeNoException();
                        // The String may be null; Proxy reads it back with readString at the same
                        // position after the exception header.
                        reply.writeString(taskId);
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        startDownloadTask(data.readString());
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        // The String is read first and then the int, the order Proxy writes them;
                        // reading them in the other order would misread both values.
                        startDownloadTaskWithPriority(data.readString(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        stopDownloadTask(data.readString());
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        stopAllDownloadTasks();
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        startAllDownloadTasks();
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        removeDownloadTask(data.readString());
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            optionalParam = TDOptionalParam.CREATOR.createFromParcel(data);
                        }
                        setOptionalParam(optionalParam);
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        pushEvent(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        // One-way like case 1, so reply is left empty.
                        setRecordDataListener(ITDRemoteLoadRecordDataListener.Stub.asInterface(data.readStrongBinder()));
                        return true;
                    case 12:
                        data.enforceInterface(DESCRIPTOR);
                        List<TDDownloadRecord> allRecords = getAllRecords();
                        reply.writeNoException();
                        // writeTypedList writes the element count and then each record; a null
                        // list is encoded so that createTypedArrayList in Proxy returns null, and
                        // an empty list comes back empty.
                        reply.writeTypedList(allRecords);
                        return true;
                    case 13:
                        data.enforceInterface(DESCRIPTOR);
                        TDDownloadRecord unfinishedRecord = queryUnfinishedDownloadRecord(data.readString());
                        reply.writeNoException();
                        // The reply uses the same presence-flag scheme: 0 for no record, or 1
                        // followed by the record, which Proxy decodes back to null or to a rebuilt
                        // TDDownloadRecord.
                        if (unfinishedRecord != null) {
                            reply.writeInt(1);
                            // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                            // return value rather than an argument.
                            unfinishedRecord.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 14:
                        data.enforceInterface(DESCRIPTOR);
                        // The first readString is the filename argument and the second the ext
                        // data, matching Proxy's write order.
                        int updateResult = updateExtDataForDownloadRecord(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(updateResult);
                        return true;
                    case 15:
                        data.enforceInterface(DESCRIPTOR);
                        List<TDDownloadRecord> unFinishedRecords = queryUnFinishedRecords();
                        reply.writeNoException();
                        reply.writeTypedList(unFinishedRecords);
                        return true;
                    case 16:
                        data.enforceInterface(DESCRIPTOR);
                        List<TDDownloadRecord> finishedRecords = queryFinishedRecords();
                        reply.writeNoException();
                        reply.writeTypedList(finishedRecords);
                        return true;
                    case 17:
                        data.enforceInterface(DESCRIPTOR);
                        // Written as a 64-bit long, so Proxy must read it with readLong to stay
                        // aligned.
                        long totalRecordSize = getTotalRecordSize();
                        reply.writeNoException();
                        reply.writeLong(totalRecordSize);
                        return true;
                    case 18:
                        data.enforceInterface(DESCRIPTOR);
                        clearAllRecords();
                        reply.writeNoException();
                        return true;
                    case 19:
                        data.enforceInterface(DESCRIPTOR);
                        // The record's flag and body come before the listener binder, as Proxy
                        // writes them; the listener binder is converted by the listener type's own
                        // Stub.asInterface.
                        if (data.readInt() != 0) {
                            downloadRecord = TDDownloadRecord.CREATOR.createFromParcel(data);
                        }
                        queryVInfoAsync(downloadRecord, ITDRemoteRecordVInfoListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 20:
                        data.enforceInterface(DESCRIPTOR);
                        // Same presence-flag decoding as case 19, without a listener after it.
                        if (data.readInt() != 0) {
                            downloadRecord = TDDownloadRecord.CREATOR.createFromParcel(data);
                        }
                        removeDownloadRecord(downloadRecord);
                        reply.writeNoException();
                        return true;
                    // Unknown codes go to Binder's default handling, which reports them unhandled;
                    // Proxy's transact then returns false and it falls back to the default
                    // implementation if one is set.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the interface-descriptor query with DESCRIPTOR, the same value
            // Proxy.getInterfaceDescriptor returns without a transaction.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Client side of the contract, wrapping a remote binder. Each method obtains request and
         * reply Parcels, writes DESCRIPTOR and then the arguments, calls transact with the
         * matching code, and recycles both Parcels in finally so they go back to the pool even
         * when the call throws.
         */
        public static class Proxy implements ITDDownloadService {
            /**
             * Fallback shared by all proxies in the process, written only through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl; a call is repeated on it
             * when transact returns false.
             */
            public static ITDDownloadService sDefaultImpl;
            /**
             * Binder of the remote service: every call goes through its transact, and asBinder
             * returns it so the proxy can be passed on to another process.
             */
            public IBinder mRemote;

            /**
             * Stores the binder without checking it; a null binder would fail at the first
             * transact.
             */
            public Proxy(IBinder remote) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, remote);
                    return;
                }
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 2);
                if (redirector != null) {
                    return (IBinder) redirector.redirect((short) 2, this);
                }
                return this.mRemote;
            }

            @Override
            public void clearAllRecords() throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 21);
                if (redirector != null) {
                    redirector.redirect((short) 21, this);
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returns false when the remote did not handle the code; only then,
                    // and only if a default implementation exists, is the call repeated on the
                    // default. Otherwise readException rethrows an exception the service recorded
                    // in the reply, or returns quietly when writeNoException was written.
                    if (this.mRemote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().clearAllRecords();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String createDownloadTask(TDDownloadParam downloadParam) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 5);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 5, this, downloadParam);
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Mirrors onTransact case 2: 1 followed by the param's data written with flag
                    // 0, or a bare 0 for null.
                    if (downloadParam != null) {
                        data.writeInt(1);
                        downloadParam.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Same rule as the void methods with the test inverted: the default is used
                    // only when transact returns false and one exists; otherwise the exception
                    // header is read and then the result.
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createDownloadTask(downloadParam);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Answered locally; no transaction is made.
             */
            public String getInterfaceDescriptor() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 3);
                if (redirector != null) {
                    return (String) redirector.redirect((short) 3, this);
                }
                return Stub.DESCRIPTOR;
            }

            @Override
            public List<TDDownloadRecord> getAllRecords() throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 15);
                if (redirector != null) {
                    return (List) redirector.redirect((short) 15, this);
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAllRecords();
                    }
                    reply.readException();
                    // createTypedArrayList rebuilds each record through CREATOR into a new
                    // ArrayList, so the caller gets copies; a null list sent by the service comes
                    // back as null.
                    return reply.createTypedArrayList(TDDownloadRecord.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getTotalRecordSize() throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 20);
                if (redirector != null) {
                    return ((Long) redirector.redirect((short) 20, this)).longValue();
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(17, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTotalRecordSize();
                    }
                    reply.readException();
                    // Matches the writeLong in onTransact case 17.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pushEvent(int what) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 13);
                if (redirector != null) {
                    redirector.redirect((short) 13, this, Integer.valueOf(what));
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The int follows the token and is the only argument onTransact case 10 reads.
                    data.writeInt(what);
                    if (this.mRemote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().pushEvent(what);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<TDDownloadRecord> queryFinishedRecords() throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 19);
                if (redirector != null) {
                    return (List) redirector.redirect((short) 19, this);
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(16, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryFinishedRecords();
                    }
                    reply.readException();
                    return reply.createTypedArrayList(TDDownloadRecord.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<TDDownloadRecord> queryUnFinishedRecords() throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 18);
                if (redirector != null) {
                    return (List) redirector.redirect((short) 18, this);
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(15, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryUnFinishedRecords();
                    }
                    reply.readException();
                    return reply.createTypedArrayList(TDDownloadRecord.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public TDDownloadRecord queryUnfinishedDownloadRecord(String savePathDir) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 16);
                if (redirector != null) {
                    return (TDDownloadRecord) redirector.redirect((short) 16, this, savePathDir);
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(savePathDir);
                    // The reply starts with the exception header, then the presence flag: 0 means
                    // the service returned null, 1 means a record follows and is rebuilt through
                    // CREATOR.
                    if (this.mRemote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            return TDDownloadRecord.CREATOR.createFromParcel(reply);
                        }
                        return null;
                    }
                    return Stub.getDefaultImpl().queryUnfinishedDownloadRecord(savePathDir);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void queryVInfoAsync(TDDownloadRecord record, ITDRemoteRecordVInfoListener remoteListener) throws RemoteException {
                IBinder listenerBinder;
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 22);
                if (redirector != null) {
                    redirector.redirect((short) 22, this, record, remoteListener);
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (record != null) {
                        data.writeInt(1);
                        record.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null listener is sent as a null binder; otherwise its binder is sent so
                    // the service side can call methods on it.
                    if (remoteListener != null) {
                        listenerBinder = remoteListener.asBinder();
                    } else {
                        listenerBinder = null;
                    }
                    data.writeStrongBinder(listenerBinder);
                    // The record goes first and the binder after it, the order onTransact case 19
                    // reads them.
                    if (this.mRemote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().queryVInfoAsync(record, remoteListener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerDownloadListener(ITDRemoteDownloadTaskListener downloadTaskListener) throws RemoteException {
                IBinder listenerBinder;
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, downloadTaskListener);
                    return;
                }
                // Only a request Parcel is obtained, because this call is sent with flag 1
                // (FLAG_ONEWAY) and a null reply, and transact returns without waiting for the
                // service.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (downloadTaskListener != null) {
                        listenerBinder = downloadTaskListener.asBinder();
                    } else {
                        listenerBinder = null;
                    }
                    data.writeStrongBinder(listenerBinder);
                    // one-way call, no reply parcel
                    if (this.mRemote.transact(1, data, null, 1) || Stub.getDefaultImpl() == null) {
                        // With no reply there is nothing to read, so a handled call, or an
                        // unhandled one with no default installed, simply returns.
                        return;
                    }
                    Stub.getDefaultImpl().registerDownloadListener(downloadTaskListener);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void removeDownloadRecord(TDDownloadRecord record) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 23);
                if (redirector != null) {
                    redirector.redirect((short) 23, this, record);
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same presence-flag encoding as for queryVInfoAsync, here with no listener
                    // after the record.
                    if (record != null) {
                        data.writeInt(1);
                        record.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeDownloadRecord(record);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeDownloadTask(String taskId) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 11);
                if (redirector != null) {
                    redirector.redirect((short) 11, this, taskId);
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(taskId);
                    // The call returns only after the service has run removeDownloadTask, and
                    // readException surfaces any exception it threw.
                    if (this.mRemote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeDownloadTask(taskId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setOptionalParam(TDOptionalParam param) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 12);
                if (redirector != null) {
                    redirector.redirect((short) 12, this, param);
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // null is sent as a bare 0, which onTransact case 9 turns back into a null
                    // param.
                    if (param != null) {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setOptionalParam(param);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setRecordDataListener(ITDRemoteLoadRecordDataListener listener) throws RemoteException {
                IBinder listenerBinder;
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 14);
                if (redirector != null) {
                    redirector.redirect((short) 14, this, listener);
                    return;
                }
                // One-way like registerDownloadListener: no reply Parcel, and exceptions from the
                // service's implementation do not reach the caller.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (listener != null) {
                        listenerBinder = listener.asBinder();
                    } else {
                        listenerBinder = null;
                    }
                    data.writeStrongBinder(listenerBinder);
                    // one-way call, no reply parcel
                    if (this.mRemote.transact(11, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().setRecordDataListener(listener);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void startAllDownloadTasks() throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 10);
                if (redirector != null) {
                    redirector.redirect((short) 10, this);
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Carries no arguments; only the interface token is written.
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().startAllDownloadTasks();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startDownloadTask(String taskId) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 6);
                if (redirector != null) {
                    redirector.redirect((short) 6, this, taskId);
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(taskId);
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().startDownloadTask(taskId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startDownloadTaskWithPriority(String taskId, int taskPriority) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 7);
                if (redirector != null) {
                    redirector.redirect((short) 7, this, taskId, Integer.valueOf(taskPriority));
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // taskId then taskPriority, the order onTransact case 4 reads them.
                    data.writeString(taskId);
                    data.writeInt(taskPriority);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().startDownloadTaskWithPriority(taskId, taskPriority);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopAllDownloadTasks() throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 9);
                if (redirector != null) {
                    redirector.redirect((short) 9, this);
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Carries no arguments, like startAllDownloadTasks, but uses its own code, so
                    // the two cannot be swapped.
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().stopAllDownloadTasks();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopDownloadTask(String taskId) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 8);
                if (redirector != null) {
                    redirector.redirect((short) 8, this, taskId);
                    return;
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(taskId);
                    // Uses code 5; removeDownloadTask sends the same single String under code 8,
                    // so only the code tells the two apart.
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().stopDownloadTask(taskId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int updateExtDataForDownloadRecord(String unFullFilename, String extData) throws RemoteException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14462, (short) 17);
                if (redirector != null) {
                    return ((Integer) redirector.redirect((short) 17, this, unFullFilename, extData)).intValue();
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(unFullFilename);
                    data.writeString(extData);
                    // If the default implementation handles the call, its int is returned directly
                    // and nothing is read from the reply.
                    if (!this.mRemote.transact(14, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateExtDataForDownloadRecord(unFullFilename, extData);
                    }
                    // readException must come before readInt, because the reply begins with the
                    // header written by writeNoException.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation that does nothing: void methods return at once, value methods return null or
     * 0 (0L for getTotalRecordSize), and asBinder returns null, so it has no binder to send to
     * another process. It can stand wherever an ITDDownloadService object is required, for example
     * as the argument to Stub.setDefaultImpl.
     */
    public static class Default implements ITDDownloadService {
        public Default() {
            // Unlike the Stub and Proxy constructors, this one has no body after the redirect, so
            // it needs no early return.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        @Override
        public IBinder asBinder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 22);
            if (redirector != null) {
                return (IBinder) redirector.redirect((short) 22, this);
            }
            // With no binder behind it, this object cannot be written into a Parcel as a live
            // remote reference.
            return null;
        }

        @Override
        public void clearAllRecords() throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 19);
            if (redirector != null) {
                redirector.redirect((short) 19, this);
            }
        }

        @Override
        public String createDownloadTask(TDDownloadParam downloadParam) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 3);
            if (redirector != null) {
                return (String) redirector.redirect((short) 3, this, downloadParam);
            }
            return null;
        }

        @Override
        public List<TDDownloadRecord> getAllRecords() throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 13);
            if (redirector != null) {
                return (List) redirector.redirect((short) 13, this);
            }
            // Returns null rather than an empty list, so callers must check for null before
            // iterating.
            return null;
        }

        @Override
        public long getTotalRecordSize() throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 18);
            if (redirector != null) {
                return ((Long) redirector.redirect((short) 18, this)).longValue();
            }
            return 0L;
        }

        @Override
        public void pushEvent(int what) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 11);
            if (redirector != null) {
                redirector.redirect((short) 11, this, Integer.valueOf(what));
            }
        }

        @Override
        public List<TDDownloadRecord> queryFinishedRecords() throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 17);
            if (redirector != null) {
                return (List) redirector.redirect((short) 17, this);
            }
            return null;
        }

        @Override
        public List<TDDownloadRecord> queryUnFinishedRecords() throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 16);
            if (redirector != null) {
                return (List) redirector.redirect((short) 16, this);
            }
            return null;
        }

        @Override
        public TDDownloadRecord queryUnfinishedDownloadRecord(String savePathDir) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 14);
            if (redirector != null) {
                return (TDDownloadRecord) redirector.redirect((short) 14, this, savePathDir);
            }
            // Returns null, the same value the service uses for "no unfinished record", so a
            // caller cannot tell this no-op from an empty result.
            return null;
        }

        @Override
        public void queryVInfoAsync(TDDownloadRecord record, ITDRemoteRecordVInfoListener remoteListener) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 20);
            if (redirector != null) {
                redirector.redirect((short) 20, this, record, remoteListener);
            }
        }

        @Override
        public void registerDownloadListener(ITDRemoteDownloadTaskListener downloadTaskListener) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, downloadTaskListener);
            }
        }

        @Override
        public void removeDownloadRecord(TDDownloadRecord record) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 21);
            if (redirector != null) {
                redirector.redirect((short) 21, this, record);
            }
        }

        @Override
        public void removeDownloadTask(String taskId) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, this, taskId);
            }
        }

        @Override
        public void setOptionalParam(TDOptionalParam param) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 10);
            if (redirector != null) {
                redirector.redirect((short) 10, this, param);
            }
        }

        @Override
        public void setRecordDataListener(ITDRemoteLoadRecordDataListener listener) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 12);
            if (redirector != null) {
                redirector.redirect((short) 12, this, listener);
            }
        }

        @Override
        public void startAllDownloadTasks() throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this);
            }
        }

        @Override
        public void startDownloadTask(String taskId) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, taskId);
            }
        }

        @Override
        public void startDownloadTaskWithPriority(String taskId, int taskPriority) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, taskId, Integer.valueOf(taskPriority));
            }
        }

        @Override
        public void stopAllDownloadTasks() throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this);
            }
        }

        @Override
        public void stopDownloadTask(String taskId) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, taskId);
            }
        }

        @Override
        public int updateExtDataForDownloadRecord(String unFullFilename, String extData) throws RemoteException {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14461, (short) 15);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 15, this, unFullFilename, extData)).intValue();
            }
            // Returns 0 without touching any record.
            return 0;
        }
    }
}
