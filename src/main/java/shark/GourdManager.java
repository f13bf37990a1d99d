package shark;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import welnovik.common.gourd.GourdEnv;
import pelmelix.common.gourd.utils.Singleton;
import pelmelix.common.gourd.vine.IActionReportService;
import pelmelix.common.gourd.vine.IAdapterCenter;
import pelmelix.common.gourd.vine.ICableBox;
import pelmelix.common.gourd.vine.IConchManager;
import pelmelix.common.gourd.vine.ICryptor;
import pelmelix.common.gourd.vine.IExchange;
import pelmelix.common.gourd.vine.IJsHandlerProxy;
import pelmelix.common.gourd.vine.IMessageCenter;
import pelmelix.common.gourd.vine.IPreferenceService;
import pelmelix.common.gourd.vine.ISharkQueue;
import pelmelix.common.gourd.vine.IThreadPool;
import pelmelix.common.gourd.vine.ITuringSdkProxy;

/**
 * gourd的总管理类，responsible for：
 * 1.配置的拉去、处理
 * 2.各个模块的启动、组装
 * 3.service init
 */
@SuppressLint("NewApi")
public class GourdManager implements Handler.Callback, GourdLifecycle {
    public static GourdManager instance = null;
    public HandlerThread handlerThread = null;
    public Handler handler = null;

    public GourdDao gourdDao = null;
    public ConcurrentHashMap<String, Boolean> gourdStatus = new ConcurrentHashMap<>();
    public volatile boolean loaded = false;

    public List<GourdItem> pendingItems = new ArrayList<>();
    // 并发安全：注册/初始化仅执行一次
    public AtomicBoolean registered = new AtomicBoolean(false);
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public AtomicBoolean servicesRegistered = new AtomicBoolean(false);
    public AtomicBoolean running = new AtomicBoolean(false);

    private static final int MSG_SYNC_GOURDS       = 1;
    private static final int MSG_RESCHEDULE        = 2;
    private static final int MSG_PROCESS_PENDING    = 259;

    private static final int MSG_PROCESS_HIGH_PRIORITY   = 257; // p >= 20
    private static final int MSG_PROCESS_LOW1_PRIORITY   = 263; // -20 < p < 20
    private static final int MSG_TYPE_PENDING            = 258;
    private static final int MSG_TYPE_SCHEDULER          = 260;
    private static final int MSG_TYPE_EXPIRED            = 265;
    private static final int MSG_TYPE_RELEASE            = 262;
    private static final int MSG_TYPE_LOW2_PRIORITY      = 264; // p <= -20
    public Handler messageHandler = null;

    public GourdManager() {
        try {
            this.gourdDao = GourdDao.create();
            LooperProvider looper = ServiceLocator.get(LooperProvider.class);
            // Only sync and reschedule run on this looper. Work messages go to the worker handler
            // created in ensureHandlerThread.
            this.messageHandler = new Handler(looper.getLooper()) {
                @Override
                public final void handleMessage(Message message) {
                    switch (message.what) {
                        case GourdManager.MSG_SYNC_GOURDS:
                            GourdManager.syncGourds(GourdManager.this);
                            break;
                        case GourdManager.MSG_RESCHEDULE:
                            GourdManager.this.rescheduleTasks();
                            break;
                    }
                }
            };

            String channel = ApplyUrlProvider.getChannel("channel");
            ServiceLocator.get(EventReporter.class).report(410012, channel);
        } catch (Throwable ignored) {
        }
    }

