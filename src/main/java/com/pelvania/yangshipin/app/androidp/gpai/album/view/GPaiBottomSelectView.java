/*
 * Shows the bottom bar of an album picker: a horizontal, drag-reorderable strip of the selected
 * media, a tip line, a total-duration label and a Next button. bind supplies the selection manager
 * and album fragment and creates the strip's adapter. refreshState, onSelectedChange and the Next
 * click all read that adapter, so bind must run first. refreshState sums the selected durations
 * and, against the strategy's minimum and maximum, picks the tip, shows or hides the total, and
 * enables or dims Next. Each method first asks PatchRedirectCenter for a redirector and, if one is
 * returned, hands it the call instead of running the rest of its own body.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.pelvania.yangshipin.app.androidp.gpai.album.AlbumActivity;
import com.pelvania.yangshipin.app.androidp.gpai.album.AlbumListFragment;
import com.pelvania.yangshipin.app.androidp.gpai.album.adapter.GPaiBottomSelectedAdapter;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.component.publish.common.view.DividerItemDecoration;

import java.util.ArrayList;

import album.selection.AlbumSelectionManager;
import app.album.permission.MediaDisplayUtils;
import app.album.strategy.DelegatingAlbumStrategy;
import app.config.flags.KvConfig;
import app.ui.util.TimeUtils;

public class GPaiBottomSelectView extends LinearLayout {
    /**
     * Created by bind and null until then, so every method that reads it needs bind to have run.
     */
    public GPaiBottomSelectedAdapter selectedAdapter;
    public AlbumSelectionManager selectionManager;
    public AlbumListFragment albumListFragment;
    /**
     * Set through setOnInteractListener and may stay null, which the Next click checks before
     * calling it.
     */
    public OnInteractListener onInteractListener;
    public TextView tipView;
    public TextView totalTimeView;
    public TextView nextView;
    public RecyclerView selectedRecView;

    /**
     * These static accessors let the Next click listener and TouchCallback read this view's
     * fields, and each one can be redirected like the other methods.
     */
    public static OnInteractListener accessInteractListener(GPaiBottomSelectView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 14);
        if (redirector != null) {
            return (OnInteractListener) redirector.redirect((short) 14, view);
        }
        return view.onInteractListener;
    }

    public static TextView accessNextView(GPaiBottomSelectView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 15);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 15, view);
        }
        return view.nextView;
    }

    public static GPaiBottomSelectedAdapter accessSelectedAdapter(GPaiBottomSelectView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 16);
        if (redirector != null) {
            return (GPaiBottomSelectedAdapter) redirector.redirect((short) 16, view);
        }
        return view.selectedAdapter;
    }

    public static AlbumListFragment accessAlbumListFragment(GPaiBottomSelectView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 17);
        if (redirector != null) {
            return (AlbumListFragment) redirector.redirect((short) 17, view);
        }
        return view.albumListFragment;
    }

    public static AlbumSelectionManager accessSelectionManager(GPaiBottomSelectView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 18);
        if (redirector != null) {
            return (AlbumSelectionManager) redirector.redirect((short) 18, view);
        }
        return view.selectionManager;
    }

    /**
     * Sums, in milliseconds, the length of every item the strip's adapter currently holds.
     */
    private long getTotalDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 6);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 6, this);
        }
        long total = 0L;
        for (LocalMediaInfoBean bean : selectedAdapter.getAllData()) {
            long duration;
            // A bean whose mStart and mEnd are both 0 counts its full mDuration; otherwise only
            // the span mEnd - mStart counts.
            if (bean.mStart == 0L && bean.mEnd == 0L) {
                duration = bean.mDuration;
            } else {
                duration = bean.mEnd - bean.mStart;
            }
            // clips shorter than a second count as one second
            if (duration < 1000L && duration > 0L) {
                duration = 1000L;
            }
            // Example: an item with no range and an mDuration of 450 adds 1000, and an item with
            // mStart 2000 and mEnd 5500 adds 3500, for a total of 4500. A zero duration still adds
            // 0.
            total += duration;
        }
        return total;
    }

    private String getMaxDurationText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        // The tip text is read from the key-value config, not from string resources, and the cast
        // assumes the stored value is a String.
        return (String) KvConfig.maxDurationTip.get();
    }

    private String getMinDurationText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13, this);
        }
        return (String) KvConfig.minDurationTip.get();
    }

    /**
     * A disabled Next is dimmed to 30% opacity rather than hidden, and enabling it restores full
     * opacity.
     */
    private void setNextEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, enable);
            return;
        }
        nextView.setEnabled(enable);
        if (enable) {
            nextView.setAlpha(1.0F);
        } else {
            nextView.setAlpha(0.3F);
        }
    }

    /**
     * This must be called before refreshState, onSelectedChange or a Next click, because all of
     * them dereference selectedAdapter. Each call builds a new adapter from the given manager and
     * fragment and installs it on the strip.
     */
    public void bind(AlbumSelectionManager selectionManager, AlbumListFragment albumListFragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, selectionManager, albumListFragment);
            return;
        }
        this.selectionManager = selectionManager;
        this.albumListFragment = albumListFragment;
        GPaiBottomSelectedAdapter adapter = selectedAdapter =
                new GPaiBottomSelectedAdapter(getContext(), this, albumListFragment, this.selectionManager);
        selectedRecView.setAdapter(adapter);
    }

    public OnInteractListener getOnInteractListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 2);
        if (redirector != null) {
            return (OnInteractListener) redirector.redirect((short) 2, this);
        }
        return onInteractListener;
    }

    public RecyclerView getSelectRecView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 9);
        if (redirector != null) {
            return (RecyclerView) redirector.redirect((short) 9, this);
        }
        return selectedRecView;
    }

    public GPaiBottomSelectedAdapter getSelectedAdapter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 10);
        if (redirector != null) {
            return (GPaiBottomSelectedAdapter) redirector.redirect((short) 10, this);
        }
        return selectedAdapter;
    }

    public void onSelectedChange(@Nullable LocalMediaInfoBean bean, boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, bean, Boolean.valueOf(selected)});
            return;
        }
        // This forwards to the adapter, which decides what a null bean means.
        selectedAdapter.onSelectedChange(bean, selected);
    }

    public void refreshState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // The total label is updated first, and every later branch only chooses the tip, the
        // label's visibility and Next's state.
        long totalDuration = getTotalDuration();
        totalTimeView.setText(TimeUtils.formatClockRounded(totalDuration));
        ArrayList<LocalMediaInfoBean> allData = selectedAdapter.getAllData();
        // The strategy's maximum is scaled by 1000 to match the millisecond total, so 60 becomes
        // 60000, and a total of 61000 then takes the over-limit branch.
        long maxDuration = DelegatingAlbumStrategy.getInstance().getMaxDuration() * 1000;
        // Over the limit, Next stays enabled. The tip depends on whether the selection holds only
        // videos. Only that case hides the total time.
        if (totalDuration > maxDuration) {
            if (MediaDisplayUtils.hasNoImages(allData)) {
                tipView.setText(getMaxDurationText());
                totalTimeView.setVisibility(View.GONE);
            } else {
                // When images are present, only the tip changes, and the total label keeps
                // whatever visibility an earlier call left it with.
                tipView.setText(R.string.selected_max_count_error_hint);
            }
            setNextEnable(true);
            return;
        }
        // Integer division truncates the total. With a minimum of 3, a total of 2999 ms gives 2
        // and disables Next, while 3000 passes. A total of 0 skips this branch.
        if (totalDuration / 1000L < DelegatingAlbumStrategy.getInstance().getMinDuration() && totalDuration > 0L) {
            setNextEnable(false);
            tipView.setText(getMinDurationText());
            totalTimeView.setVisibility(View.GONE);
            return;
        }
        // Within limits, Next is enabled only when the strip has at least one item, so an empty
        // selection keeps it disabled.
        setNextEnable(selectedAdapter.getItemCount() > 0);
        tipView.setText(R.string.local_album_select_hint);
        totalTimeView.setVisibility(View.VISIBLE);
    }

    public void setOnInteractListener(OnInteractListener onInteractListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, onInteractListener);
            return;
        }
        this.onInteractListener = onInteractListener;
    }

    /**
     * This delegates to the two-argument constructor, so inflation happens there, and this
     * redirector runs only afterward.
     */
    public GPaiBottomSelectView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context);
        }
    }

    public GPaiBottomSelectView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(380, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attributeSet);
            // When this call is redirected, the layout is not inflated and the child view fields
            // stay null.
            return;
        }
        View.inflate(context, R.layout.widget_bottom_select_view, this);
        tipView = (TextView) findViewById(R.id.mTvTip);
        totalTimeView = (TextView) findViewById(R.id.mTvTotalTime);
        nextView = (TextView) findViewById(R.id.mTvNext);
        selectedRecView = (RecyclerView) findViewById(R.id.mSelectedRecView);
        // The gap between items comes from a transparent drawable and the
        // local_album_selected_picture_div dimension.
        selectedRecView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.color.transparent),
                (int) getResources().getDimension(R.dimen.local_album_selected_picture_div), 2));
        selectedRecView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        selectedRecView.setClipToPadding(false);
        // The strip's height is fixed to the d70 dimension, both in its layout params and as its
        // minimum height.
        int height = (int) getResources().getDimension(R.dimen.d70);
        ViewGroup.LayoutParams layoutParams = selectedRecView.getLayoutParams();
        layoutParams.height = height;
        selectedRecView.setMinimumHeight(height);
        selectedRecView.setLayoutParams(layoutParams);
        // Drag reordering of the strip is handled by TouchCallback through ItemTouchHelper.
        new ItemTouchHelper(new TouchCallback()).attachToRecyclerView(selectedRecView);
        ((SimpleItemAnimator) selectedRecView.getItemAnimator()).setSupportsChangeAnimations(false);
        selectedRecView.getItemAnimator().setChangeDuration(0L);
        nextView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(377, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, GPaiBottomSelectView.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(377, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // With no listener set, a tap only gets reported. With one set, the listener
                // receives the Next view and the adapter's full selected list.
                if (GPaiBottomSelectView.accessInteractListener(GPaiBottomSelectView.this) != null) {
                    GPaiBottomSelectView.accessInteractListener(GPaiBottomSelectView.this)
                            .onClickNext(GPaiBottomSelectView.accessNextView(GPaiBottomSelectView.this),
                            GPaiBottomSelectView.accessSelectedAdapter(GPaiBottomSelectView.this).getAllData());
                }
                // The click is reported to EventCollector whether or not a listener exists.
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // Next starts disabled until refreshState finds a valid selection.
        setNextEnable(false);
    }

    /**
     * These are the host's callbacks: onClickNext is fired by the Next button, and onClickCover is
     * not invoked anywhere in this class.
     */
    public interface OnInteractListener {
        void onClickNext(View view, ArrayList<LocalMediaInfoBean> selected);

        void onClickCover(LocalMediaInfoBean bean, int position);
    }

    /**
     * Lets the user reorder the strip by dragging and keeps the selection manager's order in step
     * with it.
     */
    public final class TouchCallback extends ItemTouchHelper.Callback {
        @Override
        public void clearView(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(379, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, recyclerView, viewHolder);
                return;
            }
            // Restores full opacity once a drag ends, undoing the dimming applied in
            // onSelectedChanged.
            viewHolder.itemView.setAlpha(1.0F);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(379, (short) 2);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 2, this, recyclerView, viewHolder);
            }
            // 12 is LEFT (4) | RIGHT (8) for dragging, which suits the horizontal strip. Swipe
            // flags are 0, so items cannot be swiped away.
            return ItemTouchHelper.Callback.makeMovementFlags(12, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(379, (short) 5);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 5, this, recyclerView, viewHolder, target);
            }
            // Both positions are read before the swap, so the selection manager gets the same pair
            // the adapter used. For example, dragging item 3 onto item 1 swaps 3 and 1 in both.
            int adapterPosition = viewHolder.getAdapterPosition();
            int adapterPosition2 = target.getAdapterPosition();
            GPaiBottomSelectView.accessSelectedAdapter(GPaiBottomSelectView.this)
                    .swapItems(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            // The selection manager and the album grid are updated only while the fragment is
            // attached to an activity. When it is detached, only the strip reorders.
            if ((AlbumActivity) GPaiBottomSelectView.accessAlbumListFragment(GPaiBottomSelectView.this).getActivity() != null) {
                GPaiBottomSelectView.accessSelectionManager(GPaiBottomSelectView.this).swapItems(adapterPosition, adapterPosition2);
                GPaiBottomSelectView.accessAlbumListFragment(GPaiBottomSelectView.this).notifyGridAdapter(null);
            }
            // Every item is marked as changed, not just the two that were swapped, so each one
            // rebinds at its new position.
            GPaiBottomSelectView.accessSelectedAdapter(GPaiBottomSelectView.this)
                    .notifyItemRangeChanged(0, GPaiBottomSelectView.accessSelectedAdapter(GPaiBottomSelectView.this).getItemCount());
            // Returning true accepts each move, so one drag can carry an item past several
            // neighbours.
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(379, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, viewHolder, actionState);
                return;
            }
            // viewHolder is null when a drag ends, so only the item being picked up is dimmed to
            // half opacity.
            if (viewHolder != null) {
                viewHolder.itemView.setAlpha(0.5F);
            }
        }

        public TouchCallback() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(379, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, GPaiBottomSelectView.this);
            }
        }

        /**
         * This has no behaviour of its own, because swiping is disabled in getMovementFlags.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(379, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, viewHolder, direction);
            }
        }
    }
}
