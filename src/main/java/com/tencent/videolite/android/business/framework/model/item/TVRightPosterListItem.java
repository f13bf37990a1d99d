/*
 * Shows a row of right-poster cards as a nested horizontal RecyclerView inside one feed item.
 * bindView wraps each entry of mOriginData.tvRightPosterItemList in a TVRightPosterModel and
 * caches the list by outer position. A first bind, or a bind into a holder whose inner list is
 * tagged with another position, rebuilds the list and lets FeedViewHolder.bindView install a new
 * layout manager, adapter and click listener; other binds reuse the cached list and refresh the
 * existing adapter. Clicks on right-poster cards dispatch the poster's action through ActionUtils.
 * Every method first offers the call to a PatchRedirectCenter redirector (ids 3193, 3192 and
 * 3191), and all but the listener's initializer block skip their own body when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.TVRightPosterListModel;
import com.tencent.videolite.android.business.framework.model.TVRightPosterModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

/**
 * Horizontally scrolling list of ONATVRightPosterItem cards.
 */
public class TVRightPosterListItem extends SimpleItem<TVRightPosterListModel> {

    public static final String TAG = "TVRightPosterListItem";

    // key is position, value is TVRightPosterModel list object
    public Map<Integer, List<TVRightPosterModel>> cache;

    public TVRightPosterListItem(TVRightPosterListModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3193, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }
        // Entries are added by bindView and never removed in this class, one per outer adapter
        // position.
        cache = new HashMap<>();
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3193, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_impression_scroll;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3193, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return 29;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3193, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new FeedViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3193, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Any exception during the bind is caught and only logged, so a failed bind leaves the row
        // showing whatever it held before.
        try {
            List<TVRightPosterModel> cards = cache.get(position);
            // The list is rebuilt when nothing is cached for this position, when the cached list
            // is empty, or when the inner RecyclerView's tag names another position; the tag is
            // only read when a non-empty list is cached. For example, a holder last tagged 3 that
            // is rebound at position 7, whose list is cached, rebuilds and gets a new adapter.
            if (cards == null || cards.size() == 0 || (int) ((FeedViewHolder) holder).scroll_recycler_view.getTag() != position) {
                cards = new ArrayList<>();
                // With no source items the cached list stays empty, so every later bind at this
                // position takes the rebuild path again.
                if (null != mModel.mOriginData && mModel.mOriginData.tvRightPosterItemList != null && mModel.mOriginData.tvRightPosterItemList.size() > 0) {
                    for (int i = 0; i < mModel.mOriginData.tvRightPosterItemList.size(); i++) {
                        cards.add(new TVRightPosterModel(mModel.mOriginData.tvRightPosterItemList.get(i)));
                    }
                }
                // The cache entry is written before FeedViewHolder.bindView re-tags the inner list
                // with this position.
                cache.put(position, cards);
                ((FeedViewHolder) holder).bindView(position, cards);
            } else {
                // Fast path: the holder already shows this position, so its existing SimpleAdapter
                // is cleared, refilled with the cached models and redrawn, and no new wrapper
                // objects are made.
                ImpressionRecyclerView mRecyclerView = ((FeedViewHolder) holder).scroll_recycler_view;
                SimpleAdapter adapter = (SimpleAdapter) mRecyclerView.getAdapter();
                adapter.getDataBuilder().clear().appendContentModels(cards);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "TVRightPosterListItem bindview error:" + e.getMessage());
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3193, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        // mOriginData is read without a null check here.
        return mModel.mOriginData.impression;
    }

    /**
     * Holds the nested ImpressionRecyclerView, whose tag records the outer position it was last
     * set up for.
     */
    public static class FeedViewHolder extends RecyclerView.ViewHolder {
        public ImpressionRecyclerView scroll_recycler_view;

        public FeedViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3192, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            scroll_recycler_view = view.findViewById(R.id.scroll_recycler_view);
        }

        private void bindView(int position, List<TVRightPosterModel> cards) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3192, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, position, cards);
                return;
            }
            // This tag is what TVRightPosterListItem.bindView compares with the position to pick
            // the fast path.
            scroll_recycler_view.setTag(position);
            // Each call replaces the layout manager, adapter and listener from any earlier
            // position with new ones.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(scroll_recycler_view.getContext(), LinearLayoutManager.HORIZONTAL,
                    false);
            scroll_recycler_view.setLayoutManager(layoutManager);
            // With no item animator, notifyDataSetChanged on the fast path redraws the cards
            // without animation.
            scroll_recycler_view.setItemAnimator(null);
            SectionedItemList dataSource = new SectionedItemList().appendContentModels(cards);
            final SimpleAdapter adapter = new SimpleAdapter(scroll_recycler_view, dataSource);
            scroll_recycler_view.setAdapter(adapter);
            adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {

                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3191, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, FeedViewHolder.this);
                    }
                }

                @Override
                public void onClick(RecyclerView.ViewHolder viewHolder, int position, int viewId) {
                    IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(3191, (short) 2);
                    if (clickRedirector != null) {
                        clickRedirector.redirect((short) 2,
                                new Object[]{this, viewHolder, Integer.valueOf(position), Integer.valueOf(viewId)});
                        return;
                    }
                    // Only RIGHT_POSTER_CARD views react. The model comes from the card view's
                    // tag, and the action is dispatched only when it carries a non-empty url.
                    int viewType = viewHolder.getItemViewType();
                    if (viewType == ItemViewTypes.RIGHT_POSTER_CARD) {
                        TVRightPosterModel model = (TVRightPosterModel) viewHolder.itemView.getTag();
                        if (model != null && model.mOriginData != null && model.mOriginData.rightPosterItem != null
                                && model.mOriginData.rightPosterItem.poster != null && model.mOriginData.rightPosterItem.poster.action != null
                                && !TextUtils.isEmpty(model.mOriginData.rightPosterItem.poster.action.url)) {
                            ActionUtils.dispatchAction(viewHolder.itemView.getContext(), model.mOriginData.rightPosterItem.poster.action);
                        }
                    }
                }

            });
        }
    }
}
