/*
 * Queues, sends and completes requests for one client channel. Callers' entries wait in buffer
 * until WorkHandler message 1 finds a GUID and any required VID. Each entry is then registered in
 * entriesById by request id, given a timeout and sent through NetworkManager on the executor.
 * Replies arrive in tcpCallback, are decoded by decodeResponse, matched back by request id, and
 * split between the caller and PacketQueue. completeEntry is the common end point: it cancels the
 * timeout, unregisters the entry and calls back. buffer and entriesById are only touched under
 * their own locks. Non-main processes obtain GUID and ticket through package broadcasts.
 */
package shark;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * 核心调度器：队列编排、重试与请求生命周期管理。
 * 负责主/副请求调度、GUID/VID 流程驱动以及超时处理。
 */
public final class SharkNetworkManager {
    /**
     * Header last attached to a packet by packEntry. Later packets compare a freshly built header
     * against it and leave the header out when nothing changed. It is replaced only when a header
     * is actually sent, or when reuseHeader is set for an entry that always carries one.
     */
    public PacketHeader lastHeader;
    /**
     * Filled lazily by buildHeader on its first call and kept for the life of this instance. Every
     * later header carries the same value, whatever channel flag later callers pass.
     */
    public String sessionId;
    /**
     * Holds the GUID registration request built in message 3. Message 20 with arg1 2 sends it, and
     * findEntry checks it first when it matches a reply to an entry.
     */
    public SharkEntry primaryEntry;
    /**
     * Set by sendSecondaryRequest and sent by message 20 with arg1 3. It is flagged secondary, so
     * packEntry always attaches a full header to it.
     */
    public SharkEntry secondaryEntry;
    /**
     * Entries waiting to be sent. enqueueEntry and the retry message 11 fill it, and message 1
     * drains it in one batch once the GUID and VID checks pass. Every access holds this list's own
     * monitor.
     */
    public ArrayList<SharkEntry> buffer;
    /**
     * Entries already handed to the executor, keyed by request id in insertion order. An entry
     * enters in submitSharkSend just before it is sent. It leaves through removeEntry,
     * completeEntry, failAllEntries or the retry message 11.
     */
    public LinkedHashMap<Integer, SharkEntry> entriesById;
    /**
     * Set when a GUID fetch (message 3) or VID fetch (message 2) starts, and cleared in that
     * fetch's result callback. While a flag is set, a new fetch is skipped unless
     * TimeUtil.hasElapsed reports that the window of 3 since the matching start time has passed,
     * so a callback that never arrives cannot block fetches for good.
     */
    public boolean guidBusy;
    public boolean vidBusy;
    /**
     * Start times of the latest GUID and VID fetches, set together with the busy flags and read
     * only by the busy guards in messages 3 and 2.
     */
    public long lastGuidTime;
    public long lastVidTime;
    /**
     * Set when a reply carries an item with pushType 3. The next ordinary packEntry that reaches
     * the header comparison then attaches the header even if it is unchanged, and clears the flag.
     */
    public boolean forceSend;
    /**
     * Receiver of transport results, built here and handed to NetworkManager. For each reply it
     * decides whether to complete one entry, fail every registered entry, or schedule a single
     * retry.
     */
    public NetworkManager.TcpCallback tcpCallback;
    public Context context;
    public ClientInfo clientInfo;
    public SharkListener sharkListener;
    public PacketQueue packetQueue;
    public SharkImpl sharkImpl;
    public SecretKeyManager secretKeyManager;
    public GuidManager guidManager;
    public VidManager vidManager;
    /**
     * Executor from SharkThreads.createSerialExecutor. It runs submitSharkSend tasks and the GUID
     * and VID fetch and refresh tasks posted by WorkHandler.
     */
    public ExecutorService executor;
    public NetworkManager networkManager;
    /**
     * Runs on sharkImpl's looper. Buffer flushing, retries, sends of primary and secondary entries
     * and the GUID/VID triggers all go through its message codes.
     */
    public WorkHandler workHandler;
    /**
     * Also bound to sharkImpl's looper. It receives the what=1 messages that carry an entry whose
     * timeout has expired.
     */
    public Handler timeoutHandler;

    /**
     * Submits runnable to service, trying ThreadHooker.submit first. When that returns null, plain
     * ExecutorService.submit is used instead, so the task is not dropped just because the hook
     * declined it.
     */
    @com.tencent.aop.weaver.base.annotations.HookPoint("submit")
    @com.tencent.aop.weaver.base.annotations.HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @com.tencent.aop.weaver.base.annotations.HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static Future submitWithHooker(ExecutorService service, Runnable runnable) {
        // When PatchRedirectCenter has a redirector for this class and method id, the call and its
        // arguments go to it and its result is returned; the body below runs only when none is
        // registered. The same check heads the other methods in this file.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 26);
        if (redirector != null) {
            return (Future) redirector.redirect((short) 26, service, runnable);
        }
        // A null Future means ThreadHooker did not take the task, which triggers the plain submit
        // below.
        Future future = ThreadHooker.submit(service, runnable);
        if (future != null) {
            return future;
        }
        return service.submit(runnable);
    }

