/*
 * Keeps an ordered list of picked media items and shows each one in a RecyclerView row with a
 * cover thumbnail, a duration label, an optional tip and a delete button. Selection changes come
 * in through onSelectedChange or onSelectedDel, and a row's delete tap also goes to onSelectedDel.
 * That method updates the shared AlbumSelectionManager first, and only when the manager accepts
 * the change does it edit this list and ask the list fragment to refresh its grid. After the list
 * changes, the bottom select view recomputes its total time, and cover taps go to that same view's
 * interact listener.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.pelvania.yangshipin.app.androidp.msnapshot.album.SnapshotAlbumListFragment;
import com.pelvania.yangshipin.app.androidp.msnapshot.view.SnapshotAlbumVideoBottomSelectView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import album.selection.AlbumSelectionManager;
import app.common.video.android.basic.media.album.event.AlbumSelectionEmptyEvent;
import app.album.permission.EventReporter;
import app.config.flags.AppContextHolder;
import app.ui.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter's list mirrors the selection held in albumDataMgr, but it also keeps its own display
 * order, which swapItems can change.
 */
public final class SnapshotAlbumVideoBottomSelectedAdapter extends RecyclerView.Adapter<SnapshotAlbumVideoBottomSelectedAdapter.VideoBottomViewHolder> {
    public AlbumSelectionManager albumDataMgr;
    /**
     * This is the row order on screen, and getAllData hands out this same instance, so any outside
     * edit to it skips the adapter's notify calls.
     */
    public ArrayList<LocalMediaInfoBean> videoList;
    public Context context;
    /**
     * Set to true in the constructor; setData shows or hides every row's duration label from it.
     */
    public boolean mShowDuration;
    /**
     * Set to false in the constructor, so the tip stays hidden unless this public field is set to
     * true before rows are bound.
     */
    public boolean mShowLastTouchTips;
    public LayoutInflater mInflater;
    public SnapshotAlbumListFragment snapshotAlbumListFragment;
    public SnapshotAlbumVideoBottomSelectView snapshotAlbumVideoBottomSelectView;

    private void add(LocalMediaInfoBean bean) {
        // hot-patch hook: a non-null redirector replaces the method body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)10);
        if (redirector != null) {
            redirector.redirect((short)10, this, bean);
        } else {
            // indexOf compares with equals, so a bean that is already listed is not added again
            // and no rebind happens.
            if (this.videoList != null && this.videoList.indexOf(bean) == -1) {
                this.videoList.add(bean);
                this.notifyDataSetChanged();
            }

            // The total time is recomputed even when the bean was already present and nothing was
            // added.
            this.snapshotAlbumVideoBottomSelectView.refreshTotalTime();
        }
    }

