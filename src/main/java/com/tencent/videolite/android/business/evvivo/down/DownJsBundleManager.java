/*
 * Downloads lists of JS bundle entries, or a single entry, through DownRunnable, saves the results
 * to BundleCache and reports them to a list callback or a per-download listener. A batch
 * deep-copies its input and starts each non-null entry. It then blocks until the shared count-down
 * latch reaches zero, saves the copies, and either notifies resultCallback or, in retry mode,
 * collects the failures into failedBundles and starts the static ticker. Each tick re-runs a retry
 * batch over failedBundles, but only after bundleLatch shows the previous batch has ended; a retry
 * round with no failures stops the ticker. Batch and single downloads are synchronized on the
 * instance, so they run one at a time and block their calling thread; downOnce alone moves the
 * work to an IO thread.
 */
package com.tencent.videolite.android.business.evvivo.down;

import com.google.gson.reflect.TypeToken;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.tick.TickScheduler;
import app.tick.TickTask;
import app.tick.TickFactory;
import app.common.GsonUtil;
import app.threading.ThreadDispatcher;
import evvivo.bundle.cache.BundleCache;
import evvivo.bundle.cache.BundleDownloadCallback;
import evvivo.bundle.cache.BundleListCallback;
import app.eventbus.index.SingletonFactory;

public class DownJsBundleManager {
    public static final String LOG_TAG = "DownJsBundleManager";
    /**
     * Static, so every instance shares one ticker; scheduleRetry starts it and handleRetryRound
     * stops it.
     */
    public static final TickScheduler ticker = TickFactory.newScheduledTick();
    public static final SingletonFactory<DownJsBundleManager> instanceHolder =
            new SingletonFactory<DownJsBundleManager>() {
                @Override
                public DownJsBundleManager create(Object... objects) {
                    return new DownJsBundleManager();
                }
            };
    /**
     * Replaced with a fresh one-count latch at the start of each batch and released at its end;
     * the tick reads it to tell whether a batch is still running.
     */
    public CountDownLatch bundleLatch;
    /**
     * Bundles that failed in the last retry-mode batch; handleRetryRound rebuilds this list, and
     * it is the input of the next retry.
     */
    public List<JsBundleBeanWrapper> failedBundles;
    public TickTask tickTask;
    /**
     * Deep copies of the current batch; DownRunnable sets path and success on these, and these
     * copies are what gets cached and reported.
     */
    public List<JsBundleBeanWrapper> downloadedBundles;
    public BundleDownloadCallback downListener;
    public BundleListCallback resultCallback;

    public DownJsBundleManager() {
        failedBundles = new ArrayList<>();
        tickTask = new TickTask() {
            @Override
            public void onTick() {
                // A count above zero means a batch is still running under the synchronized lock,
                // so this tick is skipped instead of queuing behind it.
                if (getBundleLatch(DownJsBundleManager.this).getCount() != 0) {
                    return;
                }
                if (Utils.isEmpty(getFailedBundles(DownJsBundleManager.this))) {
                    LogTools.logInfo2(LOG_TAG, "如果没有下载失败的数据，不开始再轮训");
                } else {
                    // downAllBundles copies this list before handleRetryRound clears it, so the
                    // retry still sees these entries.
                    startDownload(getInstance(), getFailedBundles(DownJsBundleManager.this), true);
                }
            }
        };
    }

    public static DownJsBundleManager getInstance() {
        return instanceHolder.get();
    }

    public static void runSingleDown(DownJsBundleManager downJsBundleManager,
                                     JsBundleBeanWrapper jsBundleBeanWrapper,
                                     BundleDownloadCallback downOnceJsListener) {
        downJsBundleManager.downBundle(jsBundleBeanWrapper, downOnceJsListener);
    }

    public static CountDownLatch getBundleLatch(DownJsBundleManager downJsBundleManager) {
        return downJsBundleManager.bundleLatch;
    }

    /**
     * Returns the live list held by the manager, not a copy.
     */
    public static List getFailedBundles(DownJsBundleManager downJsBundleManager) {
        return downJsBundleManager.failedBundles;
    }

    public static void startDownload(DownJsBundleManager downJsBundleManager,
                                     List<JsBundleBeanWrapper> allBundles,
                                     boolean isRetry) {
        downJsBundleManager.downAllBundles(allBundles, isRetry);
    }

    public void clearListeners() {
        if (downListener != null) {
            downListener = null;
        }
        if (resultCallback != null) {
            resultCallback = null;
        }
    }

    /**
     * Runs on the calling thread and returns only after every started download has ended; the
     * return value is always 0.
     */
    public int downWithCallback(final List<JsBundleBeanWrapper> allBundles, BundleListCallback callback) {
        resultCallback = callback;
        downAllBundles(allBundles, false);
        return 0;
    }