    /**
     * Sets up the shared state, the reply callback and both handlers. The key, GUID and VID
     * managers and NetworkManager all receive this instance and can reach back into it. sharkImpl
     * must already carry its config and looper, because both are read here.
     */
    public SharkNetworkManager(Context context, ClientInfo clientInfo, SharkListener sharkListener, PacketQueue packetQueue, SharkImpl sharkImpl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, clientInfo, sharkListener, packetQueue, sharkImpl);
            return;
        }
        // No entries are in flight, and both busy flags start false with time zero, so the first
        // GUID or VID fetch always passes its busy guard.
        primaryEntry = null;
        secondaryEntry = null;
        buffer = new ArrayList<>();
        this.entriesById = new LinkedHashMap<>();
        guidBusy = false;
        vidBusy = false;
        lastGuidTime = 0L;
        lastVidTime = 0L;
        forceSend = false;
        tcpCallback = new NetworkManager.TcpCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14177, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SharkNetworkManager.this);
                }
            }

            // Transport failure for one entry: the entry is completed with the transport's code,
            // and flag is not used. A null entry makes completeEntry return without effect, so
            // unlike onResponse no entry is failed in bulk here.
            @Override
            public final void onError(boolean flag, int returnCode, SharkEntry entry) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14177, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(flag), Integer.valueOf(returnCode), entry});
                    return;
                }
                SharkNetworkManager.this.completeEntry(entry, returnCode, null);
            }

            // Routes a transport reply. A non-zero returnCode ends the one known entry, or every
            // registered entry when none is known. A one-byte reply goes to handleSingleByteReply,
            // and anything else is decoded and matched by request id. Buffered entries are never
            // failed from here, because every failAllEntries call in this method passes
            // includeBuffered false.
            @Override
            public final void onResponse(boolean flag, int returnCode, byte[] responseData, SharkEntry entry) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14177, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, Boolean.valueOf(flag), Integer.valueOf(returnCode), responseData, entry);
                    return;
                }
                SharkNetworkManager manager = SharkNetworkManager.this;
                // Transport-level failure: the bytes are not decoded at all.
                if (returnCode != 0) {
                    if (entry != null) {
                        manager.completeEntry(entry, returnCode, null);
                        return;
                    }
                    manager.failAllEntries(returnCode, false);
                    return;
                }
                if (responseData != null && responseData.length != 0) {
                    // handleSingleByteReply returns true for any one-byte payload, even one that
                    // matches no entry, so such a payload never reaches decodeResponse.
                    if (!manager.handleSingleByteReply(responseData)) {
                        DecodeResult result = manager.decodeResponse(responseData);
                        // The entry passed in by the transport wins. The decoded entry, looked up
                        // by the request id in the reply head, is used only when the transport
                        // could not tell which request this answers. target can still be null, for
                        // example when the head id matches nothing.
                        SharkEntry target = entry == null ? result.entry : entry;
                        int resultCode = result.resultCode;
                        if (resultCode != 0) {
                            // Only head result 2 is marked retryable by decodeResponse. Every
                            // other non-zero code ends the request at once.
                            if (result.retryable) {
                                if (target != null) {
                                    SecretState state = target.sessionKey;
                                    SecretKeyManager keyManager = manager.secretKeyManager;
                                    // 服务端要求重新协商密钥：作废当前缓存的会话密钥
                                    if (state != null && !TextUtils.isEmpty(state.secretKey)) {
                                        // The cached key is cleared only while it still equals the
                                        // key this entry was sent with. If another request already
                                        // stored a newer key, that key is left alone. Both
                                        // secretState and secretPair are checked under
                                        // keyManager.lock, so the compare and the clear happen
                                        // together.
                                        synchronized (keyManager.lock) {
                                            String current = keyManager.secretState.secretKey;
                                            if (!TextUtils.isEmpty(current) && current.equals(state.secretKey)) {
                                                keyManager.secretState.secretKey = null;
                                                keyManager.secretState.keyId = null;
                                            }
                                            if (keyManager.secretPair != null && keyManager.secretPair.first != null
                                                    && keyManager.secretPair.first.equals(state.secretKey)) {
                                                keyManager.secretPair = null;
                                            }
                                        }
                                    }
                                    // Each entry is retried at most once. retryCount starts at 0
                                    // and is raised before the retry is posted, so a second
                                    // retryable failure falls through to completion with the
                                    // server's code. Immediate entries, such as the GUID
                                    // registration, report stage 22 but are completed at once
                                    // instead of retried.
                                    if (target.retryCount == 0) {
                                        manager.reportEntryStage(target, 22);
                                        if (!target.immediate) {
                                            target.retryCount++;
                                            // Message 11 runs after 100 ms. It moves the entry
                                            // from entriesById back into buffer and posts a flush,
                                            // and packEntry then copies the key state again, now
                                            // without the key that was just cleared.
                                            Message retryMessage = manager.workHandler.obtainMessage(11, target);
                                            manager.workHandler.sendMessageDelayed(retryMessage, 100L);
                                            return;
                                        }
                                        manager.completeEntry(target, resultCode, null);
                                        return;
                                    }
                                    manager.completeEntry(target, resultCode, null);
                                    return;
                                }
                                // The failure cannot be tied to an entry, so every registered
                                // entry is failed with the server's code.
                                manager.failAllEntries(resultCode, false);
                                return;
                            }
                            // A non-retryable server error ends the matched entry, or every
                            // registered entry when none matched.
                            if (target != null) {
                                manager.completeEntry(target, resultCode, null);
                                return;
                            }
                            manager.failAllEntries(resultCode, false);
                            return;
                        }
                        // Success: the decoded body's items are divided between the entry's
                        // callback and packetQueue.
                        ArrayList<ChannelItem2> items = result.body.items;
                        if (items != null && items.size() != 0) {
                            // 下行中有需要完整包头的条目时，下次发包强制带上包头
                            if (items != null && items.size() > 0) {
                                for (ChannelItem2 item : items) {
                                    if (item != null && item.pushType == 3) {
                                        manager.forceSend = true;
                                        break;
                                    }
                                }
                            }
                            ArrayList<ChannelItem2> list;
                            if (items == null) {
                                list = null;
                            } else {
                                list = new ArrayList<>();
                                int size = items.size();
                                for (int index = 0; index < size; index++) {
                                    ChannelItem2 item = items.get(index);
                                    if (item != null) {
                                        // Items for which CryptoUtil.isFlagSet holds are returned
                                        // to the caller through the entry. All others go to
                                        // packetQueue, asynchronously when CryptoUtil.hasPayload
                                        // holds and synchronously otherwise, and they never reach
                                        // the callback.
                                        boolean seal = CryptoUtil.isFlagSet(item);
                                        boolean zip = CryptoUtil.hasPayload(item);
                                        if (seal) {
                                            list.add(item);
                                        } else {
                                            PacketQueue queue = manager.packetQueue;
                                            if (zip) {
                                                queue.queueAsync(item);
                                            } else {
                                                queue.queueSync(item);
                                            }
                                        }
                                    }
                                }
                            }
                            if (list != null && list.size() > 0) {
                                for (ChannelItem2 item : list) {
                                    if (item != null) {
                                        // Stage 61 is reported for each returned item, with a
                                        // detail of the reply length plus 4 and the total item
                                        // count. For example, a 96-byte reply with 3 items gives
                                        // "100/3".
                                        manager.sharkImpl.statsManager.reportResponseStage(item.cmdId, item.seqNo, 61, returnCode,
                                                responseData != null
                                                ? String.format("%d/%d", Integer.valueOf(responseData.length + 4),
                                                Integer.valueOf(items.size())) : null);
                                    }
                                }
                                // target is completed with code 0 only when at least one item is
                                // returned. When every item went to packetQueue, the entry is not
                                // completed here and stays in entriesById until its timeout or
                                // another completion removes it.
                                if (target != null) {
                                    manager.completeEntry(target, 0, list);
                                }
                            }
                        } else {
                            // A successful reply without items ends the entry with a fixed error
                            // code. When target is null, completeEntry does nothing.
                            manager.completeEntry(target, -21002600, null);
                        }
                    }
                    return;
                }
                // An empty payload with returnCode 0 is an error for the known entry, or for every
                // registered entry when none is known.
                if (entry != null) {
                    manager.completeEntry(entry, -21001805, null);
                    return;
                }
                manager.failAllEntries(-21001805, false);
            }
        };
        this.context = context;
        this.clientInfo = clientInfo;
        this.sharkListener = sharkListener;
        this.packetQueue = packetQueue;
        this.sharkImpl = sharkImpl;
        // The service id from sharkImpl's config is passed to GuidManager. The managers are built
        // after the constructor arguments are stored, since each one receives this instance.
        int serviceId = sharkImpl.config.serviceId;
        secretKeyManager = new SecretKeyManager(this);
        guidManager = new GuidManager(context, this, serviceId);
        vidManager = new VidManager(this);
        executor = SharkThreads.createSerialExecutor();
        networkManager = new NetworkManager(context, clientInfo, tcpCallback, this);
        workHandler = new WorkHandler(this.sharkImpl.getLooper());
        timeoutHandler = new Handler(this.sharkImpl.getLooper()) {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14178, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SharkNetworkManager.this, getLooper());
                }
            }

            @Override
            public final void handleMessage(Message message) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14178, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, message);
                    return;
                }
                super.handleMessage(message);
                // Only what=1 is acted on. submitSharkSend posts it with the entry as obj, and
                // completeEntry removes it, so it fires only for entries that were not completed
                // in time.
                if (message.what == 1) {
                    final SharkNetworkManager manager = SharkNetworkManager.this;
                    final SharkEntry entry = (SharkEntry) message.obj;
                    if (entry != null) {
                        // 请求超时：仍在等待中的条目以超时或取消错误码结束
                        SharkThreads.postToBackground(new NamedRunnable() {
                            {
                                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14185, (short) 1);
                                if (redirector1 != null) {
                                    redirector1.redirect((short) 1, this, manager, entry);
                                }
                            }

                            @Override
                            public final void doRun() {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14185, (short) 2);
                                if (redirector != null) {
                                    redirector.redirect((short) 2, this);
                                    return;
                                }
                                // The lookup and completion run off the looper through
                                // SharkThreads.postToBackground. A null from removeEntry means the
                                // entry already left entriesById, for example through
                                // failAllEntries or a retry, so the timeout is ignored. Otherwise
                                // a cancelled entry ends with one fixed code and any other entry
                                // with the timeout code.
                                SharkEntry removed = manager.removeEntry(entry.requestId);
                                if (removed == null) {
                                    return;
                                }
                                int timeoutErr = removed.cancelled ? -21050000 : -21000020;
                                manager.completeEntry(removed, timeoutErr, null);
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * Builds a packet header from the device state and the given key state. keyId comes from
     * secretState and is empty when it is null. The header also gets a fixed SDK version, scene
     * -1, network type and SIM operator from DeviceUtil, no account, and the session info from
     * vidManager. It returns null when clientInfo is null; no value is read from clientInfo beyond
     * that check.
     */
    private PacketHeader buildHeader(Context context, SecretState secretState, String imei, ClientInfo clientInfo, boolean mainChannel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 18);
        if (redirector != null) {
            return (PacketHeader) redirector.redirect((short) 18, this, context, secretState, imei, clientInfo, Boolean.valueOf(mainChannel));
        }
        if (clientInfo == null) {
            return null;
        }
        PacketHeader header = new PacketHeader();
        header.keyId = secretState != null ? secretState.keyId : "";
        header.sdkVersion = 6710;
        header.networkType = DeviceUtil.getNetworkType(context);
        header.simOperator = DeviceUtil.getSimOperator(context);
        header.scene = -1;
        header.imei = imei;
        header.accountId = 0L;
        header.accountType = 0;
        header.accountKey = null;
        header.sessionInfo = vidManager.getSessionInfo();
        // The first call fixes sessionId as a channel letter plus the process id. In process 4321
        // that is "b4321" on the main channel and "f4321" otherwise, and later calls reuse it
        // unchanged.
        if (sessionId == null) {
            sessionId = (mainChannel ? "b" : "f") + android.os.Process.myPid();
        }
        header.sessionId = sessionId;
        return header;
    }

    /**
     * Success posts message 1, so buffered entries are flushed now that a GUID exists. A failure
     * fails every registered and buffered entry with the code moved into its own range: resultCode
     * 7 becomes 800000007 and -5 becomes -800000005. Callers are the message 3 result callback
     * and, outside the main channel, the GUID callback created by message 1.
     */
    public static void handleGuidResult(SharkNetworkManager manager, int resultCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, manager, resultCode);
            return;
        }
        if (resultCode == 0) {
            manager.workHandler.sendEmptyMessage(1);
            return;
        }
        // GUID 失败码映射到 -800000000 段
        manager.failAllEntries(resultCode > 0 ? Math.abs(-800000000) + resultCode : -800000000 + resultCode, true);
    }

    /**
     * Sends one entry on the executor. Entries with null or empty items are dropped without
     * calling their callback. The task reports stage 24 for each item and registers the entry in
     * entriesById before NetworkManager.send, so a fast reply can already be matched. It then arms
     * the timeout and sends, and any exception inside the task is swallowed.
     */
    public static void submitSharkSend(final SharkNetworkManager manager, final SharkEntry entry) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, manager, entry);
            return;
        }
        if (entry != null) {
            final ArrayList<RequestItem> items = entry.items;
            if (items != null && items.size() != 0) {
                submitWithHooker(manager.executor, new NamedRunnable("submitSharkSend") {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14184, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, manager, "submitSharkSend", items, entry);
                        }
                    }

                    @Override
                    public final void doRun() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14184, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        try {
                            for (RequestItem item : items) {
                                if (item != null) {
                                    manager.sharkImpl.statsManager.reportStage(item.cmdId, item.seqNo, 24);
                                }
                            }
                            synchronized (manager.entriesById) {
                                manager.entriesById.put(entry.requestId, entry);
                            }
                            // 未指定超时时默认 10 分钟
                            long timeout = entry.timeoutMs > 0L ? entry.timeoutMs : 600000L;
                            // The entry itself is the message obj, which lets completeEntry cancel
                            // exactly this entry's timeout with removeMessages(1, entry).
                            Message message = Message.obtain(manager.timeoutHandler, 1, entry);
                            manager.timeoutHandler.sendMessageDelayed(message, timeout);
                            manager.networkManager.send(entry);
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                });
            }
        }
    }

    /**
     * Null-tolerant string equality: two nulls are equal, one null against a value is not, and
     * otherwise String.equals decides. packEntry uses it for its header comparison.
     */
    public static boolean equalsNullable(String s1, String s2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 24);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 24, s1, s2);
        }
        if (s1 == null && s2 == null) {
            return true;
        }
        if (s1 != null && s2 != null) {
            return s1.equals(s2);
        }
        return false;
    }

    /**
     * 根据会话密钥选择加密方式；无有效会话密钥时使用公钥加密
     */
    private byte[] encodePacket(RequestPacket requestPacket, String imei, SharkEntry entry) {
        // Serializes requestPacket with JceCodec and wraps it in a PacketEnvelope whose head
        // carries command type 20, imei, the client status, the request id and the option.
        // CryptoUtil.compressIfSmaller, which also receives the head, prepares the body, and the
        // body is then run through the cipher with the chosen key. Any null step or Throwable
        // returns null, and packEntry passes that on unchanged.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 17);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 17, this, requestPacket, imei, entry);
        }
        try {
            byte[] req = JceCodec.encode(requestPacket);
            if (req == null) {
                return null;
            }
            PacketEnvelope reqPkg = new PacketEnvelope();
            CompressFlags head = new CompressFlags();
            reqPkg.head = head;
            head.cmdType = 20;
            head.imei = imei;
            head.status = sharkImpl.getStatus();
            reqPkg.head.requestId = requestPacket.requestId;
            reqPkg.head.option = requestPacket.option;
            byte[] bodyData = CryptoUtil.compressIfSmaller(req, reqPkg.head);
            if (bodyData == null) {
                return null;
            }
            // With a valid session key, the envelope names that key by keyId and carries no
            // encrypted key. Without one, secretKeyManager supplies a pair: the first element is
            // the Base64 key for the body and the second is sent as encryptedKey. keyId is then
            // cleared and stage 21 is reported for the entry.
            if (SecretState.isValid(entry.sessionKey)) {
                reqPkg.encryptedKey = null;
                reqPkg.head.keyId = entry.sessionKey.keyId;
                reqPkg.body = CryptoUtil.decrypt(bodyData, Base64Codec.decode(entry.sessionKey.secretKey), sharkImpl.cipher);
            } else {
                Pair publicKey = secretKeyManager.getPublicKeyPair(entry);
                String first = (String) publicKey.first;
                reqPkg.encryptedKey = (byte[]) publicKey.second;
                reqPkg.head.keyId = null;
                reqPkg.body = CryptoUtil.decrypt(bodyData, Base64Codec.decode(first), sharkImpl.cipher);
                reportEntry(entry, 21, 0, 0);
            }
            return JceCodec.encode(reqPkg);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * VID counterpart of handleGuidResult. Success posts message 1. A failure is moved into its
     * own range, for example -3 becomes -600000003 and 4 becomes 600000004. Registered and
     * buffered entries are failed only while vidManager still requires a VID; otherwise the
     * failure is dropped and buffered entries wait for the next flush.
     */
    public static void handleVidResult(SharkNetworkManager manager, int resultCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, manager, resultCode);
            return;
        }
        if (resultCode == 0) {
            manager.workHandler.sendEmptyMessage(1);
            return;
        }
        // VID 失败码映射到 -600000000 段
        int code = resultCode > 0 ? Math.abs(-600000000) + resultCode : -600000000 + resultCode;
        if (manager.vidManager.isVidRequired()) {
            manager.failAllEntries(code, true);
        }
    }

    /**
     * 根据请求 id 找回原始条目：依次查主/副条目与在途表
     */
    private SharkEntry findEntry(int requestId) {
        // Checks primaryEntry, then secondaryEntry, then entriesById. It returns null when none of
        // them has the id, for example when the entry has already been completed.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 20);
        if (redirector != null) {
            return (SharkEntry) redirector.redirect((short) 20, this, requestId);
        }
        SharkEntry entry = this.primaryEntry;
        if (entry == null || entry.requestId != requestId) {
            entry = secondaryEntry;
            if (entry == null || entry.requestId != requestId) {
                synchronized (this.entriesById) {
                    entry = this.entriesById.get(requestId);
                }
            }
        }
        return entry;
    }

    /**
     * Turns raw reply bytes into a DecodeResult. resultCode 0 means body is set; anything else is
     * the head's own result or a local code. The local codes are: -1800 empty input, -2300
     * undecodable envelope, -2200 missing head, -2000 invalid delivered key, -1900 no valid key
     * for a known request, -2100 empty body, -600 empty after decrypt or decompress, -2400
     * undecodable body, -2500 any exception. entry and entryId are filled as soon as the head is
     * read, even on later errors.
     */
    public final DecodeResult decodeResponse(byte[] responseData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 19);
        if (redirector != null) {
            return (DecodeResult) redirector.redirect((short) 19, this, responseData);
        }
        DecodeResult dr = new DecodeResult((byte) 0);
        try {
            if (responseData != null && responseData.length != 0) {
                ResponseEnvelope envelope = JceCodec.decode(responseData, new ResponseEnvelope(), false);
                if (envelope == null) {
                    dr.resultCode = -2300;
                } else {
                    ResponseHead2 head = envelope.head;
                    if (head == null) {
                        dr.resultCode = -2200;
                    } else {
                        // Request id 0 marks a reply that is not tied to a request. Such a reply
                        // is still decoded when no valid key state is found.
                        boolean noEntry = head.requestId == 0;
                        dr.entryId = head.requestId;
                        SharkEntry entry = findEntry(head.requestId);
                        dr.entry = entry;
                        // A non-zero head result is returned as it is, and the body is not
                        // touched.
                        if (head.result != 0) {
                            dr.resultCode = head.result;
                            dr.retryable = head.result == 2;
                        } else {
                            byte[] plainData = null;
                            SecretState state;
                            if (entry != null) {
                                state = entry.sessionKey;
                            } else {
                                state = null;
                            }
                            byte[] keyData = envelope.keyData;
                            // A key sent with the reply replaces the entry's key state for this
                            // body. Without one, the entry's own state is used, or a copy of the
                            // manager's current state when no entry matched.
                            if (keyData != null && keyData.length > 0) {
                                state = secretKeyManager.decodeSecretKey(keyData, state);
                                if (!SecretState.isValid(state)) {
                                    dr.resultCode = -2000;
                                    return dr;
                                }
                            } else {
                                if (state == null) {
                                    state = secretKeyManager.copySecretState();
                                }
                                if (!SecretState.isValid(state) && !noEntry) {
                                    dr.resultCode = -1900;
                                    return dr;
                                }
                            }
                            byte[] bodyData = envelope.body;
                            if (bodyData != null && bodyData.length != 0) {
                                SharkCipher cipher = sharkImpl.cipher;
                                byte[] key = Base64Codec.decode(state.secretKey);
                                // Worked flag values: 0 means decrypt then decompress, 1 decrypt
                                // only, 2 decompress only, 3 take the body as it is.
                                int flags = head.flags;
                                if (bodyData != null && bodyData.length != 0) {
                                    // 标志位 2 表示未加密，标志位 1 表示未压缩
                                    if ((flags & 2) == 0) {
                                        bodyData = cipher.decrypt(bodyData, key);
                                    }
                                    if (bodyData != null && bodyData.length != 0) {
                                        if ((flags & 1) == 0) {
                                            // An empty decompression result leaves plainData null,
                                            // which is reported as -600 below.
                                            bodyData = CompressUtil.decompress(bodyData);
                                            if (bodyData != null && bodyData.length != 0) {
                                                plainData = bodyData;
                                            }
                                        } else {
                                            plainData = bodyData;
                                        }
                                    }
                                }
                                if (plainData != null && plainData.length > 0) {
                                    ResponseBody2 body = JceCodec.decode(plainData, new ResponseBody2(), false);
                                    if (body == null) {
                                        dr.resultCode = -2400;
                                    } else {
                                        dr.resultCode = 0;
                                        dr.body = body;
                                    }
                                } else {
                                    dr.resultCode = -600;
                                }
                            } else {
                                dr.resultCode = -2100;
                            }
                        }
                    }
                }
            } else {
                dr.resultCode = -1800;
            }
        } catch (Exception ex) {
            dr.resultCode = -2500;
        }
        return dr;
    }

    /**
     * Returns NetworkManager's TCP manager, checking the config reached through NetworkManager's
     * owner. It throws RuntimeException when tcpChannelEnabled is false, so callers must not
     * assume a TCP channel exists.
     */
    public final TcpNetworkManager getTcpNetworkManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 2);
        if (redirector != null) {
            return (TcpNetworkManager) redirector.redirect((short) 2, this);
        }
        NetworkManager manager = networkManager;
        if (!manager.owner.sharkImpl.config.tcpChannelEnabled) {
            throw new RuntimeException("getTcpNetworkManager(), without TcpChannel!");
        }
        return manager.tcpNetworkManager;
    }

    /**
     * Reports stage for every item of every buffered entry. The buffer is cloned under its lock
     * and reported afterwards, so stats calls never run while the lock is held and the buffer
     * stays unchanged.
     */
    public final void reportBufferedStage(int stage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, stage);
            return;
        }
        ArrayList list;
        synchronized (buffer) {
            list = (ArrayList) buffer.clone();
        }
        if (list != null && list.size() > 0) {
            for (SharkEntry entry : (ArrayList<SharkEntry>) list) {
                reportEntryStage(entry, stage);
            }
        }
    }

    /**
     * Ends every registered entry with resultCode, and every buffered entry too when
     * includeBuffered is set. Entries are moved out and the collections cleared under their locks
     * first, then completed outside the locks. That way callbacks that start new requests can take
     * the locks again, and new entries are not swept into this failure. With includeBuffered
     * false, buffered entries survive to the next flush.
     */
    public final void failAllEntries(int resultCode, boolean includeBuffered) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, new Object[]{this, Integer.valueOf(resultCode), Boolean.valueOf(includeBuffered)});
            return;
        }
        ArrayList list = new ArrayList<>();
        synchronized (this.entriesById) {
            list.addAll(this.entriesById.values());
            this.entriesById.clear();
        }
        if (includeBuffered) {
            synchronized (buffer) {
                list.addAll(buffer);
                buffer.clear();
            }
        }
        for (SharkEntry entry : (ArrayList<SharkEntry>) list) {
            completeEntry(entry, resultCode, null);
        }
    }

    /**
     * Replaces secondaryEntry with a new reliable entry marked secondary and posts message 20 with
     * arg1 3, which sends it through submitSharkSend. If this runs again before the message is
     * handled, the handler sees only the newest entry, because the field has been overwritten.
     */
    public final void sendSecondaryRequest(ArrayList<RequestItem> items, CompletionCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, items, callback);
            return;
        }
        (secondaryEntry = new SharkEntry(0, true, false, false, 0L, items, callback, 0L)).secondary = true;
        workHandler.obtainMessage(20, 3, 0).sendToTarget();
    }

    /**
     * With useCache and a stored GUID, guidCallback gets 0 and the GUID at once. Otherwise the
     * callback is handed to sharkListener.onGuidResult and is not called from here, and a fetch
     * starts: outside the main channel through the message 6 broadcast, on the main channel
     * through requestGuidNow.
     */
    public final void requestGuid(GuidCallback guidCallback, boolean useCache) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, guidCallback, Boolean.valueOf(useCache)});
            return;
        }
        if (useCache) {
            String guid = clientInfo.getGuid();
            if (!TextUtils.isEmpty(guid)) {
                guidCallback.onResult(0, guid);
                return;
            }
        }
        SharkListener listener = this.sharkListener;
        if (listener != null) {
            listener.onGuidResult(guidCallback);
        }
        // 非主通道进程通过广播请求主通道注册
        if (!sharkImpl.config.isMainChannel) {
            // Removing pending copies first turns repeated requests into one broadcast.
            workHandler.removeMessages(6);
            workHandler.sendEmptyMessage(6);
            return;
        }
        requestGuidNow();
    }

    /**
     * Ticket counterpart of requestGuid. A cached VID answers at once with 0. Otherwise the
     * callback goes to sharkListener.onTicketResult, and a fetch starts through the message 7
     * broadcast outside the main channel or through requestVidNow on it.
     */
    public final void requestTicket(TicketCallback ticketCallback, boolean useCache) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, ticketCallback, Boolean.valueOf(useCache)});
            return;
        }
        if (useCache && !TextUtils.isEmpty(clientInfo.getVid())) {
            ticketCallback.onResult(0);
            return;
        }
        SharkListener listener = this.sharkListener;
        if (listener != null) {
            listener.onTicketResult(ticketCallback);
        }
        if (!sharkImpl.config.isMainChannel) {
            // Pending copies are removed first, so a burst of requests sends one broadcast.
            workHandler.removeMessages(7);
            workHandler.sendEmptyMessage(7);
            return;
        }
        requestVidNow();
    }

    /**
     * Buffers an entry for the next flush, reports stage 20 for each item, then posts message 1.
     * An entry with null or empty items is ignored: it is neither buffered nor completed, so its
     * callback is never called.
     */
    public final void enqueueEntry(SharkEntry entry) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, entry);
            return;
        }
        ArrayList<RequestItem> items = entry.items;
        if (items != null && items.size() > 0) {
            synchronized (buffer) {
                buffer.add(entry);
            }
            for (RequestItem item : entry.items) {
                if (item != null) {
                    sharkImpl.statsManager.reportStage(item.cmdId, item.seqNo, 20);
                }
            }
            workHandler.sendEmptyMessage(1);
            return;
        }
    }

    /**
     * Reports stage for each non-null item of entry. A null entry or an empty item list reports
     * nothing.
     */
    public final void reportEntryStage(SharkEntry entry, int stage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, entry, stage);
            return;
        }
        if (entry != null) {
            ArrayList<RequestItem> items = entry.items;
            if (items != null && items.size() > 0) {
                for (RequestItem item : entry.items) {
                    if (item != null) {
                        sharkImpl.statsManager.reportStage(item.cmdId, item.seqNo, stage);
                    }
                }
            }
        }
    }

    /**
     * The stats manager receives stage first and entry second, in a different order from this
     * method's parameters.
     */
    public final void reportEntry(SharkEntry entry, int stage, int detail, int extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, entry, Integer.valueOf(stage), Integer.valueOf(detail), Integer.valueOf(extra));
            return;
        }
        sharkImpl.statsManager.reportEntry(stage, entry, detail, extra);
    }

    /**
     * Common end for an entry: it cancels the entry's pending timeout message, drops it from
     * entriesById, then calls its callback with resultCode and items. items is non-null only on
     * success with returned items. Exceptions from any step, including the callback, are
     * swallowed, so one failing callback does not stop the loop in failAllEntries.
     */
    public final void completeEntry(SharkEntry entry, int resultCode, ArrayList<ChannelItem2> items) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, new Object[]{this, entry, Integer.valueOf(resultCode), items});
            return;
        }
        if (entry == null) {
            return;
        }
        try {
            timeoutHandler.removeMessages(1, entry);
            removeEntry(entry.requestId);
            if (entry.callback != null) {
                entry.callback.onComplete(resultCode, items);
            }
        } catch (Exception e) {}
    }

    /**
     * Entry point for ordinary requests. It wraps items in a non-reliable entry of the given type,
     * records loginRequired and buffers the entry. On the main channel it also asks guidManager to
     * refresh, unless some item has cmdId 2. items must not be null, because the loop below reads
     * it.
     */
    public final void sendSharkRequest(boolean loginRequired, int type, long sendTime, ArrayList<RequestItem> items, CompletionCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Boolean.valueOf(loginRequired), Integer.valueOf(type), Long.valueOf(sendTime), items, callback);
            return;
        }
        SharkEntry entry = new SharkEntry(type, false, false, false, sendTime, items, callback, 0L);
        entry.loginRequired = loginRequired;
        enqueueEntry(entry);
        boolean refreshGuid = sharkImpl.config.isMainChannel;
        for (RequestItem item : items) {
            if (item.cmdId == 2) {
                refreshGuid = false;
            }
        }
        if (refreshGuid) {
            guidManager.refresh(false, null);
        }
    }

    /**
     * 封包：包头与上次相同时不重复下发
     */
    public final byte[] packEntry(SharkEntry entry, boolean reuseHeader, String imei, ClientInfo info) {
        // Produces the wire bytes for an entry. A bypassCrypto entry becomes its single byte as it
        // is. Otherwise the current key state is copied onto the entry, where decodeResponse and
        // the retry path read it later. A RequestPacket is built from the request id and items,
        // given a header by the rules below, and encoded by encodePacket; null means encoding
        // failed.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 8);
        // same starts at 1, meaning the headers are equal, and drops to 0 at the first difference
        // found below.
        int same = 1;
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 8, this, entry, Boolean.valueOf(reuseHeader), imei, info);
        }
        if (entry == null) {
            return null;
        }
        byte[] data;
        if (entry.bypassCrypto) {
            data = new byte[]{entry.singleByte};
        } else {
            SecretState state = secretKeyManager.copySecretState();
            entry.sessionKey = state;
            Context appContext = AppContext.context;
            ArrayList<RequestItem> items = entry.items;
            boolean mainChannel = sharkImpl.config.isMainChannel;
            RequestPacket reqPacket = new RequestPacket();
            reqPacket.requestId = entry.requestId;
            reqPacket.items = items;
            // Ordinary entries with reuseHeader get a header only when it differs from lastHeader
            // or forceSend is set. Immediate, secondary and local-only entries, and every entry
            // when reuseHeader is false, always carry a full header.
            if (reuseHeader && !entry.immediate && !entry.secondary && !entry.localOnly) {
                if (!entry.bypassCrypto) {
                    PacketHeader newHeader = buildHeader(appContext, state, imei, info, mainChannel);
                    PacketHeader oldHeader = this.lastHeader;
                    // When both headers are null, same stays 1 and no header is attached unless
                    // forceSend is set; one null and one non-null counts as a change. The scalar
                    // and string fields are compared directly, and sessionInfo by type and value.
                    if (newHeader != null || oldHeader != null) {
                        if (newHeader != null && oldHeader != null && newHeader.networkType == oldHeader.networkType
                                && newHeader.scene == oldHeader.scene && equalsNullable(newHeader.imei, oldHeader.imei)
                                && equalsNullable(newHeader.sessionId, oldHeader.sessionId)
                                && equalsNullable(newHeader.keyId, oldHeader.keyId) && newHeader.sdkVersion == oldHeader.sdkVersion
                                && newHeader.simOperator == oldHeader.simOperator && newHeader.accountId == oldHeader.accountId
                                && newHeader.accountType == oldHeader.accountType
                                && equalsNullable(newHeader.accountKey, oldHeader.accountKey)) {
                            SessionInfo newSession = newHeader.sessionInfo;
                            SessionInfo oldSession = oldHeader.sessionInfo;
                            if (!(newSession == null && oldSession == null || newSession != null && oldSession != null
                                    && newSession.type == oldSession.type && equalsNullable(newSession.value, oldSession.value))) {
                                same = 0;
                            }
                        } else {
                            same = 0;
                        }
                    }
                    // Only a header that is actually sent becomes lastHeader, and sending it uses
                    // up forceSend.
                    if (same == 0 || forceSend) {
                        reqPacket.header = newHeader;
                        this.lastHeader = newHeader;
                        forceSend = false;
                    }
                }
            } else {
                // A full header is attached here. It becomes the comparison base only when
                // reuseHeader is set.
                PacketHeader header = reqPacket.header = buildHeader(appContext, state, imei, info, mainChannel);
                if (reuseHeader) {
                    this.lastHeader = header;
                    forceSend = false;
                }
            }
            data = encodePacket(reqPacket, imei, entry);
        }
        return data;
    }

    /**
     * Removes and returns the registered entry with this id, or null when none is registered. The
     * timeout handler relies on that null to ignore entries that already ended.
     */
    public final SharkEntry removeEntry(int requestId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 16);
        if (redirector != null) {
            return (SharkEntry) redirector.redirect((short) 16, this, requestId);
        }
        synchronized (entriesById) {
            return entriesById.remove(Integer.valueOf(requestId));
        }
    }

    /**
     * Schedules message 4 one second out, replacing any pending one, so a burst of calls leads to
     * a single GUID refresh.
     */
    public final void scheduleGuidCheck() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        workHandler.removeMessages(4);
        workHandler.sendEmptyMessageDelayed(4, 1000L);
    }

    /**
     * 单字节回包：按哈希找回在途请求并直接以成功结束
     */
    public final boolean handleSingleByteReply(byte[] data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 23);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 23, this, data);
        }
        // Only payloads of exactly one byte are handled here. Anything else returns false, so the
        // caller decodes it.
        if (!(data != null && data.length == 1)) {
            return false;
        }
        byte singleByte = data[0];
        // The stats manager maps the byte back to a request id. A negative id, or an id that is no
        // longer registered, completes nothing, yet the reply still counts as handled.
        int requestId = sharkImpl.statsManager.lookupRequestId(singleByte);
        if (requestId >= 0) {
            SharkEntry target;
            synchronized (entriesById) {
                target = entriesById.get(requestId);
            }
            if (target != null) {
                completeEntry(target, 0, null);
            }
        }
        return true;
    }

    /**
     * Schedules message 5 one second out, replacing any pending one, so a burst of calls leads to
     * a single VID refresh.
     */
    public final void scheduleVidCheck() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        workHandler.removeMessages(5);
        workHandler.sendEmptyMessageDelayed(5, 1000L);
    }

    /**
     * Starts a GUID fetch through message 3, dropping pending ones first so only one fetch task is
     * queued for each burst.
     */
    public final void requestGuidNow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        workHandler.removeMessages(3);
        workHandler.sendEmptyMessage(3);
    }

    /**
     * Starts a VID fetch through message 2, dropping pending ones first so only one fetch task is
     * queued for each burst.
     */
    public final void requestVidNow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14198, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        workHandler.removeMessages(2);
        workHandler.sendEmptyMessage(2);
    }

    /**
     * 以统一消息为入口，保证所有请求调度在同一线程完成
     */
    public final class WorkHandler extends NamedHandler {
        /**
         * Same hook-then-fallback submission as submitWithHooker, used for the background tasks
         * that this handler posts.
         */
        @com.tencent.aop.weaver.base.annotations.HookPoint("submit")
        @com.tencent.aop.weaver.base.annotations.HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
        @com.tencent.aop.weaver.base.annotations.HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
                "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
        public static Future submitFromHandler(ExecutorService service, Runnable runnable) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14197, (short) 3);
            if (redirector != null) {
                return (Future) redirector.redirect((short) 3, service, runnable);
            }
            Future future = ThreadHooker.submit(service, runnable);
            if (future != null) {
                return future;
            }
            return service.submit(runnable);
        }

        public WorkHandler(Looper looper) {
            super(looper, "SharkNetwork-WorkHandler");
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14197, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, SharkNetworkManager.this, looper);
            }
        }

        /**
         * Dispatches on the message code. 1 flushes the buffer once GUID and VID are present; 2
         * and 3 fetch VID and GUID on the executor; 4 and 5 refresh them; 6 to 8 broadcast
         * requests to the main channel. 10 backfills the saved GUID and refreshes both, 11
         * re-buffers an entry for retry, and 20 sends the primary or secondary entry. Other codes
         * are ignored.
         */
        @Override
        public final void onMessage(Message message) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14197, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, message);
                return;
            }
            int what = message.what;
            if (what != 10) {
                if (what != 11) {
                    if (what != 20) {
                        switch (what) {
                            case 1:
                                {
                                    // Pending flush messages are dropped, since this run drains
                                    // the whole buffer; anything enqueued later posts a new
                                    // message 1.
                                    workHandler.removeMessages(1);
                                    // Without a GUID nothing is sent. Stage 23 is reported for the
                                    // buffered entries and a GUID is requested. The buffer is kept
                                    // until handleGuidResult posts message 1 again. On the main
                                    // channel this callback does nothing, because message 3's own
                                    // result callback calls handleGuidResult.
                                    if (guidManager.isGuidRequired()) {
                                        SharkNetworkManager manager = SharkNetworkManager.this;
                                        manager.reportBufferedStage(23);
                                        manager.requestGuid(new GuidCallback() {
                                            {
                                                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14182, (short) 1);
                                                if (redirector1 != null) {
                                                    redirector1.redirect((short) 1, this, SharkNetworkManager.this);
                                                }
                                            }

                                            @Override
                                            public final void onResult(int retCode, String guid) {
                                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14182, (short) 2);
                                                if (redirector != null) {
                                                    redirector.redirect((short) 2, this, retCode, guid);
                                                    return;
                                                }
                                                SharkNetworkManager owner = SharkNetworkManager.this;
                                                if (!owner.sharkImpl.config.isMainChannel) {
                                                    handleGuidResult(owner, retCode);
                                                }
                                            }
                                        }, false);
                                        return;
                                    }
                                    // Same gate for the VID, applied only when vidManager requires
                                    // one and none is stored. Stage 25 is reported, and outside
                                    // the main channel the ticket result is fed back through
                                    // handleVidResult.
                                    if (vidManager.isVidRequired() && TextUtils.isEmpty(vidManager.vid)) {
                                        SharkNetworkManager manager = SharkNetworkManager.this;
                                        manager.reportBufferedStage(25);
                                        manager.requestTicket(new TicketCallback() {
                                            {
                                                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14183, (short) 1);
                                                if (redirector1 != null) {
                                                    redirector1.redirect((short) 1, this, SharkNetworkManager.this);
                                                }
                                            }

                                            @Override
                                            public final void onResult(int retCode) {
                                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14183, (short) 2);
                                                if (redirector != null) {
                                                    redirector.redirect((short) 2, this, retCode);
                                                    return;
                                                }
                                                SharkNetworkManager owner = SharkNetworkManager.this;
                                                if (!owner.sharkImpl.config.isMainChannel) {
                                                    handleVidResult(owner, retCode);
                                                }
                                            }
                                        }, false);
                                        return;
                                    }
                                    ArrayList list;
                                    // The buffer is copied and cleared under its lock, so entries
                                    // enqueued during sending wait for the next flush. Each copied
                                    // entry is then sent, in order, through submitSharkSend.
                                    synchronized (buffer) {
                                        if (buffer.size() <= 0) {
                                            return;
                                        }
                                        list = (ArrayList) buffer.clone();
                                        buffer.clear();
                                    }
                                    for (SharkEntry entry : (ArrayList<SharkEntry>) list) {
                                        if (entry != null) {
                                            boolean bypassCrypto = entry.bypassCrypto;
                                            submitSharkSend(SharkNetworkManager.this, entry);
                                        }
                                    }
                                    return;
                                }
                            case 2:
                                {
                                    submitFromHandler(executor, new NamedRunnable() {
                                        {
                                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14194, (short) 1);
                                            if (redirector1 != null) {
                                                redirector1.redirect((short) 1, this, WorkHandler.this);
                                            }
                                        }

                                        @Override
                                        public final void doRun() {
                                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14194, (short) 2);
                                            if (redirector != null) {
                                                redirector.redirect((short) 2, this);
                                                return;
                                            }
                                            // Skips the fetch while one is in flight, unless
                                            // TimeUtil.hasElapsed reports that the window of 3
                                            // since lastVidTime is over.
                                            if (vidBusy && !TimeUtil.hasElapsed(System.currentTimeMillis(), lastVidTime, 3)) {
                                                return;
                                            }
                                            SharkNetworkManager manager = SharkNetworkManager.this;
                                            manager.vidBusy = true;
                                            manager.lastVidTime = System.currentTimeMillis();
                                            final VidManager vidManager = SharkNetworkManager.this.vidManager;
                                            final NamedRunnable task = this;
                                            VidManager.VidResultCallback callback = vidManager.new VidResultCallback() {
                                                {
                                                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14193, (short) 1);
                                                    if (redirector1 != null) {
                                                        redirector1.redirect((short) 1, this, task, vidManager);
                                                    }
                                                }

                                                @Override
                                                public final void onResult(int retCode, String vid) {
                                                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14193, (short) 2);
                                                    if (redirector != null) {
                                                        redirector.redirect((short) 2, this, retCode, vid);
                                                        return;
                                                    }
                                                    SharkNetworkManager owner = SharkNetworkManager.this;
                                                    // Clearing the busy flag before handleVidResult lets
                                                    // a failure-triggered flush start a new fetch right
                                                    // away.
                                                    owner.vidBusy = false;
                                                    handleVidResult(owner, retCode);
                                                }
                                            };
                                            // A stored VID is passed to the callback's dispatch
                                            // with code 0 instead of sending a request.
                                            if (!TextUtils.isEmpty(vidManager.vid)) {
                                                callback.dispatch(0, vidManager.vid);
                                                return;
                                            }
                                            // Otherwise a VID request is built from the client
                                            // identity and sent, and the callback receives its
                                            // result.
                                            vidManager.sendRequest(vidManager.buildRequest(vidManager.manager.clientInfo.getIdentity(), 0), callback);
                                        }
                                    });
                                    return;
                                }
                            case 3:
                                {
                                    submitFromHandler(executor, new NamedRunnable() {
                                        {
                                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14192, (short) 1);
                                            if (redirector1 != null) {
                                                redirector1.redirect((short) 1, this, WorkHandler.this);
                                            }
                                        }

                                        @Override
                                        public final void doRun() {
                                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14192, (short) 2);
                                            if (redirector != null) {
                                                redirector.redirect((short) 2, this);
                                                return;
                                            }
                                            // Skips the fetch while one is in flight, unless
                                            // TimeUtil.hasElapsed reports that the window of 3
                                            // since lastGuidTime is over.
                                            if (guidBusy && !TimeUtil.hasElapsed(System.currentTimeMillis(), lastGuidTime, 3)) {
                                                return;
                                            }
                                            SharkNetworkManager manager = SharkNetworkManager.this;
                                            manager.guidBusy = true;
                                            manager.lastGuidTime = System.currentTimeMillis();
                                            GuidManager guidManager = SharkNetworkManager.this.guidManager;
                                            final NamedRunnable task = this;
                                            GuidManager.GuidResultCallback callback = new GuidManager.GuidResultCallback() {
                                                {
                                                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14191, (short) 1);
                                                    if (redirector1 != null) {
                                                        redirector1.redirect((short) 1, this, task);
                                                    }
                                                }

                                                @Override
                                                public final void onResult(int seqNo, int errCode, String guid) {
                                                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14191, (short) 2);
                                                    if (redirector != null) {
                                                        redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(seqNo), Integer.valueOf(errCode), guid});
                                                        return;
                                                    }
                                                    // The raw error is mapped by ErrorCodes.toResultCode
                                                    // and the busy flag is cleared. The result is
                                                    // broadcast as action.guid.got for this package with
                                                    // the process tag, result and GUID, and a failed
                                                    // broadcast is ignored. handleGuidResult then
                                                    // flushes or fails the queue, and the result is
                                                    // reported to stats for seqNo.
                                                    int rc = ErrorCodes.toResultCode(errCode);
                                                    SharkNetworkManager owner = SharkNetworkManager.this;
                                                    owner.guidBusy = false;
                                                    Context appContext = owner.context;
                                                    String processTag = owner.sharkImpl.config.processTag;
                                                    try {
                                                        String action = String.format("action.guid.got:%s", appContext.getPackageName());
                                                        Intent intent = new Intent(action);
                                                        intent.putExtra("k.s.p", processTag);
                                                        intent.putExtra("k.rc", rc);
                                                        intent.putExtra("k.g", guid);
                                                        appContext.sendBroadcast(intent, AppContext.getPermission());
                                                    } catch (Throwable th) {}
                                                    handleGuidResult(owner, rc);
                                                    owner.sharkImpl.statsManager.reportResult(1, seqNo, rc);
                                                    owner.sharkImpl.statsManager.reportFinished(seqNo, true);
                                                }
                                            };
                                            // When guidManager reports that no request is needed,
                                            // the stored GUID is passed on as success with seqNo
                                            // 0.
                                            if (!guidManager.shouldRequest()) {
                                                callback.onResult(0, 0, guidManager.guid);
                                                return;
                                            }
                                            GuidRequest request = GuidManager.buildRequest(guidManager.manager.clientInfo);
                                            RequestItem item = new RequestItem();
                                            // seqNo comes from the primary id source, while entry
                                            // request ids come from the secondary one in
                                            // SharkEntry's constructor.
                                            int seqNo = SharedInstances.getPrimary().nextId();
                                            item.seqNo = seqNo;
                                            item.cmdId = 1;
                                            // A request that cannot be encoded fails at once with
                                            // a fixed code instead of being sent as an empty item.
                                            if ((item.data = JceCodec.encode(request)) == null) {
                                                callback.onResult(seqNo, -20001500, null);
                                                return;
                                            }
                                            ArrayList<RequestItem> items = new ArrayList<>();
                                            items.add(item);
                                            guidManager.manager.sharkImpl.statsManager.reportRequest(item.seqNo, 1, -1L, null);
                                            SharkNetworkManager owner = guidManager.manager;
                                            // The GUID request becomes primaryEntry, marked
                                            // immediate so that a retryable failure is not retried
                                            // and packEntry always attaches a full header. Message
                                            // 20 with arg1 2 then sends it.
                                            GuidCompletionCallback completion = new GuidCompletionCallback(guidManager, callback, seqNo, request);
                                            (owner.primaryEntry = new SharkEntry(0, true, false, false, 0L, items, completion, 0L)).immediate = true;
                                            owner.workHandler.obtainMessage(20, 2, 0).sendToTarget();
                                        }
                                    });
                                    return;
                                }
                            case 4:
                                {
                                    // Runs guidManager.refresh with true on the executor;
                                    // scheduleGuidCheck and message 10 lead here or to the same
                                    // call.
                                    submitFromHandler(executor, new NamedRunnable() {
                                        {
                                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14195, (short) 1);
                                            if (redirector1 != null) {
                                                redirector1.redirect((short) 1, this, WorkHandler.this);
                                            }
                                        }

                                        @Override
                                        public final void doRun() {
                                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14195, (short) 2);
                                            if (redirector != null) {
                                                redirector.redirect((short) 2, this);
                                                return;
                                            }
                                            guidManager.refresh(true, null);
                                        }
                                    });
                                    return;
                                }
                            case 5:
                                {
                                    // Runs vidManager.refresh on the executor, off the looper;
                                    // scheduleVidCheck posts this message.
                                    submitFromHandler(executor, new NamedRunnable() {
                                        {
                                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14196, (short) 1);
                                            if (redirector1 != null) {
                                                redirector1.redirect((short) 1, this, WorkHandler.this);
                                            }
                                        }

                                        @Override
                                        public final void doRun() {
                                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14196, (short) 2);
                                            if (redirector != null) {
                                                redirector.redirect((short) 2, this);
                                                return;
                                            }
                                            vidManager.refresh(false, 0);
                                        }
                                    });
                                    return;
                                }
                            case 6:
                                {
                                    // Asks the main channel to register a GUID. The broadcast is
                                    // limited to this package by setPackage and to holders of
                                    // AppContext.getPermission(), carries the process tag, and a
                                    // failure to send is ignored.
                                    Context appContext = SharkNetworkManager.this.context;
                                    String processTag = sharkImpl.config.processTag;
                                    try {
                                        String action = String.format("action.reg.guid:%s", appContext.getPackageName());
                                        Intent intent = new Intent(action);
                                        intent.setPackage(appContext.getPackageName());
                                        intent.putExtra("k.s.p", processTag);
                                        appContext.sendBroadcast(intent, AppContext.getPermission());
                                    } catch (Throwable th) {}
                                    return;
                                }
                            case 7:
                                {
                                    // Asks the main channel to register a ticket, with the same
                                    // package and permission limits and the process tag; a failure
                                    // to send is ignored.
                                    Context appContext = SharkNetworkManager.this.context;
                                    String processTag = sharkImpl.config.processTag;
                                    try {
                                        Logger2.log("VidManagerV2", "[shark_vid][shark_ipc]requestMainChannelRegisterTicket()");
                                        String action = String.format("action.reg.tk:%s", appContext.getPackageName());
                                        Intent intent = new Intent(action);
                                        intent.setPackage(appContext.getPackageName());
                                        intent.putExtra("k.s.p", processTag);
                                        appContext.sendBroadcast(intent, AppContext.getPermission());
                                    } catch (Throwable th) {}
                                    return;
                                }
                            case 8:
                                {
                                    // Asks the main channel for its VID with action.get.vid, with
                                    // the same package and permission limits; a failure to send is
                                    // ignored.
                                    Context appContext = SharkNetworkManager.this.context;
                                    String processTag = sharkImpl.config.processTag;
                                    try {
                                        Logger2.log("VidManagerV2", "[shark_vid][shark_ipc]requestMainChannelRegisterTicket()");
                                        String action = String.format("action.get.vid:%s", appContext.getPackageName());
                                        Intent intent = new Intent(action);
                                        intent.setPackage(appContext.getPackageName());
                                        intent.putExtra("k.s.p", processTag);
                                        appContext.sendBroadcast(intent, AppContext.getPermission());
                                    } catch (Throwable th) {}
                                    return;
                                }
                            default:
                                break;
                        }
                    } else {
                        // All pending send triggers are dropped, then arg1 picks the entry: 2
                        // sends primaryEntry and 3 sends secondaryEntry. If the chosen field is
                        // null, nothing is sent.
                        workHandler.removeMessages(20);
                        SharkEntry primary = primaryEntry;
                        if (primary != null && message.arg1 == 2) {
                            submitSharkSend(SharkNetworkManager.this, primary);
                            return;
                        }
                        SharkEntry secondary = secondaryEntry;
                        if (secondary != null && message.arg1 == 3) {
                            submitSharkSend(SharkNetworkManager.this, secondary);
                            return;
                        }
                    }
                } else {
                    // 重试：从在途表移回发送队列
                    SharkEntry entry = (SharkEntry) message.obj;
                    // Taking the entry out of entriesById before buffering means a late reply to
                    // the first attempt finds no registered entry until the resend registers it
                    // again. Message 1 then packs it again with the current key state.
                    if (entry != null) {
                        synchronized (entriesById) {
                            entriesById.remove(Integer.valueOf(entry.requestId));
                        }
                        synchronized (buffer) {
                            buffer.add(entry);
                        }
                        workHandler.sendEmptyMessage(1);
                    }
                }
                return;
            }
            // 本地保存的 GUID 缺失时回填，然后刷新 GUID/VID
            String guid = clientInfo.getGuid();
            String savedGuid = clientInfo.storage.getSavedGuid();
            // The condition comes down to this: a GUID is present and none is saved. Only then is
            // the GUID written back to storage.
            if ((TextUtils.isEmpty(guid) || TextUtils.isEmpty(savedGuid) || guid.equals(savedGuid)) && !TextUtils.isEmpty(guid)
                    && TextUtils.isEmpty(savedGuid)) {
                clientInfo.saveGuid(guid);
            }
            String vid = clientInfo.getVid();
            if ((TextUtils.isEmpty(vid) || TextUtils.isEmpty(null) || vid.equals(null)) && !TextUtils.isEmpty(vid)) {
                TextUtils.isEmpty(null);
            }
            // Both IDs are refreshed afterwards, whatever the storage check found.
            guidManager.refresh(true, null);
            vidManager.refresh(false, 0);
        }
    }

    /**
     * 响应解码结果
     */
    public static final class DecodeResult {
        /**
         * Output of decodeResponse. entry and entryId identify the request once the head is
         * readable, body is set only when resultCode is 0, and retryable is true only for head
         * result 2.
         */
        public SharkEntry entry;
        public ResponseBody2 body;
        public int resultCode;
        public int entryId;
        public boolean retryable;

        public DecodeResult() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14189, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            // resultCode and entryId start at -1 until decoding fills them in.
            resultCode = -1;
            entryId = -1;
            retryable = false;
        }

        /**
         * The byte argument only reaches the redirector; the fields come from the no-argument
         * constructor.
         */
        public DecodeResult(byte marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14189, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, Byte.valueOf(marker)});
            }
        }
    }

    /**
     * One request as it moves through buffer, entriesById and completion. Its flags steer
     * packEntry's header and single-byte rules and whether tcpCallback may retry it.
     */
    public static final class SharkEntry {
        /**
         * Key state copied by packEntry each time the entry is packed. It is used to decrypt the
         * reply and to pick which cached key to invalidate after a retryable failure.
         */
        public SecretState sessionKey;
        public int type;
        public boolean reliable;
        public boolean immediate;
        public boolean secondary;
        public boolean localOnly;
        public boolean bypassCrypto;
        public boolean completed;
        public long createdAt;
        public boolean cancelled;
        /**
         * The whole payload sent instead of an encrypted packet when bypassCrypto is set.
         */
        public byte singleByte;
        /**
         * Timeout used by submitSharkSend; zero or negative selects 600000 ms.
         */
        public long timeoutMs;
        public boolean loginRequired;
        /**
         * Zero until the first retryable failure posts a retry; any later retryable failure
         * completes the entry.
         */
        public int retryCount;
        public long sendTime;
        public ArrayList<RequestItem> items;
        public CompletionCallback callback;
        /**
         * Taken from SharedInstances.getSecondary().nextId() at construction. It keys entriesById
         * and is matched against the request id in reply heads.
         */
        public int requestId;

        /**
         * Defaults are set first and then overwritten by the arguments. immediate, secondary,
         * cancelled, loginRequired and retryCount keep their defaults, and callers set them
         * afterwards where needed.
         */
        public SharkEntry(int type, boolean reliable, boolean bypassCrypto, boolean localOnly, long sendTime, ArrayList<RequestItem> items, CompletionCallback callback, long timeoutMs) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14190, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, Integer.valueOf(type), Boolean.valueOf(reliable), Boolean.valueOf(bypassCrypto),
                        Boolean.valueOf(localOnly), Long.valueOf(sendTime), items, callback, Long.valueOf(timeoutMs));
                return;
            }
            this.type = 0;
            this.reliable = false;
            immediate = false;
            secondary = false;
            this.localOnly = false;
            this.bypassCrypto = false;
            completed = false;
            createdAt = System.currentTimeMillis();
            cancelled = false;
            this.singleByte = 0;
            this.timeoutMs = -1L;
            loginRequired = false;
            retryCount = 0;
            this.type = type;
            this.reliable = reliable;
            this.bypassCrypto = bypassCrypto;
            this.localOnly = localOnly;
            this.sendTime = sendTime;
            this.items = items;
            this.callback = callback;
            requestId = SharedInstances.getSecondary().nextId();
            this.timeoutMs = timeoutMs;
        }

        /**
         * True once 600000 ms have passed since construction; because the difference is taken as
         * an absolute value, a clock moved back that far also counts. Example: created at 1000,
         * and at 601000 the difference is 600000, so the entry is expired.
         */
        public final boolean isExpired() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14190, (short) 2);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 2, this);
            }
            return Math.abs(System.currentTimeMillis() - createdAt) >= 600000L;
        }

        /**
         * True for single-byte bypass entries and for entries created local-only.
         */
        public final boolean isLocalOnly() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14190, (short) 3);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 3, this);
            }
            return bypassCrypto || localOnly;
        }
    }

    /**
     * requestGuid and requestTicket hand their callbacks here whenever no cached value answers
     * them at once.
     */
    public interface SharkListener {
        void onGuidResult(GuidCallback guidCallback);

        void onVidResult(VidCallback vidCallback);

        void onTicketResult(TicketCallback ticketCallback);
    }

    /**
     * Receives reply items that are not returned to the request's callback. tcpCallback chooses
     * queueAsync or queueSync by CryptoUtil.hasPayload.
     */
    public interface PacketQueue {
        long queueAsync(ChannelItem2 item);

        long queueSync(ChannelItem2 item);
    }

    /**
     * completeEntry calls it with errCode 0 and the returned items on success, or with an error
     * code and null items otherwise.
     */
    public interface CompletionCallback {
        void onComplete(int errCode, ArrayList<ChannelItem2> items);
    }
}
