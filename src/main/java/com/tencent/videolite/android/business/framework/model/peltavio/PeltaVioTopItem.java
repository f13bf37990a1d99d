/*
 * Binds the pinned block at the head of the list: a SearchMatchTitleBox with a title from the
 * model and a body rebuilt on each bind, holding one PeltaVioItemView per entry in gameItems.
 * bindView runs initMatchTitle, then initItemDetail, then applies isHideTitle, which both toggles
 * the title and picks the matching background. Every child view gets this item's filter, isSingle
 * and shared offset map, while needShowLine, pageItemId and schemeParam come from the model. Each
 * method, including the listener's initializer and onClick, first checks PatchRedirectCenter and
 * forwards the call when a redirector exists.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.model.item.PeltaVioItemView;
import com.tencent.videolite.android.business.framework.model.view.SearchMatchTitleBox;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.GameListFilter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchMatchTitle;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

/**
 * 看球置顶的普通view item
 */
public class PeltaVioTopItem extends SimpleItem<PeltaVioTopModel> {

    public static final String TAG = "PeltaVioTopItem";
    public GameListFilter filter;
    public boolean isSingle;
    /**
     * This map is shared by every PeltaVioItemView built for this item in initItemDetail. It is
     * kept across rebinds because it belongs to the item, not to the holder.
     */
    public HashMap<String, Integer> subGameRvOffSet;

    public PeltaVioTopItem(PeltaVioTopModel model, GameListFilter filter, boolean isSingle) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3342, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, model, filter, Boolean.valueOf(isSingle)});
            return;
        }
        subGameRvOffSet = new HashMap<>();
        this.filter = filter;
        this.isSingle = isSingle;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3342, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_match_center_top;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3342, (short) 6);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 6, this, view);
        }
        // The new holder is also stored in the public holder field. bindView and the helpers use
        // the holder they are passed, not that field.
        holder = new MatchHolder(view);
        return holder;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3342, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return ItemViewTypes.MATCH_CENTER_TOP;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3342, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        MatchHolder matchHolder = (MatchHolder) holder;
        initMatchTitle(matchHolder);
        initItemDetail(matchHolder);
        // The title state and the background are switched together. A hidden title gets
        // bg_match_list_item, and a shown title gets bg_match_list_item_top.
        if (mModel.isHideTitle) {
            matchHolder.container.hideTitle();
            matchHolder.container.setBackgroundResource(R.drawable.bg_match_list_item);
        } else {
            matchHolder.container.showTitle();
            matchHolder.container.setBackgroundResource(R.drawable.bg_match_list_item_top);
        }
    }

    public static class MatchHolder extends RecyclerView.ViewHolder {

        public SearchMatchTitleBox container;

        public MatchHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3341, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = (SearchMatchTitleBox) itemView.findViewById(R.id.match_box_title_container);
        }
    }

    /**
     * Assigned only by createHolder, so it refers to the last holder this item created and is null
     * before the first one.
     */
    public MatchHolder holder;

    private void initMatchTitle(MatchHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3342, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, holder);
            return;
        }
        // The title is converted once per bind, and the listener captures this converted object,
        // so a tap dispatches the action read at bind time.
        SearchMatchTitle title = ONAViewHelper.toSearchMatchTitle(mModel.mOriginData.title);
        holder.container.setData(title, new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3340, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PeltaVioTopItem.this, title);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(3340, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, view);
                    return;
                }
                ActionUtils.dispatchAction(view.getContext(), title.action);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    private void initItemDetail(MatchHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3342, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, holder);
            return;
        }
        // Clearing the old child views first keeps a rebind, including one on a recycled holder,
        // from stacking a second set of games under the title.
        holder.container.removeSubView();
        // gameItems must be non-null. An empty list leaves the box with only its title.
        int size = mModel.mOriginData.gameItems.size();
        for (int i = 0; i < size; i++) {
            ONAMatchGameItem item = mModel.mOriginData.gameItems.get(i);
            PeltaVioItemView view = new PeltaVioItemView(holder.itemView.getContext());
            // With three games and needShowLine false, games 0 and 1 get a line and game 2 does
            // not. With needShowLine true, all three get one.
            boolean needLine = mModel.needShowLine || (i != size - 1);
            view.setData(item, needLine, mModel.pageItemId, filter, isSingle, subGameRvOffSet, mModel.schemeParam);
            holder.container.addSubView(view);
        }
    }

    @Nullable
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3342, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        // Unlike the other items here, this block reports the model's impression object.
        return mModel.mOriginData.impression;
    }

    @Override
    public void bindElement(@NonNull View rootView, @NonNull HashMap<View, String> elementMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3342, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, rootView, elementMap);
            return;
        }
        super.bindElement(rootView, elementMap);
        // The entry is put after super runs, so if super already mapped rootView, its value is
        // replaced by "game_item".
        elementMap.put(rootView, "game_item");
    }
}
