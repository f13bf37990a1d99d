/*
 * Keeps several players' positions aligned by nudging each follower's playback speed.
 * Synchronizers form a tree held by weak references: a root, meaning a node with slaves but no
 * master, runs a one-second Timer whose ticks are posted to the handler and call speedSync.
 * speedSync refreshes the shared clock top-down and recurses through the slaves. Each follower
 * derives its expected position from its master's clock minus its offset, then picks a speed from
 * SPEED_TABLE by how far it has drifted. Public methods post to the handler so that link changes
 * and syncs run on one looper thread, and the link methods call each other so both sides record or
 * drop a link together.
 */
package com.tencent.thumbplayer.connection;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.tencent.thumbplayer.api.connection.ITPPlayerSynchronizer;
import com.tencent.thumbplayer.api.player.ITPPlayer;
import com.tencent.thumbplayer.common.log.TPLogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TPPlayerSynchronizer implements ITPPlayerSynchronizer {
    public final static long SYNC_TASK_PERIOD_MS = 1000;

    @NonNull
    public final String mTag;
    public final Handler mHandler;
    @NonNull
    public final WeakReference<ITPPlayer> mHost;
    @NonNull
    public final List<WeakReference<TPPlayerSynchronizer>> mSlaves;
    @NonNull
    public WeakReference<TPPlayerSynchronizer> mMaster;
    @NonNull
    public Config mConfig;
    public float mOriginalSpeedRatio;
    public float mSyncSpeedRatio;
    @Nullable
    public Timer mTimer;
    public final SyncClockCtx mSyncClockCtx;

    /**
     * Rows run from the largest threshold down, and the first row whose threshold the absolute gap
     * exceeds wins, so the order of the rows matters.
     */
    public final static List<Pair<Long, Float>> SPEED_TABLE;

    static {
        SPEED_TABLE = new ArrayList<>();
        SPEED_TABLE.add(new Pair<>(8000L, 0.8f));
        SPEED_TABLE.add(new Pair<>(4000L, 0.6f));
        SPEED_TABLE.add(new Pair<>(2000L, 0.4f));
        SPEED_TABLE.add(new Pair<>(1000L, 0.2f));
        SPEED_TABLE.add(new Pair<>(200L, 0.1f));
        SPEED_TABLE.add(new Pair<>(100L, 0.05f));
    }

    @NonNull
    public SyncClockCtx getSyncClockCtx() {
        return mSyncClockCtx;
    }

    @Override
    public void setConfig(@NonNull Config config) {
        // Only offsetMs is compared and copied; a node with a master re-syncs at once instead of
        // waiting for the next tick.
        mHandler.post(() -> {
            if (mConfig.offsetMs != config.offsetMs) {
                mConfig.offsetMs = config.offsetMs;
                if (mMaster.get() != null) {
                    speedSync();
                }
            }
        });
    }

    @Override
    public void setMasterSync(@NonNull ITPPlayerSynchronizer synchronizer) {
        mHandler.post(() -> setMasterSyncInner(synchronizer));
    }

    /**
     * This and addSlaveSync call each other, and the self and duplicate checks end the mutual
     * recursion once both sides hold the link.
     */
    private void setMasterSyncInner(ITPPlayerSynchronizer synchronizer) {
        if (synchronizer == this) {
            return;
        }
        if (mMaster.get() == synchronizer) {
            return;
        }
        mMaster = new WeakReference<>((TPPlayerSynchronizer)synchronizer);
        ((TPPlayerSynchronizer)synchronizer).addSlaveSync(this);
        TPLogUtil.i(mTag, "sync, => master:" + synchronizer);
        updateTimer();
    }

    private void addSlaveSync(ITPPlayerSynchronizer slaveSync) {
        if (slaveSync == this) {
            return;
        }
        // Linear scan over weak references; a cleared entry never equals a live synchronizer.
        for (WeakReference<TPPlayerSynchronizer> slaveRef : mSlaves) {
            if (slaveRef.get() == slaveSync) {
                return;
            }
        }
        mSlaves.add(new WeakReference<>((TPPlayerSynchronizer)slaveSync));
        ((TPPlayerSynchronizer)slaveSync).setMasterSyncInner(this);
        TPLogUtil.i(mTag, "sync, => slave:" + slaveSync);
        updateTimer();
    }

    @Override
    public void removeMasterSync() {
        mHandler.post(() -> removeSync(mMaster.get()));
    }

    /**
     * Drops the link on this side, then calls the other side so it drops its reverse link. Trace
     * with follower A and master M: A clears its master and calls M.removeSync(A); M finds A among
     * its slaves, removes it, calls A.removeSync(M); A no longer has a master or M as a slave, so
     * the chain stops.
     */
    private void removeSync(ITPPlayerSynchronizer removeTarget) {
        if (removeTarget == this) {
            return;
        }
        boolean removedMaster = false;
        TPPlayerSynchronizer master = mMaster.get();
        if (master != null && master == removeTarget) {
            removedMaster = true;
            // Clearing the master before the call back is what lets that call back end without
            // looping.
            mMaster = new WeakReference<>(null);
            mConfig = new Config();
            TPLogUtil.i(mTag, "remove sync, => master:" + removeTarget);
            // Once unlinked from its master, the host returns to its base speed instead of keeping
            // a catch-up speed.
            recoverSpeedRatio();
            ((TPPlayerSynchronizer)removeTarget).removeSync(this);
        }
        if (!removedMaster) {
            Iterator<WeakReference<TPPlayerSynchronizer>> iter = mSlaves.iterator();
            while (iter.hasNext()) {
                TPPlayerSynchronizer slave = iter.next().get();
                if (slave != null && slave == removeTarget) {
                    iter.remove();
                    TPLogUtil.i(mTag, "remove sync, => slave:" + removeTarget);
                    ((TPPlayerSynchronizer)removeTarget).removeSync(this);
                    break;
                }
            }
        }
        // Runs even if nothing matched, so the timer always reflects the current root state.
        updateTimer();
    }

    @Override
    public void handoverSync(@NonNull ITPPlayerSynchronizer newSync) {
        mHandler.post(() -> handoverSyncInner(newSync));
    }

    /**
     * Moves this node's place in the tree to newSync, namely its master link and every live slave,
     * and then unlinks this node from everyone.
     */
    private void handoverSyncInner(ITPPlayerSynchronizer newSync) {
        if (newSync == this) {
            return;
        }
        TPLogUtil.i(mTag, "handover sync, => " + newSync);
        TPPlayerSynchronizer master = mMaster.get();
        if (master != null) {
            // setConfig is posted rather than run inline, so the offset is applied when that
            // posted task runs.
            newSync.setConfig(mConfig);
            ((TPPlayerSynchronizer)newSync).setMasterSyncInner(master);
        }
        for (WeakReference<TPPlayerSynchronizer> slaveRef : mSlaves) {
            TPPlayerSynchronizer slave = slaveRef.get();
            if (slave == null) {
                continue;
            }
            ((TPPlayerSynchronizer)newSync).addSlaveSync(slave);
        }
        // The master and the slaves now also link newSync, so resetInner removes only their links
        // to this node.
        resetInner();
    }

    @Override
    public void reset() {
        mHandler.post(() -> resetInner());
    }
    public void resetInner() {
        TPLogUtil.i(mTag, "reset");
        TPPlayerSynchronizer master = mMaster.get();
        if (master != null) {
            master.removeSync(this);
            mMaster = new WeakReference<>(null);
            mConfig = new Config();
        }
        // iterate over a copy: the slave's removeSync calls back and removes itself from mSlaves
        for (WeakReference<TPPlayerSynchronizer> slaveRef : new ArrayList<>(mSlaves)) {
            TPPlayerSynchronizer slave = slaveRef.get();
            if (slave == null) {
                continue;
            }
            slave.removeSync(this);
        }
        // Drops any cleared weak references that the loop skipped.
        mSlaves.clear();
        updateTimer();
    }

    /**
     * Base speed that every sync ratio is scaled from; it does not change the host's current speed
     * by itself.
     */
    public void setOriginalSpeedRatio(float ratio) {
        mOriginalSpeedRatio = ratio;
    }

    public TPPlayerSynchronizer(ITPPlayer host, Looper looper) {
        mTag = toString();
        mMaster = new WeakReference<>(null);
        mSlaves = new ArrayList<>();
        mConfig = new Config();
        mOriginalSpeedRatio = 1.0f;
        mSyncSpeedRatio = 1.0f;
        mTimer = null;
        mSyncClockCtx = new SyncClockCtx();
        mHost = new WeakReference<>(host);
        mHandler = new Handler(looper);
        TPLogUtil.i(mTag, "TPPlayerSynchronizer construct, host:" + host);
    }

    /**
     * Example with base 1.0: a gap of +2500 ms (ahead) skips the 8000 and 4000 rows, matches 2000,
     * and gives 1 − 0.4 = 0.6; a gap of −150 ms matches 100 and gives 1.05; a gap of 100 ms or
     * less in either direction keeps the base speed.
     */
    private float getSyncSpeedRatio(long posGapMs) {
        long absPosGapMs = Math.abs(posGapMs);
        for (Pair<Long, Float> row : SPEED_TABLE) {
            if (absPosGapMs > row.first) {
                float speedDelta = row.second;
                if (posGapMs > 0) {
                    speedDelta = 1.0f - speedDelta;
                } else {
                    speedDelta = 1.0f + speedDelta;
                }
                return mOriginalSpeedRatio * speedDelta;
            }
        }
        return mOriginalSpeedRatio;
    }

    private void speedSync() {
        // The clock must be refreshed before recursing, because each slave copies its master's
        // freshly updated context.
        updateSyncClockCtx();

        Iterator<WeakReference<TPPlayerSynchronizer>> iter = mSlaves.iterator();
        while (iter.hasNext()) {
            WeakReference<TPPlayerSynchronizer> slaveRef = iter.next();
            TPPlayerSynchronizer slave = slaveRef.get();
            if (slave == null) {
                // Prunes slaves whose objects have been collected.
                iter.remove();
                continue;
            }
            slave.speedSync();
        }

        // The root only drives the clock and never changes its own speed.
        if (isRootSynchronizer()) {
            return;
        }

        ITPPlayer host = mHost.get();
        if (host == null) {
            return;
        }
        // Extrapolates the master clock by the real time elapsed since it was sampled. Example:
        // clock 10000 sampled 300 ms ago gives 10300; a host at 10700 has a gap of +400, which
        // exceeds 200, so the speed becomes 0.9.
        long expectedPosMs = mSyncClockCtx.syncClockMs + SystemClock.elapsedRealtime() -
                             mSyncClockCtx.clockUpdateTimestampMs;
        long posGapMs = host.getCurrentPositionMs() - expectedPosMs;
        float syncSpeedRatio = getSyncSpeedRatio(posGapMs);
        // Skips the host call when the chosen speed is unchanged.
        if (Float.compare(syncSpeedRatio, mSyncSpeedRatio) == 0) {
            return;
        }
        TPLogUtil.i(mTag, "posGapMs:" + posGapMs + ", sync speed:" + mSyncSpeedRatio +
                          "=>" + syncSpeedRatio);
        host.setPlaySpeedRatio(syncSpeedRatio);
        mSyncSpeedRatio = syncSpeedRatio;
    }

    /**
     * Keeps a timer exactly while this node is the root: it is created when the node becomes root
     * and cancelled when it stops being root.
     */
    private void updateTimer() {
        boolean isRootSync = isRootSynchronizer();
        if (isRootSync && mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer runs on its own thread; posting moves the work to the handler thread,
                    // and the null check drops ticks that were queued before the timer was
                    // cancelled.
                    mHandler.post(() -> {
                        if (mTimer == null) {
                            return;
                        }
                        speedSync();
                    });
                }
            }, 0, SYNC_TASK_PERIOD_MS);
            TPLogUtil.i(mTag, "create timer:" + mTimer);
        } else if (!isRootSync && mTimer != null) {
            TPLogUtil.i(mTag, "release timer:" + mTimer);
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void updateSyncClockCtx() {
        if (isRootSynchronizer()) {
            ITPPlayer host = mHost.get();
            if (host == null) {
                return;
            }
            mSyncClockCtx.syncClockMs = host.getCurrentPositionMs();
            mSyncClockCtx.clockUpdateTimestampMs = SystemClock.elapsedRealtime();
        } else {
            TPPlayerSynchronizer master = mMaster.get();
            if (master == null) {
                return;
            }
            SyncClockCtx ctx = master.getSyncClockCtx();
            // A positive offset makes this follower aim to be that many ms behind its master, e.g.
            // offset 500 with master clock 8000 gives 7500.
            mSyncClockCtx.syncClockMs = ctx.syncClockMs - mConfig.offsetMs;
            mSyncClockCtx.clockUpdateTimestampMs = ctx.clockUpdateTimestampMs;
        }
    }

    /**
     * A node with neither master nor slaves is not a root, so it runs no timer.
     */
    private boolean isRootSynchronizer() {
        return mMaster.get() == null && !mSlaves.isEmpty();
    }

    /**
     * Also resets mSyncSpeedRatio so the next speedSync compares against the base speed.
     */
    private void recoverSpeedRatio() {
        ITPPlayer host = mHost.get();
        if (host == null) {
            return;
        }
        host.setPlaySpeedRatio(mOriginalSpeedRatio);
        TPLogUtil.i(mTag, "recover speed ratio, " + mSyncSpeedRatio + "=>" + mOriginalSpeedRatio);
        mSyncSpeedRatio = mOriginalSpeedRatio;
    }

    /**
     * Snapshot of the reference clock, so a position can be extrapolated later without querying
     * the master's player again.
     */
    public static class SyncClockCtx {
        public long syncClockMs = 0L;       // 同步基准时钟ms
        public long clockUpdateTimestampMs = 0L;   // syncClockMs更新的时间戳, SystemClock.elapsedRealtime
    }
}
