/*
 * Shows the currently selected local media as a row of square thumbnails, each with a duration
 * label, an optional hint on the last cell, a delete button and a clickable cover. imageList is
 * the shared state: its order is the display order, and getAllData hands out that same list. Album
 * selection changes arrive through onSelectedChange. A cell's delete button goes through
 * onSelectedDel, which asks AlbumSelectionManager first, then updates this list and the album
 * grid. Every method and listener first asks PatchRedirectCenter for a redirector and, when one
 * exists, passes its arguments to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album.adapter;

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
import com.pelvania.yangshipin.app.androidp.gpai.album.AlbumListFragment;
import com.pelvania.yangshipin.app.androidp.gpai.album.view.GPaiBottomSelectView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import app.image.request.ImageRequestBuilder2;
import album.selection.AlbumSelectionManager;
import app.ui.util.TimeUtils;
import app.config.flags.AppContextHolder;

/**
 * 已选择视频的封面
 */
public final class GPaiBottomSelectedAdapter extends RecyclerView.Adapter<GPaiBottomSelectedAdapter.VH> {

    public Context context;
    public LayoutInflater mInflater;
    /**
     * Backing list for the adapter; index i here is adapter position i, so swapItems and
     * onBindViewHolder both rely on it.
     */
    public ArrayList<LocalMediaInfoBean> imageList;
    public GPaiBottomSelectView mGPaiBottomSelectView;
    public AlbumSelectionManager mPresenter;
    public AlbumListFragment albumListFragment;
    /**
     * Starts true; read by setData on every bind, so changing it needs a rebind to take effect.
     */
    private boolean mShowDuration;
    /**
     * Starts false; when true, setData shows the tip only on the last of two or more cells.
     */
    private boolean mShowLastTouchTips;

