/*
 * Shows a one-line storage tip of the form "已缓存 X / 剩余 Y" (cached X / remaining Y). X comes from
 * OfflineCacheManager.getAvailableSpace(), Y from StorageUtil.getAvailableSize(), and both are
 * formatted by StorageUtils.formatSize. The constructor fills the tip once and registers an
 * anonymous listener with the OfflineCacheManager singleton. That listener refreshes the tip when
 * a task is removed or finishes, and at throttled progress steps. The listener is removed when the
 * view leaves the window.
 */
package com.tencent.videolite.android.downloadvideo.manage.storage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.utils.HandlerUtils;

import app.offline.download.OfflineCacheManager;
import app.offline.progress.listener.StorageTipCallback;
import app.offline.util.StorageUtil;
import app.ui.util.StorageUtils;
import app.eventbus.index.log.api.LogHelper;

/**
 * 存储空间提示信息
 */

public class BottomStorageView extends ConstraintLayout implements StorageTipCallback {

    public String TAGBOTTOMSTORAGEVIEW = "TAG_BOTTOMSTORAGEVIEW";

    public BottomStorageView(Context context) {
        this(context, null);
    }

    public BottomStorageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomStorageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TextView tvCacheTip ;
    /**
     * Last whole percent that caused a refresh. It starts at 0, so a 0% report refreshes nothing
     * until some other multiple of 5 has been shown.
     */
    public int updateProgress = 0;

    /**
     * Runs from the constructor, so the layout is inflated and the listener registered before the
     * first tip is written. The registration here pairs with the removal in onDetachedFromWindow.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_storage, this);
        tvCacheTip = findViewById(R.id.tv_cache_tip);
        OfflineCacheManager.getInstance().addListener(mListenerAdapter);
        updateStorageTip(OfflineCacheManager.getInstance().getAvailableSpace(), StorageUtil.getAvailableSize());
    }

    final void onDownloadTaskProgress(TDProgressInfo taskInfo) {
        float progress;
        // A zero file size would make the float division give NaN or infinity, so progress is
        // pinned to 0 instead.
        if (taskInfo.getFileSize() == 0) {
            progress = 0;
        } else {
            progress = taskInfo.getCompletedSize() * 1.0f / taskInfo.getFileSize() * 100;
        }
        LogHelper.logInfo(TAGBOTTOMSTORAGEVIEW, taskInfo.getCompletedSize() + "  " + taskInfo.getFileSize() + " percent " + progress);

        // Refreshes only when the truncated percent is a new multiple of 5. For example, 512 of
        // 1024 bytes gives 50.0, refreshes and stores 50; 522 of 1024 gives 50.97, truncates to 50
        // and is skipped; 49.9 truncates to 49 and is skipped.
        if ((int) progress !=  updateProgress && (int) progress % 5 == 0) {
            updateProgress = (int) progress;
            long ava = OfflineCacheManager.getInstance().getAvailableSpace();
            LogHelper.logInfo(TAGBOTTOMSTORAGEVIEW, "updateStorageTip:" + progress + "   已缓存大小：" + ava + "  剩余大小：" + StorageUtil.getAvailableSize());
            updateStorageTip(ava, StorageUtil.getAvailableSize());
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters the same adapter instance that initView added; onAttachedToWindow does not
        // add it back.
        OfflineCacheManager.getInstance().removeListener(mListenerAdapter);
        super.onDetachedFromWindow();
    }

    @Override
    public void updateStorageTip(final long cacheSize, final long available) {

        String cacheSizeStr = StorageUtils.formatSize(cacheSize);
        String avaiStoreSizeStr = StorageUtils.formatSize(available);
        // This guard keeps a call made while tvCacheTip is unset from touching a null view.
        if (tvCacheTip != null) {
            tvCacheTip.setText("已缓存 " + cacheSizeStr + "  /  剩余 " + avaiStoreSizeStr);
        }
    }

    public OfflineCacheManager.TaskListenerAdapter mListenerAdapter = new OfflineCacheManager.TaskListenerAdapter() {

        @Override
        public void onDownloadTaskRemoved(String downloadTaskID) {
            // Shows the tip at once, then posts a second refresh 2000 ms later that re-reads both
            // values and overwrites the first text.
            final long ava = OfflineCacheManager.getInstance().getAvailableSpace();
            updateStorageTip(ava, StorageUtil.getAvailableSize());
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final long ava = OfflineCacheManager.getInstance().getAvailableSpace();
                    updateStorageTip(ava, StorageUtil.getAvailableSize());
                }
            }, 2000);
        }

        @Override
        public void onDownloadTaskProgress(String downloadTaskID, TDProgressInfo taskInfo) {
            // Forwards to the outer view's throttled handler, so progress events pass the 5%
            // filter instead of refreshing on every report.
            BottomStorageView.this.onDownloadTaskProgress(taskInfo);
        }

        @Override
        public void onDownloadTaskFinished(String downloadTaskID, TDDownloadRecord record) {
            // A finished task refreshes the tip unconditionally, whatever the last progress step
            // was.
            final long ava = OfflineCacheManager.getInstance().getAvailableSpace();
            updateStorageTip(ava, StorageUtil.getAvailableSize());
        }
    };

}
