/*
 * Shows a row of TwoSingleCenterItem cells inside a horizontal RecyclerView nested in a feed item.
 * bindView wraps each ONATwoSingleCenterItem from the feed data in a TwoSingleCenterModel, stores
 * that list in cache under the outer adapter position, and passes it to ViewHolder.bindView, which
 * builds a new SimpleAdapter. A later bind for the same position, whose nested RecyclerView still
 * carries that position as its tag, loads the cached list into the existing adapter instead. The
 * tag records which position the nested list last showed, so the tag and the cache have to move
 * together. Clicks on inner cells of view type 61 dispatch that cell's action.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoSingleCenterListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class TwoSingleCenterListItem extends SimpleItem<ONATwoSingleCenterListItem> {

    public static final String TAG = "TwoSingleCenterListItem";

    /**
     * Holds the nested RecyclerView, whose tag is the outer position last bound into it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView scroll_recycler_view;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3267, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }

            scroll_recycler_view = itemView.findViewById(R.id.scroll_recycler_view);
            // -99 is the starting tag. Adapter positions are never negative, so the first bind of
            // a new holder never matches it and always takes the rebuild path.
            scroll_recycler_view.setTag(Integer.valueOf(-99));
        }

        /**
         * Rebuilds the nested list from scratch: it records the position in the tag, installs a
         * new horizontal LinearLayoutManager and a new SimpleAdapter over data, and attaches the
         * click handler.
         */
        private void bindView(int position, List<TwoSingleCenterModel> data) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3267, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, position, data);
                return;
            }

            scroll_recycler_view.setTag(Integer.valueOf(position));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(scroll_recycler_view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            scroll_recycler_view.setLayoutManager(linearLayoutManager);
            scroll_recycler_view.setItemAnimator(null);

            // The adapter reads the models through a SectionedItemList built from data.
            final SimpleAdapter adapter = new SimpleAdapter(scroll_recycler_view, new SectionedItemList().appendContentModels(data));
            scroll_recycler_view.setAdapter(adapter);

            adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3266, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, ViewHolder.this);
                    }
                }

                @Override
                public void onClick(RecyclerView.ViewHolder holder, int contentPosition, int sectionIndex) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3266, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2,
                                new Object[]{this, holder, Integer.valueOf(contentPosition), Integer.valueOf(sectionIndex)});
                        return;
                    }

                    // Only inner cells of view type 61, the value TwoSingleCenterItem returns, are
                    // handled here; any other type is ignored before the tag is cast.
                    if (holder.getItemViewType() != 61) {
                        return;
                    }

                    // The model is read from the item view's tag. A null tag, or a model without
                    // data, ends the click with no effect.
                    final TwoSingleCenterModel model = (TwoSingleCenterModel) holder.itemView.getTag();

                    if (model == null || model.mOriginData == null) {
                        return;
                    }

                    // Unlike TwoSingleCenterItem's own listener, which opens only action.url, this
                    // path passes the whole Action to ActionUtils.dispatchAction, though it still
                    // requires a non-empty url.
                    if (model.mOriginData.action != null && !TextUtils.isEmpty(model.mOriginData.action.url)) {
                        ActionUtils.dispatchAction(holder.itemView.getContext(), model.mOriginData.action);
                    }
                }
            });
        }
    }

    /**
     * Holds the models for each outer adapter position. Nothing in this class removes entries, so
     * a list stays cached for the life of this item.
     */
    public HashMap<Integer, List<TwoSingleCenterModel>> cache;
    /**
     * Holds the holder returned by the most recent createHolder call; this class only writes it.
     */
    public ViewHolder viewHolder;

    public TwoSingleCenterListItem(ONATwoSingleCenterListItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3268, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
            return;
        }

        // cache is created only on the local path. A redirected constructor returns before this
        // line.
        cache = new HashMap<>();
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3268, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }

        // 62 is the view type of the whole row, separate from the 61 used by its inner cells.
        return 62;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3268, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }

        return R.layout.item_scroll;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3268, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }

        viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3268, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }

        try {
            // The list is rebuilt when nothing is cached for this position, the cached list is
            // empty, or the nested RecyclerView last showed another position. For example, a
            // holder recycled from position 3 to position 7 has tag 3, and 3 != 7 forces a rebuild
            // even if position 7 was cached earlier.
            List<TwoSingleCenterModel> list = cache.get(position);
            if (null == list || list.size() == 0 || ((int) (((ViewHolder) holder).scroll_recycler_view.getTag())) != position) {
                // Creates one TwoSingleCenterModel per entry of twoSingleCenterListItem, in order.
                // A null or empty source gives an empty list, which fails the size check and is
                // rebuilt on every bind.
                List<TwoSingleCenterModel> onePicHoriList = new ArrayList<>();
                if (mModel.twoSingleCenterListItem != null && mModel.twoSingleCenterListItem.size() > 0) {
                    for (int n = 0; n < mModel.twoSingleCenterListItem.size(); n++) {
                        onePicHoriList.add(new TwoSingleCenterModel(mModel.twoSingleCenterListItem.get(n)));
                    }
                }

                // The cache entry is replaced before the holder is bound, and ViewHolder.bindView
                // then sets the tag to this position. The next bind of this position on the same
                // holder therefore takes the reuse branch.
                cache.put(position, onePicHoriList);
                ((ViewHolder) holder).bindView(position, onePicHoriList);
            } else {
                // Reuse the cached models for this position
                SimpleAdapter adapter = (SimpleAdapter) ((ViewHolder) holder).scroll_recycler_view.getAdapter();
                // The existing adapter's data is cleared and refilled from the cached models, and
                // notifyDataSetChanged redraws the whole nested list without creating new models.
                adapter.getDataBuilder().clear().appendContentModels(list);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception thrown while binding is logged at verbose level and not rethrown, so
            // the row stays as it was.
            LogTools.logVerbose2("bindView", "TwoSingleCenterListItem bindview error:" + e.getMessage());
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3268, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }

        // The row reports no impression of its own.
        return null;
    }
}
