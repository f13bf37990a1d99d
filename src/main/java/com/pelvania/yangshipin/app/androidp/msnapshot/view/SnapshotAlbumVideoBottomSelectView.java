/*
 * Bottom bar for picking media: a horizontal strip of the chosen items, a running total of their
 * lengths, a hint line and a next button. After construction the owner must call setupAlbum, which
 * builds the strip's adapter from the selection manager and the album grid fragment. Until that
 * call, notifySelectedChange, updateSelectedList, refreshTotalTime and a next click cannot run,
 * since each reads that adapter. Dragging an item sideways reorders the adapter and, while the
 * fragment has an activity, the selection manager as well, then refreshes the grid.
 * refreshTotalTime sums the adapter's items and enables next only when the total meets the
 * strategy's minimum. Each method first looks up a redirector by a numeric id; when one exists the
 * call is handed to it, and in most methods the body is then skipped.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.pelvania.yangshipin.app.androidp.msnapshot.adapter.SnapshotAlbumVideoBottomSelectedAdapter;
import com.pelvania.yangshipin.app.androidp.msnapshot.album.SnapshotAlbumActivity;
import com.pelvania.yangshipin.app.androidp.msnapshot.album.SnapshotAlbumListFragment;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.KvConfig;
import album.selection.AlbumSelectionManager;
import app.album.strategy.DelegatingAlbumStrategy;
import app.ui.util.TimeUtils;

public class SnapshotAlbumVideoBottomSelectView extends LinearLayout {

    /**
     * Shows the formatted sum from getTotalTime, and is hidden while that sum is below the minimum
     * duration.
     */
    public TextView                                   totalTimeView;
    /**
     * Shows either the minimum-duration warning or the default selection hint, as chosen by
     * refreshTotalTime.
     */
    public TextView                                   tipView;
    /**
     * Next button; its enabled state and opacity are changed only through setNextEnable.
     */
    public TextView                                   nextView;
    /**
     * Horizontal strip of selected items; initViews attaches the drag helper to it.
     */
    public RecyclerView                               selectRecView;
    /**
     * Null until setupAlbum runs, so onClick, refreshTotalTime, notifySelectedChange and
     * updateSelectedList all need that call first.
     */
    public SnapshotAlbumVideoBottomSelectedAdapter selectedAdapter;

    /**
     * Selection manager whose order onMove keeps in step with the adapter when items are dragged.
     */
    public AlbumSelectionManager presenter;
    public SnapshotAlbumListFragment  albumListFragment;
    /**
     * May be null; a next click then only reports the click to the event collector.
     */
    public OnInteractListener     onInteractListener;


    /**
     * Chains to the two-argument constructor, so the layout is already inflated when the
     * redirector lookup here runs.
     */
    public SnapshotAlbumVideoBottomSelectView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context);
        }
    }

    /**
     * Inflates the layout into this view and then binds the children; initViews must run before
     * setNextEnable because that method uses nextView.
     */
    public SnapshotAlbumVideoBottomSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }

        inflate(context, R.layout.widget_snapshot_bottom_video_select_view, this);
        initViews();
        //default disable next button
        setNextEnable(false);
    }


    /**
     * Finds the children in the inflated layout and configures the strip: a horizontal linear
     * layout, and no clipping to padding so items can draw into the padding area.
     */
    public void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        totalTimeView = findViewById(R.id.mTvTotalTime);
        tipView = findViewById(R.id.mTvTip);
        nextView = findViewById(R.id.mTvNext);
        selectRecView = findViewById(R.id.mSelectedRecView);
        selectRecView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        selectRecView.setClipToPadding(false);
        // The d70 dimension is used as both the layout height and the minimum height, so the strip
        // keeps that height even when it holds no items.
        int height = (int) getResources().getDimension(R.dimen.d70);
        ViewGroup.LayoutParams layoutParams = selectRecView.getLayoutParams();
        layoutParams.height = height;
        selectRecView.setMinimumHeight(height);
        selectRecView.setLayoutParams(layoutParams);

        // Enables drag reordering through TouchCallback; change animations are turned off so the
        // full-range rebind in onMove redraws items without a cross-fade.
        new ItemTouchHelper(new TouchCallback()).attachToRecyclerView(selectRecView);
        ((SimpleItemAnimator) selectRecView.getItemAnimator()).setSupportsChangeAnimations(false);
        selectRecView.getItemAnimator().setChangeDuration(0);

        // Passes the button and the adapter's whole current list to the listener; the click is
        // reported to the event collector whether or not a listener is set.
        nextView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(607, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, SnapshotAlbumVideoBottomSelectView.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(607, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                if (onInteractListener != null) {
                    onInteractListener.onConfirm(nextView, selectedAdapter.getAllData());
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * Returns the listener exactly as it was set, which may be null.
     */
    public OnInteractListener getOnInteractListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 2);
        if (redirector != null) {
            return (OnInteractListener) redirector.redirect((short) 2, this);
        }
        return onInteractListener;
    }

    public void setOnInteractListener(OnInteractListener onInteractListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, onInteractListener);
            return;
        }
        this.onInteractListener = onInteractListener;
    }

    public RecyclerView getSelectRecView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 13);
        if (redirector != null) {
            return (RecyclerView) redirector.redirect((short) 13, this);
        }
        return selectRecView;
    }

    public SnapshotAlbumVideoBottomSelectedAdapter getSelectedAdapter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 14);
        if (redirector != null) {
            return (SnapshotAlbumVideoBottomSelectedAdapter) redirector.redirect((short) 14, this);
        }
        return selectedAdapter;
    }


    /**
     * Keeps the selection manager and fragment for drag handling and builds the adapter from them;
     * calling it again installs a fresh adapter on the strip.
     */
    public void setupAlbum(AlbumSelectionManager presenter, SnapshotAlbumListFragment albumListFragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, presenter, albumListFragment);
            return;
        }
        this.presenter = presenter;
        this.albumListFragment = albumListFragment;

        selectedAdapter = new SnapshotAlbumVideoBottomSelectedAdapter(getContext(), albumListFragment, presenter, this);
        selectRecView.setAdapter(selectedAdapter);
    }

    /**
     * Forwards one item's selection change to the adapter; the item may be null. The total and the
     * next button are not refreshed here.
     */
    public void notifySelectedChange(@Nullable LocalMediaInfoBean localMediaInfoBean, boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, localMediaInfoBean, isSelected);
            return;
        }
        selectedAdapter.onSelectedChange(localMediaInfoBean, isSelected);
    }

    /**
     * Replaces the adapter's list as a whole; like notifySelectedChange, it leaves the total and
     * the next button unchanged until refreshTotalTime runs.
     */
    public void updateSelectedList(List<LocalMediaInfoBean> selectedList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, selectedList);
            return;
        }
        selectedAdapter.onUpdateDataList(selectedList);
    }

    /**
     * Sums item lengths in milliseconds over the adapter list. A length from 1 to 999 is raised to
     * 1000. Example: an item with no range and duration 4500, plus one with range 2000 to 2600,
     * gives 4500 + 1000 = 5500. Zero-length items add nothing, and an empty list gives 0.
     */
    private long getTotalTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 8);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 8, this);
        }
        long result = 0;
        for (LocalMediaInfoBean bean : selectedAdapter.getAllData()) {
            long duration;
            // Start and end both 0 means no range is set, so the full duration is used; otherwise
            // only the span between them counts.
            if (bean.mStart == 0 && bean.mEnd == 0) {
                duration = bean.mDuration;
            } else {
                duration = bean.mEnd - bean.mStart;
            }
            if (duration < 1000 && duration > 0) {
                duration = 1000;
            }
            result += duration;
        }
        return result;
    }

    /**
     * Recomputes the total and updates the bar. The minimum is compared in whole seconds, so 2999
     * ms becomes 2, which fails a minimum of 3; next is then disabled, the warning is shown and
     * the total is hidden. A total of 0 never takes that branch, and next then depends only on
     * whether the adapter has items, so an empty selection stays disabled.
     */
    public void refreshTotalTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        long totalTime = getTotalTime();
        totalTimeView.setText(TimeUtils.formatClockRounded(totalTime));
        if ((totalTime / 1000) < DelegatingAlbumStrategy.getInstance().getMinDuration() && totalTime > 0) {
            setNextEnable(false);
            // Builds the warning from the strategy's minimum; a minimum of 3 gives text saying the
            // length must be greater than 3 seconds.
            tipView.setText("时长需大于" + DelegatingAlbumStrategy.getInstance().getMinDuration() + "秒");
            UIHelper.setViewVisibility(totalTimeView, GONE);
        } else {
            setNextEnable(selectedAdapter.getItemCount() > 0);
            tipView.setText(R.string.local_album_select_hint);
            UIHelper.setViewVisibility(totalTimeView, VISIBLE);
        }
    }

    /**
     * Reads the toast text for the minimum length from the key-value config.
     */
    private String getMinDurationText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        return (String) KvConfig.gpaiVideoSelectMinToast.getValue();
    }

    /**
     * Sets the enabled state and dims the button to 30% opacity when disabled, or full opacity
     * when enabled, so its look always matches whether it can be clicked.
     */
    private void setNextEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(610, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, enable);
            return;
        }
        nextView.setEnabled(enable);
        if (enable) {
            nextView.setAlpha(1f);
        } else {
            nextView.setAlpha(0.3f);
        }
    }

    /**
     * Drag handler for the selected strip: horizontal drags only, no swiping, and the held item is
     * dimmed.
     */
    public final class TouchCallback extends ItemTouchHelper.Callback {

        public TouchCallback() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(609, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, SnapshotAlbumVideoBottomSelectView.this);
            }
        }

        /**
         * Swipe flags are 0, so ItemTouchHelper never swipes items away and onSwiped has no work
         * to do.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(609, (short) 2);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 2, this, recyclerView, viewHolder);
            }
            //only support left and right move
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        /**
         * Runs each time the dragged item passes another. Positions are read before the adapter
         * swap, and the manager is swapped with the same indices, so both lists keep the same
         * order; for example, dragging item 0 over item 1 swaps 0 and 1 in each. The manager swap
         * and the grid refresh are skipped when the fragment has no activity. Returning true tells
         * ItemTouchHelper the move happened, so it keeps tracking the new position.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(609, (short) 5);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 5, this, recyclerView, viewHolder, target);
            }
            final int from = viewHolder.getAdapterPosition();
            final int to = target.getAdapterPosition();
            //update data
            selectedAdapter.swapItems(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            if ((SnapshotAlbumActivity) albumListFragment.getActivity() != null) {
                presenter.swapItems(from, to);
                albumListFragment.notifyGridAdapter(null);
            }
            //swap data notify adapter to update view
            selectedAdapter.notifyItemRangeChanged(0, selectedAdapter.getItemCount());
            return true;
        }

        /**
         * With swipe flags at 0 this is not reached by swiping, and it only does the redirector
         * lookup.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(609, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, viewHolder, direction);
            }
        }

        /**
         * Dims the held item to half opacity; the holder is null when the helper goes back to
         * idle, hence the check.
         */
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(609, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, viewHolder, actionState);
                return;
            }
            if (null != viewHolder) {
                viewHolder.itemView.setAlpha(0.5f);
            }
        }

        /**
         * Runs when interaction with an item ends and restores the full opacity changed in
         * onSelectedChanged.
         */
        @Override
        public void clearView(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(609, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, recyclerView, holder);
                return;
            }
            holder.itemView.setAlpha(1f);
        }
    }


    /**
     * Callbacks to the screen that hosts the bar; in this class only onConfirm is invoked, from
     * the next button.
     */
    public interface OnInteractListener {

        /**
         * Receives the next button view and the adapter's full selected list.
         */
        void onConfirm(View v, ArrayList<LocalMediaInfoBean> selectedList);

        void onClickCover(LocalMediaInfoBean bean, int pos);
    }


}
