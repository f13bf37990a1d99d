/*
 * Builds the folder popup through create(). bindFolders copies the folders into the popup's own
 * list, and showAsDropDown refreshes the rows again so the mark follows any change to
 * config.currentFolder made since the last bind. Every dismissal, whether from a background tap,
 * an outside touch or the back key, reaches popStateListener.onDismiss through the listener
 * installed in the constructor. A row tap only reports the position and folder to
 * folderSelectListener; the popup neither dismisses itself nor changes config.currentFolder.
 */
package com.tencent.videolite.android.component.publish.common.album;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.databinding.PsAlbumFolderItemBinding;
import com.pelvania.yangshipin.app.androidp.framework.databinding.PsWindowFolderBinding;
import com.tencent.videolite.android.component.publish.common.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

import app.image.request.ImageRequestBuilder2;

/**
 * The drop-down list of album folders; the current folder of the config is marked, and picking
 * one hands it to the folder listener.
 */
public class AlbumListPopWindow extends PopupWindow {

    public interface OnPopStateListener {
        void onShow();

        void onDismiss();
    }

    public interface OnFolderSelectListener {
        void onFolderSelected(int position, LocalMediaFolder folder);
    }

    private final AlbumSelectorConfig config;
    /**
     * The popup's own copy, so changes to the caller's list are not seen until the next
     * bindFolders.
     */
    private final List<LocalMediaFolder> folders = new ArrayList<>();
    private final FolderAdapter adapter = new FolderAdapter();
    private OnPopStateListener popStateListener;
    private OnFolderSelectListener folderSelectListener;

    public static AlbumListPopWindow create(Context context, AlbumSelectorConfig config) {
        return new AlbumListPopWindow(context, config);
    }

    private AlbumListPopWindow(Context context, AlbumSelectorConfig config) {
        super(context);
        this.config = config;
        PsWindowFolderBinding binding = PsWindowFolderBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background drawable set (transparent,
        // color 0), lets outside touches and the back key dismiss the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        binding.folderList.setLayoutManager(new LinearLayoutManager(context));
        binding.folderList.setAdapter(adapter);
        // A tap on the dimmed background also dismisses the popup, which reports onDismiss through
        // the listener below.
        binding.rootViewBg.setOnClickListener(v -> dismiss());
        // The listener is installed with super. A caller that later calls setOnDismissListener on
        // this window replaces it, and onDismiss stops being reported.
        super.setOnDismissListener(() -> {
            if (popStateListener != null) {
                popStateListener.onDismiss();
            }
        });
    }

    public void setOnPopStateListener(OnPopStateListener listener) {
        this.popStateListener = listener;
    }

    public void setOnFolderSelectListener(OnFolderSelectListener listener) {
        this.folderSelectListener = listener;
    }

    /**
     * A null list clears the popup and leaves it with no rows.
     */
    public void bindFolders(List<LocalMediaFolder> list) {
        folders.clear();
        if (list != null) {
            folders.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Rebinds every row before showing, so tvSelectTag reflects the current
        // config.currentFolder.
        adapter.notifyDataSetChanged();
        super.showAsDropDown(anchor);
        // Only this one-argument overload refreshes and reports onShow; other showAsDropDown and
        // showAtLocation calls go straight to PopupWindow.
        if (popStateListener != null) {
            popStateListener.onShow();
        }
    }

    /**
     * Compares bucket ids, so a different LocalMediaFolder object with the same id still counts as
     * current; the combined folder matches on -1. With a null config or no current folder, no row
     * is marked.
     */
    private boolean isCurrent(LocalMediaFolder folder) {
        return config != null && config.currentFolder != null && config.currentFolder.getBucketId() == folder.getBucketId();
    }

    private class FolderAdapter extends RecyclerView.Adapter<FolderHolder> {
        @NonNull
        @Override
        public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FolderHolder(PsAlbumFolderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
            final LocalMediaFolder folder = folders.get(position);
            holder.binding.tvFolderName.setText(folder.getFolderName());
            // The count is shown in parentheses, e.g. "(12)".
            holder.binding.tvFolderNameNum.setText("(" + folder.getFolderTotalNum() + ")");
            holder.binding.tvSelectTag.setVisibility(isCurrent(folder) ? View.VISIBLE : View.GONE);
            // No image request is made when the cover path is null or empty.
            if (!TextUtils.isEmpty(folder.getFirstImagePath())) {
                ImageRequestBuilder2.create().loadString(holder.binding.firstImage, folder.getFirstImagePath()).execute();
            }
            // The position is captured at bind time. The notifyDataSetChanged calls in bindFolders
            // and showAsDropDown rebind the rows, which keeps it in step with the list.
            final int adapterPosition = position;
            holder.itemView.setOnClickListener(v -> {
                if (folderSelectListener != null) {
                    folderSelectListener.onFolderSelected(adapterPosition, folder);
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }

    private static class FolderHolder extends RecyclerView.ViewHolder {
        final PsAlbumFolderItemBinding binding;

        FolderHolder(PsAlbumFolderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
