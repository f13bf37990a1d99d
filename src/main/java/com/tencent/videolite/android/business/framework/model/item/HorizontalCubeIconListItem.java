/*
 * Shows a feed row with a horizontally scrolling list of cube icons, built from the model's
 * cubeIconListItem entries. bindView wraps each IconItem in a CubeIconModel, caches the list by
 * position and passes it to the nested ViewHolder. The ViewHolder builds a horizontal layout
 * manager and a SimpleAdapter for its inner RecyclerView. The inner RecyclerView's tag records the
 * outer position it was last built for, so rebinding that position only swaps adapter data. Each
 * method first asks PatchRedirectCenter for a redirector and delegates to it when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.IconItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAHorizontalCubeIconListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.route2.ActionUtils;

public class HorizontalCubeIconListItem extends app.feed.model.SimpleItem<ONAHorizontalCubeIconListItem> {
    public static final String TAG = "HorizontalCubeIconListItem";

    public HorizontalCubeIconListItem(ONAHorizontalCubeIconListItem ONAHorizontalCubeIconListItem) {
        super(ONAHorizontalCubeIconListItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2748, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, ONAHorizontalCubeIconListItem);
            return;
        }
        cache = new HashMap<>();
    }

    /**
     * Holds the inner RecyclerView and the background view; the outer bindView reads the inner
     * view's tag to decide whether its adapter can be reused.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rv;
        public CommentBgView containerBg;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2747, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            containerBg = itemView.findViewById(R.id.container_bg);
            rv = itemView.findViewById(R.id.scroll_recycler_view);
            // The -99 tag matches no adapter position, because positions are non-negative, so a
            // new holder's first bind takes the rebuild path.
            rv.setTag(-99);
        }

        /**
         * Rebuilds the inner list from scratch: it tags the RecyclerView with the outer position,
         * installs a new layout manager and an adapter seeded with the list, and registers the
         * click listener; it is called only from the outer bindView's rebuild branch.
         */
        private void bindView(int position, List<CubeIconModel> list) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2747, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, position, list);
                return;
            }
            rv.setTag(position);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rv.setLayoutManager(linearLayoutManager);
            rv.setItemAnimator(null);
            final SimpleAdapter adapter = new SimpleAdapter(rv, new SectionedItemList().appendContentModels(list));
            rv.setAdapter(adapter);
            adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2746, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, ViewHolder.this);
                    }
                }

                @Override
                public void onClick(RecyclerView.ViewHolder viewHolder, int topIdforPos, int pos) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2746, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2,
                                new Object[]{this, viewHolder, Integer.valueOf(topIdforPos), Integer.valueOf(pos)});
                        return;
                    }
                    // 70 is the view type of a single cube icon
                    if (viewHolder.getItemViewType() != 70) {
                        return;
                    }
                    // The cell's tag is cast to a CubeIconModel; a null tag or missing origin data
                    // ends the click with no action.
                    SimpleModel<IconItem> model = (CubeIconModel) viewHolder.itemView.getTag();
                    if (model != null && model.mOriginData != null) {
                        // The poster, its action and a non-empty action URL must all be present
                        // before the action is dispatched; otherwise the click is ignored.
                        if (model.mOriginData.poster != null && model.mOriginData.poster.action != null && !TextUtils
                                .isEmpty(model.mOriginData.poster.action.url)) {
                            ActionUtils.dispatchAction(viewHolder.itemView.getContext(), model.mOriginData.poster.action);
                        }
                    }
                }
            });
        }
    }

    /**
     * Wraps each IconItem in order, so three icon items give three models; a null or empty source
     * gives an empty list.
     */
    @NonNull
    private List<CubeIconModel> getSearchCubeIconModels() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2748, (short) 5);
        if (redirector != null) {
            return (List) redirector.redirect((short) 5, this);
        }
        List<CubeIconModel> list = new ArrayList<>();
        if (mModel.cubeIconListItem != null && !mModel.cubeIconListItem.isEmpty()) {
            for (int j = 0; j < mModel.cubeIconListItem.size(); j++) {
                list.add(new CubeIconModel(mModel.cubeIconListItem.get(j)));
            }
        }
        return list;
    }

    /**
     * Maps an outer position to the models built for it; an entry is written on every rebuild and
     * none is removed here.
     */
    public HashMap<Integer, List<CubeIconModel>> cache;

    /**
     * The fast path needs a non-empty cached list for i and an inner tag equal to i; it then
     * clears and refills the existing adapter and refreshes it. Any other case regenerates, caches
     * and rebuilds. For example, a holder last built for position 3 and now bound to position 5
     * has tag 3, so position 5 is rebuilt even when it is cached.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2748, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(i), list});
            return;
        }
        ViewHolder scrollHolder = (ViewHolder) viewHolder;
        try {
            List<CubeIconModel> cachedList = cache.get(i);
            if (cachedList != null && !cachedList.isEmpty() && (int) scrollHolder.rv.getTag() == i) {
                SimpleAdapter adapter = (SimpleAdapter) scrollHolder.rv.getAdapter();
                adapter.getDataBuilder().clear().appendContentModels(cachedList);
                scrollHolder.rv.getAdapter()
                        .notifyDataSetChanged();
            } else {
                List<CubeIconModel> cubeIconModels = getSearchCubeIconModels();
                cache.put(i, cubeIconModels);
                scrollHolder.bindView(i, cubeIconModels);
            }
            // The background is applied on both paths.
            ONAViewHelper.setCommentBackground(scrollHolder.containerBg, getBgImage(), getBgColor(), -1);
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "HorizontalCubeIconListItem bindview error:" + e.getMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2748, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2748, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_scroll;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2748, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        return null;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2748, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return 69;
    }
}
