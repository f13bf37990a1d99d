/*
 * Renders a spacer row at the bottom of the list for a PeltaVioBottomModel, whose isHideTitle flag
 * decides on each bind whether the row's container is shown or collapsed. Every method first asks
 * PatchRedirectCenter for a redirector under its own number pair. When one is returned, the call
 * is forwarded to it in place of the method's own code. Layout, holder type and view type are
 * fixed, and the row reports no impression and handles no actions locally.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

/**
 * 看球底部留白item
 */
public class PeltaVioBottomItem extends SimpleItem<PeltaVioBottomModel> {

    /**
     * SimpleItem keeps the model as mModel, which bindView reads again on every bind.
     */
    public PeltaVioBottomItem(PeltaVioBottomModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3332, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3332, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_match_center_bottom;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3332, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        // The holder resolves R.id.container once, so the layout from getLayoutId must contain a
        // view with that id.
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3332, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // RecyclerView reuses holders between items that report the same view type, and bindView
        // casts the holder to this class's ViewHolder, so this value must stay paired with
        // createHolder.
        return ItemViewTypes.MATCH_CENTER_BOTTOM;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3332, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both branches set the visibility, so a recycled holder never keeps the previous model's
        // state. GONE rather than INVISIBLE means a hidden container takes up no space.
        if (mModel.isHideTitle) {
            UIHelper.setViewVisibility(viewHolder.container, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.container, View.VISIBLE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View container;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3331, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = (View) itemView.findViewById(R.id.container);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3332, (short) 6);
        if (redirector != null) {
            // Without a redirector this method does nothing, so payloads sent to this row have no
            // local effect.
            redirector.redirect((short) 6, this, payload);
        }
    }

    @Nullable
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3332, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Null means this spacer carries no impression data.
        return null;
    }

    @Override
    public void bindElement(@NonNull View rootView, @NonNull HashMap<View, String> elementMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3332, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, rootView, elementMap);
            return;
        }
        // Element binding is left wholly to SimpleItem, with no entry of its own added.
        super.bindElement(rootView, elementMap);
    }
}