    private void remove(LocalMediaInfoBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)11);
        if (redirector != null) {
            redirector.redirect((short)11, this, bean);
        } else {
            if (this.videoList != null) {
                this.videoList.remove(bean);
                // The removed bean is reset before the rebind, so it no longer carries the state
                // it had while in the strip.
                bean.reset();
                this.notifyDataSetChanged();
                this.snapshotAlbumVideoBottomSelectView.refreshTotalTime();
            }

        }
    }

    private void syncSelectedStatusToMediaList(@Nullable LocalMediaInfoBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)12);
        if (redirector != null) {
            redirector.redirect((short)12, this, bean);
        } else {
            // Lets the album grid redraw the selection state for this bean, so both views agree
            // after a delete from the strip.
            this.snapshotAlbumListFragment.notifyGridAdapter(bean);
        }
    }

    public ArrayList<LocalMediaInfoBean> getAllData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)5);
        // Returns the live backing list, not a copy.
        return redirector != null ? (ArrayList)redirector.redirect((short)5, this) : this.videoList;
    }

    @Override
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)4);
        return redirector != null ? (Integer)redirector.redirect((short)4, this) : this.videoList.size();
    }

    public void onSelectedChange(@Nullable LocalMediaInfoBean bean, boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)9);
        if (redirector != null) {
            redirector.redirect((short)9, new Object[]{this, bean, Boolean.valueOf(selected)});
        } else {
            // Only this adapter's list changes here; callers that need the manager and the grid
            // kept in step go through onSelectedDel.
            if (selected) {
                this.add(bean);
            } else {
                this.remove(bean);
            }

        }
    }

    public void onSelectedDel(@Nullable LocalMediaInfoBean bean, boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7, new Object[]{this, bean, Boolean.valueOf(selected)});
        } else {
            // setSelected returns a boolean, and the list and grid are updated only when it is
            // true.
            if (this.albumDataMgr.setSelected(bean, selected)) {
                this.onSelectedChange(bean, selected);
                this.syncSelectedStatusToMediaList(bean);
            }

            // This check runs on every call, whatever setSelected returned, so an empty selection
            // always posts AlbumSelectionEmptyEvent on the EventBus.
            if (this.albumDataMgr.getSelectedList().isEmpty()) {
                EventBus.getDefault().post(new AlbumSelectionEmptyEvent());
            }

        }
    }

    public void onUpdateDataList(List<LocalMediaInfoBean> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)8);
        if (redirector != null) {
            redirector.redirect((short)8, this, list);
        } else {
            // Clears and refills the existing instance rather than replacing it, so the reference
            // that getAllData handed out stays valid.
            this.videoList.clear();
            this.videoList.addAll(list);
            this.notifyDataSetChanged();
            this.snapshotAlbumVideoBottomSelectView.refreshTotalTime();
        }
    }

    public void swapItems(int fromPosition, int toPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, new Object[]{this, Integer.valueOf(fromPosition), Integer.valueOf(toPosition)});
        } else {
            // Only toPosition is bounds-checked. For example, with three items a move to position
            // 3 is ignored, while a move to 2 swaps the two entries and plays a move animation
            // instead of rebinding all rows.
            if (toPosition < this.videoList.size()) {
                Collections.swap(this.videoList, fromPosition, toPosition);
                this.notifyItemMoved(fromPosition, toPosition);
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull SnapshotAlbumVideoBottomSelectedAdapter.VideoBottomViewHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this, holder, position);
        } else {
            // The row's layout depends on position, so the index is passed along with the bean.
            holder.setData(this.videoList.get(position), position);
        }
    }

    @Override
    @NonNull
    public SnapshotAlbumVideoBottomSelectedAdapter.VideoBottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)2);
        if (redirector != null) {
            return (SnapshotAlbumVideoBottomSelectedAdapter.VideoBottomViewHolder)redirector.redirect((short)2, this, parent, viewType);
        } else {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so the row gets layout params that fit the parent.
            View view = this.mInflater.inflate(R.layout.widget_snapshot_album_video_select_layout, parent, false);
            return new SnapshotAlbumVideoBottomSelectedAdapter.VideoBottomViewHolder(view);
        }
    }

    public SnapshotAlbumVideoBottomSelectedAdapter(Context context, SnapshotAlbumListFragment snapshotAlbumListFragment, AlbumSelectionManager albumDataMgr, SnapshotAlbumVideoBottomSelectView snapshotAlbumVideoBottomSelectView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(501, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, context, snapshotAlbumListFragment, albumDataMgr, snapshotAlbumVideoBottomSelectView);
        } else {
            // The list is created once here, and every later method changes this same instance.
            this.videoList = new ArrayList<LocalMediaInfoBean>();
            this.context = context;
            this.albumDataMgr = albumDataMgr;
            this.snapshotAlbumListFragment = snapshotAlbumListFragment;
            this.snapshotAlbumVideoBottomSelectView = snapshotAlbumVideoBottomSelectView;
            this.mShowDuration = true;
            this.mShowLastTouchTips = false;
            this.mInflater = LayoutInflater.from(context);
        }
    }

    /**
     * Holds one row's views; setData rebinds them each time RecyclerView reuses the holder for a
     * new position.
     */
    public class VideoBottomViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlVideoSelected;
        public LiteImageView ivVideoCover;
        public TextView tvDuration;
        public ImageView ivDelete;
        public TextView tvTips;

        public void setData(LocalMediaInfoBean bean, int position) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(500, (short)2);
            if (redirector != null) {
                redirector.redirect((short)2, this, bean, position);
            } else {
                // A null bean leaves every view as it was left by the last binding.
                if (bean == null) {
                    return;
                }

                // Videos load their cover from the bean's uri; other media load it from the path
                // string.
                if (bean.isVideo()) {
                    ImageRequestBuilder2.create().loadUri(this.ivVideoCover, bean.uri).execute();
                } else {
                    ImageRequestBuilder2.create().loadString(this.ivVideoCover, bean.getPath()).execute();
                }

                // trimmed length when a clip range is set, otherwise the full duration
                long duration = bean.mEnd == 0L && bean.mStart == 0L ? bean.mDuration : bean.mEnd - bean.mStart;
                // For example, with mStart 2000 and mEnd 7000 the label shows 5000 in the bean's
                // time units; with both at 0 it shows mDuration instead.
                this.tvDuration.setText(TimeUtils.formatClockRounded(duration));
                // 0 and 8 are View.VISIBLE and View.GONE.
                this.tvDuration.setVisibility(SnapshotAlbumVideoBottomSelectedAdapter.this.mShowDuration ? 0 : 8);
                // The tip needs at least two rows and appears only on the last one; with three
                // items, only position 2 shows it.
                if (SnapshotAlbumVideoBottomSelectedAdapter.this.mShowLastTouchTips && SnapshotAlbumVideoBottomSelectedAdapter.this.getItemCount() > 1) {
                    this.tvTips.setVisibility(position == SnapshotAlbumVideoBottomSelectedAdapter.this.getItemCount() - 1 ? 0 : 8);
                } else {
                    this.tvTips.setVisibility(8);
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.rlVideoSelected.getLayoutParams();
                // Only the first row gets a left margin of 16 dp and only the last row gets a
                // right margin of 16 dp. A single row takes this first branch, so it gets only the
                // left margin.
                if (position == 0) {
                    layoutParams.leftMargin = AppUIUtils.dip2px(16.0F);
                    layoutParams.rightMargin = 0;
                } else if (position == SnapshotAlbumVideoBottomSelectedAdapter.this.videoList.size() - 1) {
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = AppUIUtils.dip2px(16.0F);
                } else {
                    // Middle rows clear both margins, because a recycled holder may still carry
                    // the margins of an end row.
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                }

                this.rlVideoSelected.setLayoutParams(layoutParams);
                // The click listeners read this tag when a tap happens, so they always act on the
                // bean most recently bound to this row.
                this.itemView.setTag(bean);
            }
        }

        public VideoBottomViewHolder(View rootView) {
            super(rootView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(500, (short)1);
            if (redirector != null) {
                redirector.redirect((short)1, this, SnapshotAlbumVideoBottomSelectedAdapter.this, rootView);
            } else {
                // Container and cover are both forced to the same square edge, read from the d70
                // dimension.
                int size = (int)AppContextHolder.getAppContext().getResources().getDimension(R.dimen.d70);
                this.rlVideoSelected = (RelativeLayout)rootView.findViewById(R.id.rl_video_selected);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.rlVideoSelected.getLayoutParams();
                layoutParams.height = size;
                layoutParams.width = size;
                this.rlVideoSelected.setLayoutParams(layoutParams);
                this.ivVideoCover = (LiteImageView)rootView.findViewById(R.id.iv_video_selected_cover);
                layoutParams = (RelativeLayout.LayoutParams)this.ivVideoCover.getLayoutParams();
                layoutParams.width = size;
                layoutParams.height = size;
                this.ivVideoCover.setLayoutParams(layoutParams);
                this.tvDuration = (TextView)rootView.findViewById(R.id.tv_video_selected_duration);
                this.ivDelete = (ImageView)rootView.findViewById(R.id.iv_video_selected_del);
                this.tvTips = (TextView)rootView.findViewById(R.id.tv_touch_last_tips);
                // A cover tap passes the bound bean and -1 to the select view's interact listener,
                // then records the click with EventCollector.
                this.ivVideoCover.setOnClickListener(new View.OnClickListener() {
                    {
                        IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(498, (short)1);
                        if (listenerRedirector != null) {
                            listenerRedirector.redirect((short)1, this, VideoBottomViewHolder.this, SnapshotAlbumVideoBottomSelectedAdapter.this, rootView);
                        }

                    }

                    @Override
                    public void onClick(View view) {
                        IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(498, (short)2);
                        if (listenerRedirector != null) {
                            listenerRedirector.redirect((short)2, this, view);
                        } else {
                            LocalMediaInfoBean tag = (LocalMediaInfoBean)rootView.getTag();
                            SnapshotAlbumVideoBottomSelectedAdapter.this.snapshotAlbumVideoBottomSelectView.getOnInteractListener().onClickCover(tag, -1);
                            EventCollector.getInstance().onViewClicked(view);
                        }
                    }
                });
                this.ivDelete.setOnClickListener(new View.OnClickListener() {
                    {
                        IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(499, (short)1);
                        if (listenerRedirector != null) {
                            listenerRedirector.redirect((short)1, this, VideoBottomViewHolder.this, SnapshotAlbumVideoBottomSelectedAdapter.this, rootView);
                        }

                    }

                    @Override
                    public void onClick(View view) {
                        IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(499, (short)2);
                        if (listenerRedirector != null) {
                            listenerRedirector.redirect((short)2, this, view);
                        } else {
                            // The delete is reported first, and then the bean is deselected with
                            // selected set to false. That sends it through the manager, this list
                            // and the grid, and may post the empty-selection event.
                            EventReporter.reportEvent("select_video_delete", "clck", new HashMap<>(), "page_selectvideo");
                            LocalMediaInfoBean tag = (LocalMediaInfoBean)rootView.getTag();
                            SnapshotAlbumVideoBottomSelectedAdapter.this.onSelectedDel(tag, false);
                            EventCollector.getInstance().onViewClicked(view);
                        }
                    }
                });
            }
        }
    }
}
