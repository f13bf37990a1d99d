/*
 * Keeps the ordered list of picked media items for a horizontal strip and binds each one to a
 * square cover cell with a duration label, a delete button and an optional tip. Selection changes
 * go through onSelectedChange or onSelectedDel. The hosting LocalAlbumActivity must first accept
 * the change through setImageInfoSelected. Then add or remove updates imageList, refreshes the
 * strip and calls listFragment.updateTime, and notifyGridAdapter tells the fragment's grid which
 * item changed. The adapter and every view holder share the list, the two display flags and the
 * fragment reference.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album.deprecated;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import app.raldania.album.select.AlbumContract;
import app.image.request.ImageRequestBuilder2;
import app.ui.util.TimeUtils;

@Deprecated
public final class SelectedAdapter extends RecyclerView.Adapter<SelectedAdapter.VH> {

    public Context context;
    public LocalClusterPhotoListFragment listFragment;
    /**
     * This is the backing list, in display order. getAllData hands out this same instance rather
     * than a copy, so callers and the adapter share it.
     */
    public ArrayList<LocalMediaInfoBean> imageList = new ArrayList<>();
    public AlbumContract.MediaPresenter mPresenter;
    public LayoutInflater mInflater;
    public boolean mShowDuration;
    public boolean mShowLastTouchTips;

    public SelectedAdapter(Context context, LocalClusterPhotoListFragment listFragment,
                           AlbumContract.MediaPresenter presenter) {
        this.context = context;
        this.listFragment = listFragment;
        this.mPresenter = presenter;
        this.mShowDuration = true;
        this.mShowLastTouchTips = false;
        mInflater = LayoutInflater.from(context);
    }

    public void setShowDuration(boolean show) {
        this.mShowDuration = show;
        // Rebinds every current row so that setData re-applies the duration visibility. On an
        // empty list the range is zero and nothing rebinds.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setShowLastTips(boolean show) {
        this.mShowLastTouchTips = show;
        notifyItemRangeChanged(0, getItemCount());
    }

    public void add(LocalMediaInfoBean item) {
        // Duplicates are found with indexOf, that is, by equals. A repeated item is not added
        // again, but updateTime still runs.
        if (imageList.indexOf(item) == -1) {
            imageList.add(item);
            notifyDataSetChanged();
        }
        listFragment.updateTime();

    }

    public void addAll(Collection<? extends LocalMediaInfoBean> collection) {
        Iterator<? extends LocalMediaInfoBean> iterator = collection.iterator();
        // 如果存在相同的数据则删除
        while (iterator.hasNext()) {
            LocalMediaInfoBean item = iterator.next();
            // Items already in the list are removed from the caller's own collection through its
            // iterator, so that collection shrinks. Only what remains is appended.
            if (imageList.indexOf(item) != -1) {
                iterator.remove();
            }
        }
        imageList.addAll(collection);
        notifyDataSetChanged();
        listFragment.updateTime();
    }

    public void remove(LocalMediaInfoBean item) {
        imageList.remove(item);
        // reset runs whether or not remove found the item in the list.
        item.reset();
        notifyDataSetChanged();
        listFragment.updateTime();
    }

    public void removeAll(Collection<? extends LocalMediaInfoBean> collection) {
        for (LocalMediaInfoBean item : collection) {
            imageList.remove(item);
            item.reset();
        }
        notifyDataSetChanged();
        listFragment.updateTime();

    }

    public void swapItems(int fromPosition, int toPosition) {
        // Only toPosition is checked against the size. When it is out of range, nothing moves and
        // no move notification fires.
        if (toPosition < imageList.size()) {
            Collections.swap(imageList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        public LiteImageView cover;
        public TextView tvDuration;
        public TextView tvTips;

        public VH(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.selected_cover);
            RelativeLayout.LayoutParams coverLayoutParams = (RelativeLayout.LayoutParams) cover.getLayoutParams();
            // The cover and the whole cell are both forced to a square whose side is
            // SelectedViewHeight, replacing the sizes from the inflated layout.
            coverLayoutParams.height = coverLayoutParams.width = LocalClusterPhotoListFragment.SelectedViewHeight;
            cover.setLayoutParams(coverLayoutParams);

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = layoutParams.height = LocalClusterPhotoListFragment.SelectedViewHeight;
            itemView.setLayoutParams(layoutParams);

            tvDuration = itemView.findViewById(R.id.selected_duration);
            tvTips = itemView.findViewById(R.id.tv_touch_last_tips);

            itemView.findViewById(R.id.selected_del).setOnClickListener((view) -> {
                // The bound bean is read from the tag at click time, so listeners set once here
                // follow each rebinding. Passing false means deselect, which skips the canSelect
                // check.
                LocalMediaInfoBean data = (LocalMediaInfoBean) itemView.getTag();
                onSelectedDel(data, false);
                EventCollector.getInstance().onViewClicked(view);
            });
            cover.setOnClickListener((view) -> {
                LocalMediaInfoBean data = (LocalMediaInfoBean) itemView.getTag();
                listFragment.onClickItem(data, true);
                EventCollector.getInstance().onViewClicked(view);
            });
        }

        public void setData(LocalMediaInfoBean bean, int position) {
            if (bean == null){
                return;
            }
            if (bean.isVideo()) {
                ImageRequestBuilder2.create().loadUri(cover, bean.uri).execute();
            } else {
                ImageRequestBuilder2.create().loadString(cover, bean.getPath()).execute();
            }

            long duration = 0;
            // A nonzero start or end means a trimmed range. For example, mStart 2000 and mEnd 5000
            // give 3000. The full mDuration is used only when both are zero.
            if (bean.mEnd != 0 || bean.mStart != 0) {
                duration = bean.mEnd - bean.mStart;
            } else {
                duration = bean.mDuration;
            }
            tvDuration.setText(TimeUtils.formatClockRounded(duration));
            tvDuration.setVisibility(mShowDuration ? View.VISIBLE : View.GONE);
            // TODO: 图片类型不显示tips
            if (mShowLastTouchTips && getItemCount() > 1) {
                tvTips.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
            } else {
                tvTips.setVisibility(View.GONE);
            }
            // save item data to item view
            itemView.setTag(bean);
        }
    }


    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.local_album_select_layout,
                parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setData(imageList.get(position), position);
    }

    public void onSelectedChange(@Nullable LocalMediaInfoBean bean, boolean isSelected, int position) {
        LocalAlbumActivity activity = (LocalAlbumActivity) listFragment.getActivity();
        if (activity == null) return;

        // The presenter's check applies only when selecting, and it sees the current list before
        // the item is added.
        if (isSelected && !mPresenter.canSelect(bean, getAllData())) { // select not check
            return;
        }

        // The activity's answer gates everything. If it returns false, neither the strip nor the
        // grid changes.
        if (activity.setImageInfoSelected(bean, isSelected)) {
            if (isSelected) {
                add(bean); // select
            } else {
                remove(bean);
            }
            listFragment.notifyGridAdapter(bean, position);
        }
    }

    // 横向视图删除回调
    public void onSelectedDel(@Nullable LocalMediaInfoBean bean, boolean isSelected) {
        LocalAlbumActivity activity = (LocalAlbumActivity) listFragment.getActivity();
        if (activity == null) return;

        if (isSelected && !mPresenter.canSelect(bean, getAllData())) { // select not check
            return;
        }

        if (activity.setImageInfoSelected(bean, isSelected)) {
            if (isSelected) {
                add(bean); // select
            } else {
                remove(bean);
            }
            // No position is passed in here, so the grid index is looked up in the presenter's
            // list. indexOf gives -1 if the bean is not in that list.
            int position = mPresenter.getMediaList(3).indexOf(bean);
            listFragment.notifyGridAdapter(bean, position);
        }
    }

    public ArrayList<LocalMediaInfoBean> getAllData() {
        return imageList;
    }
}
