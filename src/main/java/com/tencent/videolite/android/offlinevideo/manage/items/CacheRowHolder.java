/*
 * Looks up the four views of the cache row layout once per holder; CacheAlbumItem and
 * DownloadingVideoItem both bind through it.
 */
package com.tencent.videolite.android.offlinevideo.manage.items;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.edit.CheckView;

/**
 * Views of one row of the offline management lists.
 */
public class CacheRowHolder extends RecyclerView.ViewHolder {
    public CheckView checkView;
    public TextView titleView;
    public TextView infoView;
    public ProgressBar progressBar;

    public CacheRowHolder(View itemView) {
        super(itemView);
        checkView = itemView.findViewById(R.id.offline_row_check);
        titleView = itemView.findViewById(R.id.offline_row_title);
        infoView = itemView.findViewById(R.id.offline_row_info);
        progressBar = itemView.findViewById(R.id.offline_row_progress);
    }

    public void bindEdit(boolean editMode, boolean selected) {
        // The check view is gone outside edit mode, but its checked state is set either way, so it
        // is already right when edit mode shows it.
        checkView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkView.setChecked(selected);
    }
}
