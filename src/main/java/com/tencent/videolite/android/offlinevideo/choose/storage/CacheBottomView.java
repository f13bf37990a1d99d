/*
 * Shows a bottom bar with a storage text, a count of cached items, and a storage bar with primary
 * and secondary progress. Callers push values through the CacheStorageView methods: updateStorage
 * for sizes, updateCacheCount for the count, and bindClickListener for taps. Every constructor
 * ends in initView, which inflates the layout into this view, sets the bar's maximum to 100 so
 * progress values are percentages, and shows a count of 0.
 */
package com.tencent.videolite.android.offlinevideo.choose.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tencent.qqlive.utils.ColorUtils;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.manage.NoTouchSeekBar;

import app.ui.util.StorageUtils;

public class CacheBottomView extends ConstraintLayout implements CacheStorageView {

    private TextView     storageTextView; // 剩余空间提示
    private TextView     cachedNumView; // 已缓存共x个
    private NoTouchSeekBar storageProgress; // 存储空间进度条

    public CacheBottomView(final Context context) {
        this(context, null);
    }

    public CacheBottomView(final Context context,
                           final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CacheBottomView(final Context context,
                           final AttributeSet attrs,
                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.offline_module_layout_cache_bottom, this);
        cachedNumView = findViewById(R.id.has_cache_num_view);
        storageTextView = findViewById(R.id.storage_tv);
        storageProgress = findViewById(R.id.storage_progress);
        // Makes the progress values below percentages.
        storageProgress.setMax(100);
        // Shows a count of zero until a real count arrives.
        updateCacheCount(0);
    }

    @Override
    public void updateStorage(final long leftStorage, final long cacheStorage, final long deviceStorage) {
        String cacheStr = StorageUtils.formatSize(leftStorage);
        // The total shown is device storage minus cache storage.
        String totalStr = StorageUtils.formatSize(deviceStorage - cacheStorage);
        // With no space left, a plain string is shown that uses only the total, without
        // highlighting.
        if (leftStorage <= 0L) {
            storageTextView
                    .setText(AppContextHolder.getAppContext().getString(R.string.offline_module_left_storage_str, totalStr));
        } else {
            int highLightColor = ColorUtils
                    .getColor(R.color.c4, getContext());
            SpannableString spannableString = new SpannableString(getResources()
                    .getString(R.string.offline_module_add_cache_storage_str, cacheStr, totalStr));
            // Colors cacheStr.length() characters starting at index 2. This covers the formatted
            // size only if the resource places it right after its first two characters.
            spannableString.setSpan(new ForegroundColorSpan(highLightColor),
                    2,
                    cacheStr.length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            storageTextView.setText(spannableString);
        }
        int progress = 0;
        // Avoids dividing by zero. With unknown device size, both progress levels stay 0.
        if (deviceStorage > 0) {
            // Example: cache 40, left 10, device 100 gives (40 - 10) / 100 * 100 = 30. The cast
            // truncates the result and Math.min caps it at 100.
            progress = (int) ((cacheStorage - leftStorage) / (float) deviceStorage * 100);
            progress = Math.min(progress, 100);
        }
        storageProgress.setProgress(progress);
        int secondProgress = 0;
        if (deviceStorage > 0) {
            // Example: cache 40, device 100 gives 40. This is at least the primary progress
            // whenever leftStorage is not negative.
            secondProgress = (int) (cacheStorage / (float) deviceStorage * 100);
            secondProgress = Math.min(secondProgress, 100);
        }
        storageProgress.setSecondaryProgress(secondProgress);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void updateCacheCount(final int cacheNum) {
        String word = cacheNum + "";
        int highLightColor = ColorUtils
                .getColor(R.color.c4, getContext());
        SpannableString spannableString = new SpannableString(getResources()
                .getString(R.string.offline_module_has_cache_file_str, word));
        // Colors the last word.length() characters, which is the count only if the formatted
        // resource ends with it. Example: a count of 12 colors the final two characters.
        spannableString.setSpan(new ForegroundColorSpan(highLightColor),
                spannableString.length() - word.length(),
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cachedNumView.setText(spannableString);
    }

    @Override
    public void bindClickListener(final OnClickListener listener) {
        // The whole bar, not a single child view, receives the click.
        setOnClickListener(listener);
    }
}
