/*
 * Binds one ordinary match row. The item pushes its model's match data, together with its own
 * filter, single-mode flag and offset map, into the PeltaVioItemView found in the row layout.
 * PeltaVioItemModel creates the item, and the ViewHolder resolves the view once, so bindView only
 * has to hand data to it. Each method first checks PatchRedirectCenter and, when a redirector
 * exists, forwards the call instead of running its own body.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.PeltaVioItemView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.GameListFilter;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * 看球普通match view item
 */
public class PeltaVioItem extends SimpleItem<PeltaVioItemModel> {

    /**
     * Log tag used by the verbose message in bindView.
     */
    public static final String TAG = "PeltaVioItem";
    public GameListFilter filter;
    public boolean isSingle;
    /**
     * This map is created once per item, and the same instance is passed to the view on every
     * bind. Any entries put into it outlive a single bind and survive the holder being recycled.
     */
    public HashMap<String, Integer> subGameRvOffSet;

    public PeltaVioItem(PeltaVioItemModel model, GameListFilter filter, boolean isSingle) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3335, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, model, filter, Boolean.valueOf(isSingle)});
            return;
        }
        // The map is created only on the local path. A redirected constructor returns before this
        // line, so the map is left to the redirector.
        subGameRvOffSet = new HashMap<>();
        this.filter = filter;
        this.isSingle = isSingle;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3335, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_match_center_list_box;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3335, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3335, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // RecyclerView shares holders among items with the same view type, and bindView casts to
        // this class's ViewHolder, so this value must stay paired with createHolder.
        return ItemViewTypes.MATCH_CENTER_ITEM;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3335, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // The message dereferences centerInfo.matchTitle.text, so mOriginData, centerInfo and
        // matchTitle must all be non-null before a bind.
        LogTools.logVerbose2(TAG, "bindView" + mModel.mOriginData.centerInfo.matchTitle.text);
        // filter and isSingle come from this item's own fields, which
        // PeltaVioItemModel.createItem copies from the model at creation. Changing the model's
        // fields later does not reach this item. pageItemId, needShowLine and schemeParam are read
        // from the model on each bind.
        viewHolder.container.setData(mModel.mOriginData, mModel.needShowLine, mModel.pageItemId, filter, isSingle, subGameRvOffSet, mModel.schemeParam);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public PeltaVioItemView container;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3334, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // The layout from getLayoutId must put a PeltaVioItemView under R.id.container, or
            // this cast fails.
            container = (PeltaVioItemView) itemView.findViewById(R.id.container);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3335, (short) 6);
        if (redirector != null) {
            // Without a redirector the payload is ignored.
            redirector.redirect((short) 6, this, payload);
        }
    }

    @Nullable
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3335, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // This row reports no impression, unlike PeltaVioTopItem, which returns the model's
        // impression object.
        return null;
    }

    @Override
    public void bindElement(@NonNull View rootView, @NonNull HashMap<View, String> elementMap) {
        // Unlike PeltaVioTopItem, this adds no element entry beyond what super adds.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3335, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, rootView, elementMap);
            return;
        }
        super.bindElement(rootView, elementMap);
    }
}
