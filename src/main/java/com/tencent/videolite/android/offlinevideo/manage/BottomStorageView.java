/*
 * The storage bar at the bottom of the manage page. It inflates its layout and fixes the seek
 * bar's range at 0 to 100. updateStorage shows the used and total sizes, formatted by
 * StorageUtils, in a line of text, and shows the used share as a percentage on the bar.
 */
package com.tencent.videolite.android.offlinevideo.manage;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.util.StorageUtils;
import com.tencent.videolite.android.offlinevideo.R;

public class BottomStorageView extends ConstraintLayout implements StorageView {
    private TextView leftTipView;
    private SeekBar progressBar;


    public BottomStorageView(Context context) {
        this(context, null);
    }

    public BottomStorageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomStorageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.offline_module_layout_bottom_storage, this);
        leftTipView = findViewById(R.id.storage_left_tip);
        progressBar = findViewById(R.id.storage_progress);
        progressBar.setMax(100);
    }

    @Override
    public void updateStorage(long usedStorage, long totalStorage) {
        String usedStorageStr = StorageUtils.formatSize(usedStorage);
        String totalStorageStr = StorageUtils.formatSize(totalStorage);

        leftTipView.setText(getResources().getString(R.string.offline_module_cache_storage_str, usedStorageStr, totalStorageStr));
        int progress;
        if (totalStorage > 0) {
            // The percentage is truncated, not rounded, and capped at 100. For example, 3 GB used
            // of 8 GB gives 37.5, shown as 37, while any used value above the total shows 100.
            progress = Math.min(100, (int) (((float) usedStorage / (float) totalStorage) * 100));
        } else {
            // A zero or negative total leaves no meaningful ratio, so the bar is shown empty.
            progress = 0;
        }
        progressBar.setProgress(progress);
    }
}
