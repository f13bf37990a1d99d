/*
 * Renders a horizontally scrolling row of cube icons: each IconItem of the
 * ONASearchHorizontalCubeIconListItem becomes a SearchCubeIconModel, the list goes to a nested
 * SimpleAdapter on the holder's RecyclerView, and tapping an icon dispatches its poster action.
 * Built lists are cached by the position passed to bindView, and the inner RecyclerView's tag
 * records the position it was last bound for, so rebinding the same position refreshes the
 * existing adapter from the cache instead of building a new one. Every method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, hands it the call instead of
 * running its own body.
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
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchHorizontalCubeIconListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

public class SearchHorizontalCubeIconListItem extends SimpleItem<ONASearchHorizontalCubeIconListItem> {
    public static final String TAG = "SearchHorizontalCubeIconListItem";
    /**
     * Maps a bindView position to the icon models built for it; this class writes to it only in
     * bindView, replacing the entry whenever a rebuild happens.
     */
    public HashMap<Integer, List<SearchCubeIconModel>> cache;

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2958, (short) 7);
        return iPatchRedirector == null ? null : iPatchRedirector.redirect((short) 7, (Object) this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CommentBgView containerBg;
        public RecyclerView rv;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2957, (short) 1);
            if (iPatchRedirector == null) {
                this.containerBg = (CommentBgView) view.findViewById(R.id.container_bg);
                this.rv = (RecyclerView) view.findViewById(R.id.scroll_recycler_view);
                // Seeds the tag with -99 so it is never null when bindView unboxes it, and so the
                // first bind of this holder fails the position check and builds an adapter.
                this.rv.setTag(-99);
                return;
            }
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) view);
        }

        private void bindView(int i, List<SearchCubeIconModel> list) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2957, (short) 2);
            if (iPatchRedirector == null) {
                // The tag is set before the adapter so the outer bindView can later tell which
                // position this adapter's data belongs to.
                this.rv.setTag(Integer.valueOf(i));
                // Orientation 0 is horizontal and not reversed; a new layout manager and a new
                // SimpleAdapter are created on every call, replacing any previous ones.
                this.rv.setLayoutManager(new LinearLayoutManager(this.rv.getContext(), 0, false));
                // With the animator removed, the notifyDataSetChanged refresh in the outer
                // bindView redraws without change animations.
                this.rv.setItemAnimator(null);
                SimpleAdapter simpleAdapter = new SimpleAdapter(this.rv, new SectionedItemList().appendContentModels(list));
                this.rv.setAdapter(simpleAdapter);
                simpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                    {
                        IPatchRedirector iPatchRedirector3 = PatchRedirectCenter.getRedirector(2956, (short) 1);
                        if (iPatchRedirector3 != null) {
                            iPatchRedirector3.redirect((short) 1, this, ViewHolder.this);
                        }
                    }

                    @Override
                    public void onClick(RecyclerView.ViewHolder viewHolder, int i2, int i3) {
                        IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(2956, (short) 2);
                        if (iPatchRedirector2 == null) {
                            // Only rows of view type 70 are acted on; for those, the itemView tag
                            // is read as the tapped SearchCubeIconModel.
                            if (viewHolder.getItemViewType() != 70) {
                                return;
                            }
                            SimpleModel simpleModel = (SearchCubeIconModel) viewHolder.itemView.getTag();
                            // Every link from model to action.url is checked, so an icon with no
                            // poster, no action, or a null or empty URL ignores the tap instead of
                            // dispatching.
                            if (simpleModel == null || ((SearchCubeIconModel) simpleModel).mOriginData == null || ((IconItem) ((SearchCubeIconModel) simpleModel).mOriginData).poster == null || ((IconItem) ((SearchCubeIconModel) simpleModel).mOriginData).poster.action == null || TextUtils.isEmpty(((IconItem) ((SearchCubeIconModel) simpleModel).mOriginData).poster.action.url)) {
                                return;
                            }
                            ActionUtils.dispatchAction(viewHolder.itemView.getContext(), ((IconItem) ((SearchCubeIconModel) simpleModel).mOriginData).poster.action);
                            return;
                        }
                        iPatchRedirector2.redirect((short) 2, new Object[]{this, viewHolder, Integer.valueOf(i2), Integer.valueOf(i3)});
                    }
                });
                return;
            }
            iPatchRedirector.redirect((short) 2, (Object) this, i, (Object) list);
        }
    }

    @NonNull
    private List<SearchCubeIconModel> getSearchCubeIconModels() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2958, (short) 5);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 5, (Object) this);
        }
        ArrayList arrayList = new ArrayList();
        if (((ONASearchHorizontalCubeIconListItem) this.mModel).cubeIconListItem != null && !((ONASearchHorizontalCubeIconListItem) this.mModel).cubeIconListItem.isEmpty()) {
            for (int i = 0; i < ((ONASearchHorizontalCubeIconListItem) this.mModel).cubeIconListItem.size(); i++) {
                SearchCubeIconModel searchCubeIconModel = new SearchCubeIconModel(((ONASearchHorizontalCubeIconListItem) this.mModel).cubeIconListItem.get(i));
                searchCubeIconModel.setFiveCubeMode(((ONASearchHorizontalCubeIconListItem) this.mModel).fiveCubeMode);
                arrayList.add(searchCubeIconModel);
            }
        }
        return arrayList;
    }

    public SearchHorizontalCubeIconListItem(ONASearchHorizontalCubeIconListItem oNASearchHorizontalCubeIconListItem) {
        super(oNASearchHorizontalCubeIconListItem);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2958, (short) 1);
        if (iPatchRedirector == null) {
            this.cache = new HashMap<>();
        } else {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) oNASearchHorizontalCubeIconListItem);
        }
    }

    @Override // app.feed.model.SimpleItem
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2958, (short) 2);
        return iPatchRedirector == null ? R.layout.item_scroll : ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue();
    }

    @Override // app.feed.model.SimpleItem
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2958, (short) 4);
        if (iPatchRedirector == null) {
            ViewHolder viewHolder2 = (ViewHolder) viewHolder;
            try {
                List<SearchCubeIconModel> list2 = this.cache.get(Integer.valueOf(i));
                // Rebuild when nothing non-empty is cached for i or the inner list was last bound
                // for another position; for example, a recycled holder tagged 3 now binding 5
                // rebuilds even if a list for 5 is cached, and that cache entry is replaced with
                // fresh models.
                if (list2 == null || list2.isEmpty() || ((Integer) viewHolder2.rv.getTag()).intValue() != i) {
                    List<SearchCubeIconModel> searchCubeIconModels = getSearchCubeIconModels();
                    this.cache.put(Integer.valueOf(i), searchCubeIconModels);
                    viewHolder2.bindView(i, searchCubeIconModels);
                } else {
                    ((SimpleAdapter) viewHolder2.rv.getAdapter()).getDataBuilder().clearAll().appendContentModels(list2);
                    viewHolder2.rv.getAdapter().notifyDataSetChanged();
                }
                // The background is applied after either branch, from this item's getBgImage and
                // getBgColor.
                ONAViewHelper.setCommentBackground(viewHolder2.containerBg, getBgImage(), getBgColor(), -1);
            } catch (Exception e) {
                LogTools.logVerbose2(TAG, "HorizontalCubeIconListItem bindview error:" + e.getMessage());
            }
            return;
        }
        iPatchRedirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(i), list});
    }

    @Override // app.feed.model.SimpleItem
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2958, (short) 3);
        return iPatchRedirector == null ? new ViewHolder(view) : (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, this, view);
    }

    @Override // app.feed.model.SimpleItem
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2958, (short) 6);
        // Returns the constant 164 unless a redirector supplies the view type.
        return iPatchRedirector == null ? 164 : ((Integer) iPatchRedirector.redirect((short) 6, (Object) this)).intValue();
    }
}
