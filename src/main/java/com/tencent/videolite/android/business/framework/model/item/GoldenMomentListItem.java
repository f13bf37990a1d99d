/*
 * Renders a horizontal strip of golden-moment posters inside one list row. bindView turns the
 * model's posterList into GoldenMomentScrollSingleModel entries and caches them by outer position.
 * It then either builds a new inner adapter through ViewHolder.bindView or refills the existing
 * adapter from the cache. The inner RecyclerView's tag records which outer position its adapter
 * was built for, and the cache check compares against it. Taps on inner posters dispatch each
 * poster's action.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;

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
import com.tencent.videolite.android.datamodel.cctvjce.GoldenMomentItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGoldenMomentListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class GoldenMomentListItem extends SimpleItem<ONAGoldenMomentListItem> {
    public static final String TAG = "GoldenMomentListItem";
    /**
     * Poster models per outer adapter position; an entry is reused only while the inner
     * RecyclerView's tag still equals that position.
     */
    public HashMap<Integer, List<GoldenMomentScrollSingleModel>> cache;
    /**
     * The holder most recently passed to bindView.
     */
    public ViewHolder viewHolder;

    public GoldenMomentListItem(ONAGoldenMomentListItem mModel) {
        super(mModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2717, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) mModel);
        } else {
            // The map is created only on the local path; when a redirector handles the
            // constructor, cache is not assigned here.
            this.cache = new HashMap<>();
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2717, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_golden_moment_scroll;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2717, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, (Object) this, (Object) view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2717, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) holder, Integer.valueOf(position), (Object) payloads);
            return;
        }
        // Any exception in this bind, including the tag cast, is caught below and logged at
        // verbose level, leaving the row as it was.
        this.viewHolder = (ViewHolder) holder;
        try {
            List<GoldenMomentScrollSingleModel> posterList = this.cache.get(Integer.valueOf(position));
            // The list is rebuilt when nothing usable is cached or the tag shows the inner adapter
            // belongs to another position. For example, a first bind at 3 sees tag -99, so it
            // builds a list, caches it at 3 and sets the tag to 3. A later bind of that holder at
            // 3 reuses the list, while a bind at 5 rebuilds. An empty cached list always forces a
            // rebuild.
            if (posterList == null || posterList.isEmpty() || ((Integer) ((ViewHolder) holder).scroll_recycler_view.getTag()).intValue() != position) {
                List<GoldenMomentScrollSingleModel> posterList2 = new ArrayList<>();
                // A null or empty posterList yields an empty list, which is still cached and
                // bound.
                if (!(((ONAGoldenMomentListItem) this.mModel).posterList == null || ((ONAGoldenMomentListItem) this.mModel).posterList.isEmpty())) {
                    for (int i = 0; i < ((ONAGoldenMomentListItem) this.mModel).posterList.size(); i++) {
                        posterList2.add(new GoldenMomentScrollSingleModel(((ONAGoldenMomentListItem) this.mModel).posterList.get(i)));
                    }
                }
                this.cache.put(Integer.valueOf(position), posterList2);
                this.viewHolder.bindView(position, posterList2);
            } else {
                ((SimpleAdapter) this.viewHolder.scroll_recycler_view.getAdapter()).getDataBuilder().clear().appendContentModels(posterList);
                // By this point the existing SimpleAdapter's data builder has been cleared and
                // refilled with the cached models, and a full data-set change redraws them.
                this.viewHolder.scroll_recycler_view.getAdapter().notifyDataSetChanged();
            }
            // The background image or color comes from getBgImage and getBgColor, with -1 passed
            // as the last argument.
            ONAViewHelper.setCommentBackground(this.viewHolder.containerBg, getBgImage(), getBgColor(), -1);
        } catch (Exception e) {
            LogTools.logVerbose2("bindView", "GoldenMomentListItem bind view error:" + e.getMessage());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CommentBgView containerBg;
        public RecyclerView scroll_recycler_view;

        public ViewHolder(View root) {
            super(root);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2716, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) root);
                return;
            }
            this.containerBg = (CommentBgView) root.findViewById(R.id.container_bg);
            this.scroll_recycler_view = (RecyclerView) root.findViewById(R.id.scroll_recycler_view);
            // -99 marks a holder with no adapter yet, so its first bind cannot match a real
            // position and always builds one.
            this.scroll_recycler_view.setTag(-99);
        }

        /**
         * Each call builds a fresh horizontal, non-reversed layout manager and a new
         * SimpleAdapter, replacing any earlier adapter on this inner list, and turns item
         * animations off.
         */
        private void bindView(int position, List<GoldenMomentScrollSingleModel> posterList) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2716, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, (Object) this, Integer.valueOf(position), (Object) posterList);
                return;
            }
            // The tag must be set to the position here, because the outer bindView reads it to
            // decide whether to reuse the adapter.
            this.scroll_recycler_view.setTag(Integer.valueOf(position));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.scroll_recycler_view.getContext(), 0, false);
            this.scroll_recycler_view.setLayoutManager(linearLayoutManager);
            this.scroll_recycler_view.setItemAnimator(null);
            SimpleAdapter adapter = new SimpleAdapter(this.scroll_recycler_view, new SectionedItemList().appendContentModels(posterList));
            this.scroll_recycler_view.setAdapter(adapter);
            adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {

                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2715, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, (Object) this, (Object) ViewHolder.this);
                    }
                }

                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int subPosition) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2715, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, (Object) this, (Object) holder, Integer.valueOf(position), Integer.valueOf(subPosition));
                    } else if (holder.getItemViewType() == ItemViewTypes.GOLDEN_MOMENT_SCROLL_SINGLE_ITEM) {
                        SimpleModel itemData = (GoldenMomentScrollSingleModel) holder.itemView.getTag();
                        if (itemData != null && itemData.mOriginData != null && ((GoldenMomentItem) itemData.mOriginData).poster.action != null && !TextUtils.isEmpty(((GoldenMomentItem) itemData.mOriginData).poster.action.url)) {
                            ActionUtils.dispatchAction(holder.itemView.getContext(), ((GoldenMomentItem) itemData.mOriginData).poster.action);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2717, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, (Object) this)).intValue();
        }
        // Fixed view type for this row when no redirector answers.
        return 175;
    }
}