    public GPaiBottomSelectedAdapter(final Context context, GPaiBottomSelectView myGPaiBottomSelectView, AlbumListFragment albumListFragment, AlbumSelectionManager presenter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, myGPaiBottomSelectView, albumListFragment, presenter);
            return;
        }
        imageList = new ArrayList<>();
        this.context = context;
        mGPaiBottomSelectView = myGPaiBottomSelectView;
        mPresenter = presenter;
        this.albumListFragment = albumListFragment;
        mShowDuration = true;
        mShowLastTouchTips = false;
        // Kept so onCreateViewHolder does not look up an inflater on each call.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return imageList.size();
    }

    public ArrayList<LocalMediaInfoBean> getAllData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 5);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 5, this);
        }
        // Returns the live list itself, so edits made through it bypass the notify calls and
        // refreshState.
        return imageList;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 2);
        if (redirector != null) {
            return (VH) redirector.redirect((short) 2, this, parent, viewType);
        }
        // The layout must contain selected_cover inside a RelativeLayout plus selected_duration,
        // tv_touch_last_tips and selected_del, because VH looks all of them up.
        View view = mInflater.inflate(R.layout.local_album_select_layout, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, holder, position);
            return;
        }
        holder.setData(imageList.get(position), position);
    }

    private void add(LocalMediaInfoBean mediaInfoBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, mediaInfoBean);
            return;
        }
        // indexOf compares with equals, so an equal bean already present is not added twice and no
        // notify happens; refreshState still runs either way.
        if (imageList.indexOf(mediaInfoBean) == -1) {
            imageList.add(mediaInfoBean);
            notifyDataSetChanged();
        }

        mGPaiBottomSelectView.refreshState();
    }

    private void addAll(Collection<? extends LocalMediaInfoBean> items) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, items);
            return;
        }
        // Beans already in imageList are removed from the caller's collection itself, so the
        // collection passed in is changed by this call.
        for (Iterator<? extends LocalMediaInfoBean> it = items.iterator(); it.hasNext(); ) {
            LocalMediaInfoBean mediaInfoBean = it.next();
            if (imageList.indexOf(mediaInfoBean) != -1) {
                it.remove();
            }
        }
        // One notifyDataSetChanged covers the whole batch rather than one notify per item.
        imageList.addAll(items);
        notifyDataSetChanged();

        mGPaiBottomSelectView.refreshState();
    }

    private void remove(LocalMediaInfoBean mediaInfoBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, mediaInfoBean);
            return;
        }
        imageList.remove(mediaInfoBean);
        // reset runs on the bean whether or not it was found in the list.
        mediaInfoBean.reset();
        notifyDataSetChanged();

        mGPaiBottomSelectView.refreshState();
    }

    private void removeAll(Collection<? extends LocalMediaInfoBean> items) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, items);
            return;
        }
        Iterator<? extends LocalMediaInfoBean> iterator = items.iterator();
        while (iterator.hasNext()) {
            LocalMediaInfoBean mediaInfoBean = iterator.next();
            // Each bean is removed and reset one at a time, with a single refresh after the loop.
            imageList.remove(mediaInfoBean);
            mediaInfoBean.reset();
        }

        notifyDataSetChanged();

        mGPaiBottomSelectView.refreshState();
    }

    /**
     * isAdd true routes to add, false to remove, and both end with the bottom view refreshing its
     * state.
     */
    public void onSelectedChange(@Nullable LocalMediaInfoBean selectedMedia, boolean isAdd) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, selectedMedia, Boolean.valueOf(isAdd)});
            return;
        }
        if (isAdd) {
            add(selectedMedia);
        } else {
            remove(selectedMedia);
        }
    }

    public void onSelectedDel(@Nullable LocalMediaInfoBean selectedMedia, boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, selectedMedia, Boolean.valueOf(isSelected)});
            return;
        }
        // setSelected's boolean decides everything: only when it returns true are this list and
        // the album grid updated, so a refused change leaves both untouched.
        if (mPresenter.setSelected(selectedMedia, isSelected)) {
            onSelectedChange(selectedMedia, isSelected);
            syncSelectedStatusToMediaList(selectedMedia);
        }
    }

    /**
     * 同步已选中/反选的媒体到媒体列表中
     *
     * @param selectedMedia 选中的媒体
     */
    private void syncSelectedStatusToMediaList(@Nullable LocalMediaInfoBean selectedMedia) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, selectedMedia);
            return;
        }
        // Lets the album grid redraw the cell for this media so its selected mark matches the
        // bottom row.
        albumListFragment.notifyGridAdapter(selectedMedia);
    }

    // Swap the items in the array list
    public void swapItems(int start, int end) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Integer.valueOf(start), Integer.valueOf(end)});
            return;
        }
        // Only end is checked against the size; Collections.swap itself throws if either index is
        // out of range.
        if (end < imageList.size()) {
            Collections.swap(imageList, start, end);
            // Notify swapping item position
            notifyItemMoved(start, end);
        }
    }

    private void setShowDuration(boolean show) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, show);
            return;
        }
        mShowDuration = show;
        // Rebinds every row so setData reapplies the new duration visibility.
        notifyItemRangeChanged(0, getItemCount());
    }

    private void setShowLastTips(boolean show) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(348, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, show);
            return;
        }
        mShowLastTouchTips = show;
        // Rebinds every row because which cell shows the tip depends on this flag and on the item
        // count.
        notifyItemRangeChanged(0, getItemCount());
    }

    public class VH extends RecyclerView.ViewHolder {
        public LiteImageView cover;
        public TextView tvDuration;
        public TextView tvTips;

        public VH(final View root) {
            super(root);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(347, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, GPaiBottomSelectedAdapter.this, root);
                return;
            }

            // One dimension drives both the cover and the cell, keeping each cell square at the
            // same size.
            int imageWidth = (int) AppContextHolder.getContext().getResources().getDimension(R.dimen.d70);

            cover = root.findViewById(R.id.selected_cover);
            // Casting to RelativeLayout.LayoutParams assumes the cover's parent in the layout is a
            // RelativeLayout.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) cover.getLayoutParams();
            p.width = imageWidth;
            p.height = imageWidth;
            cover.setLayoutParams(p);

            ViewGroup.LayoutParams params = root.getLayoutParams();
            params.height = imageWidth;
            params.width = imageWidth;
            // The cell is resized too, so the row's spacing follows the cover size rather than the
            // layout file.
            root.setLayoutParams(params);

            tvDuration = root.findViewById(R.id.selected_duration);
            tvTips = root.findViewById(R.id.tv_touch_last_tips);

            root.findViewById(R.id.selected_del).setOnClickListener(new View.OnClickListener() {
                {
                    // In an instance initializer the redirect result cannot skip anything, so the
                    // call runs without a return.
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(345, (short) 1);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 1, this, VH.this, GPaiBottomSelectedAdapter.this, root);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(345, (short) 2);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 2, this, v);
                        return;
                    }
                    // root is this holder's itemView, whose tag setData sets to the bound media,
                    // so the click acts on whatever media the cell currently shows.
                    LocalMediaInfoBean msg = (LocalMediaInfoBean) root.getTag();
                    // Passing false asks for deselection, which goes through the presenter before
                    // the list changes.
                    onSelectedDel(msg, false);
                    EventCollector.getInstance().onViewClicked(v);
                }
            });

            cover.setOnClickListener(new View.OnClickListener() {
                {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(346, (short) 1);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 1, this, VH.this, GPaiBottomSelectedAdapter.this, root);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(346, (short) 2);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 2, this, v);
                        return;
                    }
                    LocalMediaInfoBean msg = (LocalMediaInfoBean) root.getTag();
                    // Cover taps are handed to the bottom view's interact listener instead of
                    // being handled here.
                    mGPaiBottomSelectView.getOnInteractListener().onClickCover(msg, -1);
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }

        public void setData(LocalMediaInfoBean media, int position) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(347, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, media, position);
                return;
            }
            // A null media leaves every view and the tag as the previous bind left them.
            if (media == null) {
                return;
            }

            // Videos load from their uri, other media from a path string.
            if (media.isVideo()) {
                ImageRequestBuilder2.create().loadUri(cover, media.uri).execute();
            } else {
                ImageRequestBuilder2.create().loadString(cover, media.getPath()).execute();
            }

            long duration = 0L;
            // Both bounds at 0 mean no trim, so the full mDuration is shown; otherwise the trimmed
            // length is used, e.g. mStart 2000 and mEnd 7000 give 5000 passed to
            // formatClockRounded.
            if (media.mEnd == 0 && media.mStart == 0) {
                duration = media.mDuration;
            } else {
                duration = media.mEnd - media.mStart;
            }
            tvDuration.setText(TimeUtils.formatClockRounded(duration));
            tvDuration.setVisibility(mShowDuration ? View.VISIBLE : View.GONE);

            // With the flag on and three items, only position 2 shows the tip; with a single item
            // the tip stays hidden.
            if (mShowLastTouchTips && getItemCount() > 1) {
                if (position == getItemCount() - 1) {
                    tvTips.setVisibility(View.VISIBLE);
                } else {
                    tvTips.setVisibility(View.GONE);
                }

            } else {
                tvTips.setVisibility(View.GONE);
            }

            // Set last so the click listeners, which read this tag, see the same media the views
            // were just filled from.
            itemView.setTag(media);
        }
    }
}