    public int downAndRetry(List<JsBundleBeanWrapper> allBundles) {
        downAllBundles(allBundles, true);
        return 0;
    }

    /**
     * Returns 0 at once; the download, caching and listener calls happen later on an IO thread.
     */
    public int downOnce(final JsBundleBeanWrapper jsBundleBeanWrapper, final BundleDownloadCallback downOnceJsListener) {
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                runSingleDown(DownJsBundleManager.this, jsBundleBeanWrapper, downOnceJsListener);
            }
        });

        return 0;
    }

    private synchronized void downAllBundles(List<JsBundleBeanWrapper> bundles, boolean shouldRetryWhenFailed) {
        // Download into a deep copy so the caller's list is left untouched
        downloadedBundles = GsonUtil.getGson().fromJson(
                GsonUtil.getGson().toJson(bundles),
                new TypeToken<List<JsBundleBeanWrapper>>() {
                }.getType());
        // One count per input entry; each DownRunnable releases one count when its download
        // finishes, pauses, is rejected or cannot start.
        CountDownLatch countDownLatch = new CountDownLatch(bundles.size());
        bundleLatch = new CountDownLatch(1);
        for (int i = 0; i < downloadedBundles.size(); i++) {
            JsBundleBeanWrapper bundle = downloadedBundles.get(i);
            if (bundle != null) {
                // run() is called directly, so each download is dispatched in turn on this thread;
                // the waiting happens in await below.
                new DownRunnable(bundle, countDownLatch).run();
            }
        }
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Results are cached in both modes, before the callbacks or the retry decision.
        BundleCache.getInstance().saveBundles(downloadedBundles);
        if (shouldRetryWhenFailed) {
            handleRetryRound();
        } else {
            notifyDownResult();
        }
        // Released last, so a tick that fires during this batch returns early instead of starting
        // an overlapping retry.
        bundleLatch.countDown();
    }

    /**
     * downListener is set before the download so that notifySingleResult reports to this call's
     * listener; the synchronized lock keeps a concurrent call from replacing it midway.
     */
    private synchronized void downBundle(JsBundleBeanWrapper bundle, BundleDownloadCallback listener) {
        downListener = listener;
        CountDownLatch countDownLatch = new CountDownLatch(1);
        new DownRunnable(bundle, countDownLatch).run();
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        notifySingleResult(bundle);
    }

    /**
     * Calls onLoadFinished when every copy succeeded; otherwise it passes only the failed copies
     * to onBundlesLoaded, e.g. three bundles with one failure deliver a one-item list.
     */
    private void notifyDownResult() {
        List<JsBundleBeanWrapper> failedBundles = new ArrayList<>();
        for (JsBundleBeanWrapper bundle : downloadedBundles) {
            if (!bundle.isSuccess()) {
                failedBundles.add(bundle);
            }
        }
        if (Utils.isEmpty(failedBundles)) {
            if (resultCallback != null) {
                resultCallback.onLoadFinished();
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onBundlesLoaded(failedBundles);
            }
        }
    }

    /**
     * Example: if two of five copies fail, failedBundles holds those two and the ticker is
     * started; a later round with no failures stops it.
     */
    private void handleRetryRound() {
        failedBundles.clear();
        for (JsBundleBeanWrapper bundle : downloadedBundles) {
            if (!bundle.isSuccess()) {
                failedBundles.add(bundle);
            }
        }
        if (!Utils.isEmpty(failedBundles)) {
            LogTools.logInfo2(LOG_TAG, "handleDownResult: 开始轮训");
            scheduleRetry();
        } else {
            LogTools.logInfo2(LOG_TAG, "handleDownResult: 停止轮训");
            if (ticker.isRunning()) {
                ticker.stop();
            }
        }
    }

    /**
     * The success flag is the one DownRunnable set during this download; a non-null bundle is
     * cached whatever the outcome.
     */
    private void notifySingleResult(JsBundleBeanWrapper bundle) {
        if (bundle == null) {
            if (downListener != null) {
                downListener.downError();
            }
            return;
        }
        BundleCache.getInstance().saveBundle(bundle);
        if (downListener != null) {
            if (bundle.isSuccess()) {
                downListener.downSuccess(bundle);
            } else {
                downListener.downError();
            }
        }
    }

    /**
     * Returns if the ticker is already running, so repeated failing rounds don't register tickTask
     * again while it runs; otherwise it registers the task and schedules with 0, 2 and minutes.
     */
    private void scheduleRetry() {
        if (ticker.isRunning()) {
            return;
        }
        ticker.addListener(tickTask);
        ticker.schedule(0, 2, TimeUnit.MINUTES);
    }

    public void resume() {

    }

    public void pause() {

    }

    public void stop() {
    }

    public void destroy() {
    }
}