    public static synchronized GourdManager getInstance() {
        if (instance == null) {
            synchronized (GourdManager.class) {
                if (instance == null) {
                    instance = new GourdManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onProcessStart() {
        boolean baseProcess = ApplyUrlProvider.isBaseProcess();
        GourdEnv.getInstance().setBaseProcess(baseProcess);

        if (baseProcess) {
            // Only the base process subscribes to config pushes 542 and 6221, and only once per
            // instance. Other processes just register the shared services.
            if (!registered.get()) {
                initServicesOnce();
                ConfigCallback cb = new ConfigCallback() {
                    @Override
                    public void onConfigReceived(int cmdId, long uin, long seqNo, ExecutorProvider data) {
                        handleConfigResult(GourdManager.this, cmdId, uin, seqNo, data);
                    }

                    @Override
                    public void onConfigUpdated(int cmdId, long uin, long seqNo, ExecutorProvider data) {
                        handleConfigResult(GourdManager.this, cmdId, uin, seqNo, data);
                    }
                };
                List<Integer> cmds = new ArrayList<>();
                cmds.add(542);
                cmds.add(6221);
                ServiceLocator.get(OuterSharkBinder.class).register(cmds, cb);
                registered.set(true);
            }
        } else {
            initServicesOnce();
        }

        // Remove-then-send keeps at most one sync queued, however often this is called.
        this.messageHandler.removeMessages(MSG_SYNC_GOURDS);
        this.messageHandler.sendEmptyMessage(MSG_SYNC_GOURDS);
    }

    private boolean parseConfigItem(long seqNo, long expiryTs, ArrayList<String> fields) {
        GourdItem item = null;
        try {
            item = new GourdItem();

            // expiryTs is in seconds, e.g. 100 becomes 100000 ms before comparing with the clock.
            // A missing meta arrives as -1, which is always in the past, so such items are
            // rejected here. The 1020 report then carries an item with no fields set.
            if (expiryTs * 1000L < System.currentTimeMillis()) {
                ReportHelper.report(399304, 1020, item);
                return false;
            }

            Calendar.getInstance().setTimeInMillis(expiryTs * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Fields 0 to 7 are required. A shorter list throws IndexOutOfBoundsException, which
            // the outer catch turns into report code 1003 and a false result.
            item.l = ParseUtils.toInt(fields.get(0));
            item.a = ParseUtils.toInt(fields.get(1));
            item.b = ParseUtils.toInt(fields.get(2));
            item.c = ParseUtils.toInt(fields.get(3));
            item.d = ParseUtils.toInt(fields.get(4));
            item.h = ParseUtils.toInt(fields.get(5));
            item.i = fields.get(6);
            item.j = fields.get(7);
            item.n = seqNo;

            if (fields.size() > 8) {
                item.e = fields.get(8);
            }
            // A bad field 9 is only logged; the item is still accepted with its default f.
            if (fields.size() > 9) {
                try {
                    item.f = Integer.parseInt(fields.get(9));
                } catch (Throwable e) {
                    ErrorLogger.log("gourd", e);
                }
            }

            item.g = expiryTs * 1000L;
            // m starts at 1. The pending pass sets 2 while running, failures reset it to 1, and
            // the expiry pass sets 5.
            item.m = 1;

            // Only op 1 and op 2 are handled by processPendingItems. Anything else is refused
            // after all fields are parsed, so the 1000 report carries the full item.
            if (item.l != 1 && item.l != 2) {
                ErrorLogger.log("gourd", "config item op error:[" + item.l + "]");
                ReportHelper.report(399304, 1000, item);
                return false;
            }

            ReportHelper.report(399304, item);
            addPendingItem(item);
            return true;
        } catch (Throwable e) {
            try { ReportHelper.report(399304, 1003, item); } catch (Throwable ignored) {}
            return false;
        }
    }

    public static void handleConfigResult(GourdManager mgr, int cmdId, long uin, long seqNo, ExecutorProvider data) {
        try {
            CmdResponse parsed = JsonParser.parse(data.buffer, new CmdResponse());

            // Reply 1 acknowledges the push and 2 rejects it. An exception while parsing skips the
            // reply entirely.
            switch (cmdId) {
                case 542:
                    if (!ConfigHandler.validate(parsed, 1)) {
                        ConfigHandler.reply(uin, seqNo, data, 2);
                        return;
                    }
                    boolean ok = mgr.parseConfigItem(uin, data.meta != null ? data.meta.expiryTs : -1L, parsed.values);
                    if (ok) {
                        ConfigHandler.reply(uin, seqNo, data, 1);
                    } else {
                        ConfigHandler.reply(uin, seqNo, data, 2);
                    }
                    break;
                case 6221:
                    if (!ConfigHandler.validate(parsed, 1)) {
                        ConfigHandler.reply(uin, seqNo, data, 2);
                        return;
                    }
                    String channel = parsed.values.get(0);
                    // An empty channel is not stored, but the push is still acknowledged with 1.
                    if (!TextUtils.isEmpty(channel)) {
                        ServiceLocator.get(PreferenceProvider.class).prefs().putString(ConfigKeyProvider.CHANNEL_KEY, channel);
                    }
                    ConfigHandler.reply(uin, seqNo, data, 1);
                    break;
            }
        } catch (Throwable e) {
            ErrorLogger.report();
        }
    }

    public final synchronized void rescheduleTasks() {
        try {
            ensureHandlerThread();
            handler.removeMessages(MSG_TYPE_SCHEDULER);
            handler.sendEmptyMessage(MSG_TYPE_SCHEDULER);
            handler.removeMessages(MSG_TYPE_PENDING);
            handler.sendEmptyMessage(MSG_TYPE_PENDING);
            // Dropping the queued LOW1 and LOW2 and resending HIGH restarts the priority chain
            // from its start instead of continuing an earlier one.
            handler.removeMessages(MSG_PROCESS_LOW1_PRIORITY);
            handler.removeMessages(MSG_TYPE_LOW2_PRIORITY);
            handler.removeMessages(MSG_PROCESS_HIGH_PRIORITY);
            handler.sendEmptyMessage(MSG_PROCESS_HIGH_PRIORITY);
            handler.removeMessages(MSG_TYPE_RELEASE);
            // RELEASE goes last so the release check sees the work messages queued above.
            handler.sendEmptyMessage(MSG_TYPE_RELEASE);
        } catch (Throwable ignore) {

        }
    }

    public final synchronized void triggerScan() {
        try {
            if (this.loaded) {
                if (this.messageHandler != null) {
                    this.messageHandler.removeMessages(MSG_SYNC_GOURDS);
                    this.messageHandler.sendEmptyMessage(MSG_SYNC_GOURDS);
                }
                GourdTaskRunner.cancelScheduled();
                return;
            }

            if (this.gourdDao == null) {
                this.gourdDao = GourdDao.create();
            }
            List<GourdItem> items = GourdDao.queryPending();
            // null, not an empty list, means nothing is pending. The same check decides
            // rescheduling after the pending pass.
            if (items == null) {
                GourdTaskRunner.cancelScheduled();
                return;
            }

            ensureHandlerThread();
            handler.removeMessages(MSG_TYPE_PENDING);
            handler.sendEmptyMessage(MSG_TYPE_PENDING);
            handler.removeMessages(MSG_TYPE_RELEASE);
            handler.sendEmptyMessage(MSG_TYPE_RELEASE);
        } catch (Throwable ignore) {

        }
    }

    private void addPendingItem(GourdItem item) {
        try {
            ensureHandlerThread();
            synchronized (this.pendingItems) {
                this.pendingItems.add(item);
            }
            // Debounce: every new item pushes processing back to 2 s after the latest arrival, so
            // a burst of config pushes is sorted and applied in one pass.
            handler.removeMessages(MSG_PROCESS_PENDING);
            handler.sendEmptyMessageDelayed(MSG_PROCESS_PENDING, 2000L);
        } catch (Throwable ignore) {
        }
    }

    public static void syncGourds(GourdManager mgr) {
        List<GourdItem> items = GourdDao.query(null);
        // loaded stays false until a failed fetch under policy 0 sets it. While false, triggerScan
        // reads the DAO instead of re-syncing.
        mgr.loaded = false;
        if (items != null && items.size() != 0) {
            Map<String, Map<String, String>> params = new HashMap<>();
            for (GourdItem item : items) {
                Map<String, String> params2 = new HashMap<>();
                params2.put("gourd_id", String.valueOf(item.a));
                params2.put("gourd_host", String.valueOf(item.c));
                params2.put("gourd_version", String.valueOf(item.b));
                // Keys are "gourd_" plus the id, so two rows with the same id leave only the last
                // one's parameters.
                params.put("gourd_" + item.a, params2);
            }

            GourdStatusFetcher.fetch(params, new GourdStatusFetcher.Callback() {
                @Override
                public void onFetched(Map<String, Boolean> result, boolean ok) {
                    try {
                        // On fetch failure the stored policy decides. 0 marks loaded and only
                        // schedules the next run. 1 leaves everything untouched, including the old
                        // status map. Any other value falls through and clears the status as a
                        // successful fetch would.
                        if (!ok) {
                            int policy = ServiceLocator.get(PreferenceProvider.class).prefs().getInt(ConfigKeyProvider.POLICY_KEY, 0);
                            if (policy == 0) {
                                markLoaded(mgr);
                                GourdTaskRunner.scheduleNext();
                                return;
                            } else if (policy == 1) {
                                return;
                            }
                        }
                        // The status map is replaced as a whole, never merged. A null result
                        // leaves it empty.
                        getGourdStatus(mgr).clear();
                        if (result != null) {
                            getGourdStatus(mgr).putAll(result);
                        }
                        getMessageHandler(mgr).removeMessages(MSG_RESCHEDULE);
                        getMessageHandler(mgr).sendEmptyMessage(MSG_RESCHEDULE);
                    } catch (Throwable ignored) {
                    }
                }
            });
        } else {
            // With no stored items the fetch is skipped, and the status map keeps its previous
            // content.
            mgr.messageHandler.removeMessages(MSG_RESCHEDULE);
            mgr.messageHandler.sendEmptyMessage(MSG_RESCHEDULE);
        }
    }

    public static boolean markLoaded(GourdManager mgr) {
        mgr.loaded = true;
        return true;
    }

    public static ConcurrentHashMap getGourdStatus(GourdManager mgr) {
        return mgr.gourdStatus;
    }

    public static Handler getMessageHandler(GourdManager mgr) {
        return mgr.messageHandler;
    }

    private void processPendingItems() {
        synchronized (this.pendingItems) {

            if ( pendingItems == null || pendingItems.size() == 0 ) {
                return;
            }

            // higher f first
            Collections.sort(pendingItems, new Comparator() {
                public int compare(Object o1, Object o2) {
                    GourdItem data1 = (GourdItem) o1;
                    GourdItem data2 = (GourdItem) o2;
                    if (data1.f > data2.f) {
                        return -1;
                    }
                    return data1.f < data2.f ? 1 : 0;
                }
            });

            for (GourdItem item : this.pendingItems) {
                if (item == null) {
                    continue;
                }
                if (this.gourdDao == null) {
                    this.gourdDao = GourdDao.create();
                }
                GourdItem exist = GourdDao.queryById(item.a);
                if (exist != null) {
                    // Version -999 skips the version comparison below, so such an item is applied
                    // even when the stored version is higher. Here item.b == exist.b holds only
                    // when the stored version is also -999.
                    if (item.b == -999) {
                        if (item.l == 1) {
                            if (exist.m == 3) {
                                if (item.b == exist.b) {
                                    GourdTaskRunner.run(exist, gourdStatus);
                                } else {
                                    GourdTaskRunner.run(exist);
                                    GourdDao.insert(item);
                                }
                            } else {
                                GourdDao.update(item);
                            }
                        } else if (item.l == 2) {
                            GourdTaskRunner.run(exist);
                        }
                        continue;
                    }
                    // Older versions are dropped without the 410022 report.
                    if (item.b < exist.b) {
                        continue;
                    }
                    // Op 2 only reruns the stored entry; the pushed item is not saved.
                    if (item.l != 1) {
                        if (item.l == 2) {
                            GourdTaskRunner.run(exist);
                        }
                        continue;
                    }
                    // When the stored entry is in state 3, an identical version reruns it with the
                    // current status map. A different version reruns the old entry and inserts the
                    // pushed item. In any other state, only a strictly newer version replaces it.
                    if (exist.m == 3) {
                        if (item.b == exist.b) {
                            GourdTaskRunner.run(exist, gourdStatus);
                        } else {
                            GourdTaskRunner.run(exist);
                            GourdDao.insert(item);
                        }
                    } else if (item.b > exist.b) {
                        GourdDao.update(item);
                    }
                } else {
                    if (item.l == 1) {
                        // New installs need host support for c. Unsupported ones are reported as
                        // 1024 and skipped.
                        if (!GourdEnv.isSupport(item.c)) {
                            ReportHelper.report(410022, 1024, item);
                            continue;
                        } else {
                            GourdDao.insert(item);
                        }
                    } else if (item.l == 2) {
                        GourdTaskRunner.run(item);
                    }
                }

                ReportHelper.report(410022, item);
            }
            // The list is cleared while still holding the lock, so items added during this pass
            // wait and land in the next one.
            this.pendingItems.clear();
        }

        GourdDispatcher.getInstance().flush();

        // Unlike rescheduleTasks, this does not restart the priority chain. It only reruns the
        // stale, pending and release steps.
        handler.removeMessages(MSG_TYPE_SCHEDULER);
        handler.sendEmptyMessage(MSG_TYPE_SCHEDULER);
        handler.removeMessages(MSG_TYPE_PENDING);
        handler.sendEmptyMessage(MSG_TYPE_PENDING);
        handler.removeMessages(MSG_TYPE_RELEASE);
        handler.sendEmptyMessage(MSG_TYPE_RELEASE);
    }

    private synchronized void ensureHandlerThread() {
        try {
            if (this.gourdDao == null) {
                this.gourdDao = GourdDao.create();
            }
            if (this.handlerThread == null) {
                this.handlerThread = new HandlerThread("kcsdk_gourd");
                // A plain start is the fallback only when neither hook started the thread.
                // getLooper below waits until the started thread has its looper.
                if (!ThreadHooker.startHandlerThread(this.handlerThread) && !ThreadHooker.startThread(this.handlerThread)) {
                    this.handlerThread.start();
                }
                // this is the callback, so handleMessage runs on the kcsdk_gourd thread, one
                // message at a time.
                this.handler = new Handler(this.handlerThread.getLooper(), this);
            }
        } catch (Throwable ignore) {

        }
    }

    private synchronized void releaseHandlerThread() {
        try {
            if (this.handlerThread != null) {
                // 若还有待处理/固定周期任务，延迟检查；否则则此时退出线程，避免资源常驻
                if (handler.hasMessages(MSG_PROCESS_HIGH_PRIORITY)
                        || handler.hasMessages(MSG_PROCESS_LOW1_PRIORITY)
                        || handler.hasMessages(MSG_TYPE_LOW2_PRIORITY)
                        || handler.hasMessages(MSG_TYPE_PENDING)
                        || handler.hasMessages(MSG_PROCESS_PENDING)
                        || handler.hasMessages(MSG_TYPE_EXPIRED)
                        || handler.hasMessages(MSG_TYPE_SCHEDULER)) {
                    // This is reached only while a work message is still queued. The release
                    // re-arms itself every 3 s until the queue drains, so the thread ends about 3
                    // s after the last work message. MSG_TYPE_RELEASE itself is not checked, and
                    // the message being handled is already off the queue.
                    handler.removeMessages(MSG_TYPE_RELEASE);
                    handler.sendEmptyMessageDelayed(MSG_TYPE_RELEASE, 3000L);
                    return;
                }

                // The handler is dropped too. The next ensureHandlerThread call builds a fresh
                // thread, handler and DAO.
                this.handlerThread.quit();
                this.handlerThread = null;
                this.handler = null;
            }
            if (this.gourdDao != null) {
                GourdDao.close();
                this.gourdDao = null;
            }
        } catch (Throwable ignore) {
        }
    }

    private void initServicesOnce() {
        // registerServices is synchronized and checks its own flag, so registration happens at
        // most once even if two callers pass this check.
        if (initialized.get()) return;
        registerServices();
        initialized.set(true);
    }

    private synchronized void registerServices() {
        if (servicesRegistered.get()) return;

        GourdEnv.getInstance().setHostContext(ApplyUrlProvider.getContext());

        GourdEnv.getInstance().registerService(IThreadPool.class, new Singleton() {
            @Override
            public final Object a() {
                return ThreadPoolImpl.create();
            }
        });

        GourdEnv.getInstance().registerService(ITuringSdkProxy.class, new Singleton() {
            @Override
            public final Object a() {
                return new TuringSdkBridge();
            }
        });
        GourdEnv.getInstance().registerService(IPreferenceService.class, new Singleton() {
            @Override
            public final Object a() {
                return PreferenceStore.getInstance();
            }
        });

        GourdEnv.getInstance().registerService(ICryptor.class, new Singleton() {
            @Override
            public final Object a() {
                return new CryptorImpl();
            }
        });
        GourdEnv.getInstance().registerService(ICableBox.class, new Singleton() {
            @Override
            public final Object a() {
                return new CableRegistry();
            }
        });
        GourdEnv.getInstance().registerService(ISharkQueue.class, new Singleton() {
            @Override
            public final Object a() {
                return new SharkQueueImpl();
            }
        });
        GourdEnv.getInstance().registerService(IConchManager.class, new Singleton() {
            @Override
            public final Object a() {
                return new ConchManagerImpl();
            }
        });
        GourdEnv.getInstance().registerService(IAdapterCenter.class, new Singleton() {
            @Override
            public final Object a() {
                return AdapterHub.getInstance();
            }
        });

        GourdEnv.getInstance().registerService(IActionReportService.class, new Singleton() {
            @Override
            public final Object a() {
                return new ActionReporterImpl();
            }
        });

        GourdEnv.getInstance().registerService(IMessageCenter.class, new Singleton() {
            @Override
            public final Object a() {
                return MessageCenterImpl.getInstance();
            }
        });

        GourdEnv.getInstance().registerService(IJsHandlerProxy.class, new Singleton() {
            @Override
            public final Object a() {
                return new JsHandlerProxyImpl();
            }
        });

        GourdEnv.getInstance().registerService(IExchange.class, new Singleton() {
            @Override
            public final Object a() {
                return new ExchangeImpl();
            }
        });

        // This is set last, so an exception midway lets a later call register again from the
        // start.
        servicesRegistered.set(true);
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            if (msg.what == MSG_PROCESS_PENDING) {

                 processPendingItems();

            } else if (msg.what == MSG_PROCESS_HIGH_PRIORITY) {

                // This case alone starts the priority chain. LOW1 follows 6 s later. LOW2 comes a
                // further 30 s after that (36 s in all), and the expiry pass 3 s after LOW1 (9 s
                // in all). Each link is queued only while the worker thread is alive.
                List<GourdItem> list = GourdDao.query("p >= 20 order by p desc");
                GourdTaskRunner.run(list, gourdDao, this.gourdStatus);
                if (handler != null && handlerThread != null && handlerThread.isAlive()) {
                    handler.sendEmptyMessageDelayed(MSG_PROCESS_LOW1_PRIORITY, 6000L);
                }

            } else if (msg.what == MSG_PROCESS_LOW1_PRIORITY) {

                List<GourdItem> list = GourdDao.query("p < 20 AND p > -20 order by p desc");
                GourdTaskRunner.run(list, gourdDao, this.gourdStatus);
                if (handler != null && handlerThread != null && handlerThread.isAlive()) {
                    handler.sendEmptyMessageDelayed(MSG_TYPE_LOW2_PRIORITY, 30000L);
                    handler.sendEmptyMessageDelayed(MSG_TYPE_EXPIRED, 3000L);
                }

            } else if (msg.what == MSG_TYPE_LOW2_PRIORITY) {

                List<GourdItem> list = GourdDao.query("p <= -20 order by p desc");
                GourdTaskRunner.run(list, gourdDao, this.gourdStatus);
                GourdDispatcher.getInstance().flush();

            } else if (msg.what == MSG_TYPE_PENDING) {

                List<GourdItem> items = GourdDao.queryPending();
                if (items != null) {
                    for (GourdItem item : items) {
                        try {
                            // Items with no stored row run directly. Stored items with h above
                            // 2097152 (2 × 1024 × 1024) are left untouched while the network check
                            // fails. They stay pending and keep the next run scheduled.
                            if (GourdDao.queryById(item.a) == null) {
                                GourdTaskRunner.run(item);
                            } else {
                                // large packages wait until the network allows them
                                if (item.h > 2097152 && !NetworkChecker.isAllowed(ApplyUrlProvider.getContext())) {
                                }
                                else {
                                    ReportHelper.report(410023, item);

                                    File cacheDir = new File(item.getFilePath());
                                    if (!cacheDir.exists()) {
                                        cacheDir.mkdir();
                                    }

                                    // State 2 is saved before the work starts. An exception resets
                                    // it to 1 and reinserts the item for another try.
                                    item.m = 2;
                                    GourdDao.update(item);
                                    boolean r;
                                    // An h of -199 counts as a failed run without trying any
                                    // source.
                                    if (item.h == -199) {
                                        r = false;
                                    } else if (item.j != null && item.j.startsWith("inner://")) {
                                        r = GourdTaskRunner.runInnerItem(item);
                                    } else if (item.j != null && item.j.startsWith("assets://")) {
                                        r = GourdTaskRunner.runAssetsItem(item);
                                    } else {
                                        r = GourdTaskRunner.run(item, gourdDao);
                                    }

                                    // Only a successful run applies the item with the status map
                                    // and flushes the dispatcher.
                                    if (r) {
                                        GourdTaskRunner.run(item, this.gourdStatus);
                                        GourdDispatcher.getInstance().flush();
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            try {
                                ReportHelper.report(399305, 1004, item);
                                item.m = 1;
                                GourdDao.insert(item);
                                GourdTaskRunner.scheduleNext();
                            } catch (Throwable ignored) {
                            }
                        }
                    }

                    // When the first query returned null, neither scheduling nor cancelling
                    // happens.
                    if (GourdDao.queryPending() != null) {
                        GourdTaskRunner.scheduleNext();
                    } else {
                        GourdTaskRunner.cancelScheduled();
                    }
                }

            } else if (msg.what == MSG_TYPE_EXPIRED) {

                List<GourdItem> list = GourdDao.queryExpired();
                if (list != null) {
                    for (GourdItem item : list) {
                        ReportHelper.report(410008, item);
                        // Expired items are reported as 410008 and kept in state 5 rather than
                        // deleted.
                        item.m = 5;
                        GourdDao.update(item);
                    }
                }

            } else if (msg.what == MSG_TYPE_SCHEDULER) {

                List<GourdItem> items = GourdDao.queryStale();
                if (items != null) {
                    for (GourdItem item : items) {
                        GourdTaskRunner.run(item);
                    }
                }

            } else if (msg.what == MSG_TYPE_RELEASE) {

                releaseHandlerThread();
            }
        } catch (Throwable ignored) {
            ErrorLogger.report();
        }
        // Returning true keeps Handler from also calling its own handleMessage. Errors are
        // reported and the message is still consumed.
        return true;
    }
}
