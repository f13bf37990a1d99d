/*
 * Keeps its own copy of the media list: setData replaces it, addDatas appends to it, and addData
 * inserts one bean after the camera cell. Each bean picks its cell type, checking camera entry
 * first, then video, else image, and every cell is made square when itemLength is set. Binding
 * reads selection state from AlbumSelectionManager and forwards cover and check clicks to
 * AlbumItemListener, so the adapter never changes the selection itself. The camera cell's click
 * comes from createShootingClickListener.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.databinding.AlbumItemMultiSelectImageBinding;
import com.pelvania.yangshipin.app.androidp.framework.databinding.AlbumItemMultiSelectVideoBinding;
import com.pelvania.yangshipin.app.androidp.framework.databinding.AlbumItemShootingBinding;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;
import java.util.List;

import album.selection.AlbumSelectionManager;
import app.album.strategy.DelegatingAlbumStrategy;
import app.image.request.ImageRequestBuilder2;
import app.ui.util.TimeUtils;

/**
 * The album grid: a camera cell for the camera entry, then image and video cells. A selected cell
 * shows its 1-based selection number; once the selection is full the other cells are masked.
 */
public class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public interface AlbumItemListener {
        void onClickCover(LocalMediaInfoBean mediaBean, int viewHolderPosition);

        void onItemSelectedChange(LocalMediaInfoBean mediaBean, boolean selected, int itemPosition);
    }

    public final RecyclerView recyclerView;
    /**
     * Host fragment, reached through getFragment by CameraPermissionCallback to find the activity.
     */
    public final Fragment host;
    public final AlbumSelectionManager selectionManager;
    public final AlbumItemListener listener;
    public final ArrayList<LocalMediaInfoBean> items = new ArrayList<>();
    /**
     * Side length in px for every cell; 0 or less keeps the inflated layout size.
     */
    public int itemLength;

    public AlbumListAdapter(RecyclerView recyclerView, Fragment host, AlbumSelectionManager selectionManager, AlbumItemListener listener) {
        this.recyclerView = recyclerView;
        this.host = host;
        this.selectionManager = selectionManager;
        this.listener = listener;
    }

    public Fragment getFragment() {
        return host;
    }

    public void setItemLength(int itemLength) {
        this.itemLength = itemLength;
    }

    public void setData(List<LocalMediaInfoBean> list) {
        // The caller's items are copied into this list, so later changes to the caller's list are
        // not seen, and null leaves the grid empty.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<LocalMediaInfoBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(list);
        // Example: with 30 items, appending 20 notifies the range that starts at 30 with a count
        // of 20.
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * A new camera shot goes right after the camera cell when there is one.
     */
    public void addData(LocalMediaInfoBean bean) {
        if (bean == null) {
            return;
        }
        // Example: [camera, a, b] becomes [camera, new, a, b] at index 1; without a camera cell
        // the bean goes first.
        int index = !items.isEmpty() && items.get(0).isCameraEntry ? 1 : 0;
        items.add(index, bean);
        notifyItemInserted(index);
    }

    @Override
    public int getItemViewType(int position) {
        LocalMediaInfoBean bean = items.get(position);
        // The camera entry is checked first, so it wins even if the bean also reports as a video.
        if (bean.isCameraEntry) {
            return TYPE_CAMERA;
        }
        return bean.isVideo() ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root;
        if (viewType == TYPE_CAMERA) {
            root = AlbumItemShootingBinding.inflate(inflater, parent, false).getRoot();
        } else if (viewType == TYPE_VIDEO) {
            root = AlbumItemMultiSelectVideoBinding.inflate(inflater, parent, false).getRoot();
        } else {
            root = AlbumItemMultiSelectImageBinding.inflate(inflater, parent, false).getRoot();
        }
        if (itemLength > 0) {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            lp.width = itemLength;
            lp.height = itemLength;
            root.setLayoutParams(lp);
        }
        if (viewType == TYPE_CAMERA) {
            return new ShootingViewHolder(root);
        }
        // Image and video cells keep no binding, so onBindViewHolder binds their views again each
        // time.
        return new RecyclerView.ViewHolder(root) {
        };
    }

    /**
     * Builds the click handler of the camera cell; it asks for the camera before shooting.
     */
    protected View.OnClickListener createShootingClickListener(ShootingViewHolder holder) {
        // The listener receives this adapter, whose fragment the permission callback uses later.
        return new CameraPermissionClickListener(holder, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LocalMediaInfoBean bean = items.get(position);
        final int itemPosition = position;
        View root = holder.itemView;
        if (bean.isCameraEntry) {
            // Camera beans always get TYPE_CAMERA, so this holder was created as a
            // ShootingViewHolder.
            root.setOnClickListener(createShootingClickListener((ShootingViewHolder) holder));
            return;
        }
        LiteImageView cover;
        View mask;
        android.widget.TextView check;
        if (getItemViewType(position) == TYPE_VIDEO) {
            AlbumItemMultiSelectVideoBinding binding = AlbumItemMultiSelectVideoBinding.bind(root);
            cover = binding.mImgSrc;
            mask = binding.mViewMask;
            check = binding.mTvCheck;
            binding.mTvDuration.setText(TimeUtils.formatClockRounded(bean.mDuration));
        } else {
            AlbumItemMultiSelectImageBinding binding = AlbumItemMultiSelectImageBinding.bind(root);
            cover = binding.mImgSrc;
            mask = binding.mViewMask;
            check = binding.mTvCheck;
        }
        // Videos with a uri load from it and others load from their path; with neither, the cover
        // is cleared so a recycled cell shows no stale image.
        if (bean.isVideo() && bean.uri != null) {
            ImageRequestBuilder2.create().loadUri(cover, bean.uri).execute();
        } else if (!TextUtils.isEmpty(bean.getPath())) {
            ImageRequestBuilder2.create().loadString(cover, bean.getPath()).execute();
        } else {
            cover.setImageDrawable(null);
        }
        boolean selected = selectionManager.isSelected(bean);
        Integer index = selectionManager.getPositionMap().get(bean);
        check.setSelected(selected);
        // The number shows only for a selected bean that has an entry in the position map;
        // otherwise the text is empty.
        check.setText(selected && index != null ? String.valueOf(index) : "");
        // Example: with a maximum of 9 and 9 selected, every unselected cell gets the mask, while
        // selected cells never do.
        boolean full = selectionManager.getSelectedList().size() >= DelegatingAlbumStrategy.getInstance().getMaxSelectCount();
        mask.setVisibility(!selected && full ? View.VISIBLE : View.GONE);
        cover.setOnClickListener(v -> listener.onClickCover(bean, itemPosition));
        // The listener receives the state the user asks for: true when the bean is not selected
        // yet.
        check.setOnClickListener(v -> listener.onItemSelectedChange(bean, !selectionManager.isSelected(bean), itemPosition));
    }

    /**
     * The camera cell: a live preview when the camera may be used, and the shooting button.
     */
    public class ShootingViewHolder extends RecyclerView.ViewHolder {
        /**
         * The enclosing adapter, kept as a field so that code holding only this holder can reach
         * it.
         */
        public final AlbumListAdapter adapter = AlbumListAdapter.this;
        public final AlbumItemShootingBinding binding;

        public ShootingViewHolder(View itemView) {
            super(itemView);
            binding = AlbumItemShootingBinding.bind(itemView);
        }
    }
}
