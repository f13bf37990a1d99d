/*
 * Shows a bottom bar for the offline-cache chooser with two texts: a count of chosen or cached
 * items, and the planned download size set against free storage. The view registers a
 * download-task listener with the offline cache manager while attached to a window and removes it
 * on detach. Progress and task-removal events from that listener redraw the storage text with the
 * last size passed in, so mNewVideoSize is state shared between outside callers and listener
 * callbacks.
 */
package com.tencent.videolite.android.downloadvideo.choose.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;

import app.offline.download.DownloadGroup;
import app.offline.download.OfflineCacheManager;
import app.config.flags.AppContextHolder;
import app.cache.status.CacheStatusCallback;
import app.offline.util.StorageUtil;
import app.common.AppInitializer;
import app.ui.util.StorageUtils;

public class CacheBottomView extends ConstraintLayout implements CacheStatusCallback {

    public String TAG_CACHEBOTTOMVIEW = "TAG_CACHEBOTTOMVIEW";
    public TextView tvCacheTip;
    public TextView tvCacheMemoryTip;
    public int updateProgress = 0;
    public long mNewVideoSize = 0;

    public OfflineCacheManager.TaskListenerAdapter mListenerAdapter = new OfflineCacheManager.TaskListenerAdapter() {
        @Override
        public void onDownloadTaskRemoved(String key) {
            // After a task is removed, the storage text is redrawn with the stored size two
            // seconds later, so free space is read after that delay rather than at the moment of
            // the event.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateResidueStorage(mNewVideoSize);
                }
            }, 2 * 1000);
        }

        @Override
        public void onDownloadTaskProgress(String key, TDProgressInfo progress) {
            CacheBottomView.this.onDownloadTaskProgress(progress);
        }

    };

    final void onDownloadTaskProgress(TDProgressInfo progressInfo) {

        // A zero file size yields 0 instead of dividing by zero; for example, 30 MB completed of
        // 120 MB gives 100 * 0.25 = 25.
        int progress = (int) (progressInfo.getFileSize() == 0 ? 0 : 100.0f * (progressInfo.getCompletedSize() * 1.0f / progressInfo.getFileSize()));

        // Refresh the storage text only at every 5 percent step
        if (progress != updateProgress && progress % 5 == 0) {
            // Remembering the last step means a repeated value such as 25 on later callbacks
            // causes no second refresh, and values 26 to 29 are skipped.
            updateProgress = progress;
            updateResidueStorage(mNewVideoSize);
        }
    }

    public CacheBottomView(Context context) {
        this(context, null);
    }

    public CacheBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CacheBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_cache_bottom, this);
        tvCacheTip = findViewById(R.id.tv_cache_tip);
        tvCacheMemoryTip = findViewById(R.id.tv_cache_memory_tip);
        // Starting with 0 shows only the free-storage text and resets mNewVideoSize.
        updateResidueStorage(0);
    }

    @Override
    public void onAttachedToWindow() {
        // The listener is registered only while the view is attached, so progress callbacks stop
        // once it is detached.
        OfflineCacheManager.getInstance().addListener(mListenerAdapter);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        OfflineCacheManager.getInstance().removeListener(mListenerAdapter);
        super.onDetachedFromWindow();
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void updateCacheItemNum(int num) {
        String numStr = "";
        int textColor = ColorUtils.getColor(R.color.color_d7000f_35, AppInitializer.getContext());
        // A count of zero or below keeps an empty suffix and the 35 color variant; a count of 3
        // gives the suffix "·3" in the full color.
        if (num > 0) {
            numStr = "·" + num;
            textColor = ColorUtils.getColor(R.color.color_d7000f, AppInitializer.getContext());
        }

        SpannableString text = new SpannableString(getResources().getString(R.string.has_cache_file_str, numStr));
        tvCacheTip.setTextColor(textColor);
        tvCacheTip.setText(text);
    }

    @Override
    public void updateCachedItemNum(String cid) {
        int num = 0;
        // The count is the number of records in the group for cid; a missing group or a null
        // record list leaves it at 0, so no suffix is shown.
        DownloadGroup group = OfflineCacheManager.getInstance().getGroup(cid);
        if (group != null && group.getRecords() != null) {
            num = group.getRecords().size();
        }
        String numStr = num > 0 ? "·" + num : "";
        int textColor = ColorUtils.getColor(R.color.color_141417, AppInitializer.getContext());

        SpannableString text = new SpannableString(getResources().getString(R.string.watch_cache, numStr));
        tvCacheTip.setTextColor(textColor);
        tvCacheTip.setText(text);
    }

    @Override
    public void updateResidueStorage(long videoCacheSize) {
        // The size is stored before the null check, so later listener refreshes reuse it even if
        // the text view is not yet set.
        mNewVideoSize = videoCacheSize;
        if (tvCacheMemoryTip == null) {
            return;
        }

        String newVideoSize = StorageUtils.formatSize(videoCacheSize);
        String availableSize = StorageUtils.formatSize(StorageUtil.getAvailableSize());
        // A size of zero or below shows only the remaining-storage string; a positive size shows
        // the formatted planned size, a slash, and the formatted free space.
        if (videoCacheSize <= 0) {
            tvCacheMemoryTip.setText(AppContextHolder.getAppContext().getString(R.string.offline_module_left_storage_str, availableSize));
        } else {
            String sb = "预计添加 " + newVideoSize +
                    "  /  " +
                    "剩余 " + availableSize;
            tvCacheMemoryTip.setText(sb);
        }
    }

}
