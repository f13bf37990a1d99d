/*
 * Renders a "see more" tile backed by a SeeMoreModel. createHolder finds the tile's container.
 * bindView rounds its corners and, when the model carries origin data, sets a click that
 * dispatches that data as an action. The item methods, the holder constructor and the anonymous
 * click listener each check PatchRedirectCenter first, under ids 3108, 3107 and 3106. When a
 * redirector is returned they hand the call to it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.SeeMoreModel;

import java.util.List;

import androidx.annotation.NonNull;
import app.route2.ActionUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import org.jetbrains.annotations.NotNull;

public class SeeMoreItem extends SimpleItem<SeeMoreModel> {

    public SeeMoreItem(SeeMoreModel seeMoreModel) {
        super(seeMoreModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3108, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) seeMoreModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3108, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, (Object) this, (Object) itemView);
        }
        return new SeeMoreHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int index, List<Object> payloadList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3108, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, holder, Integer.valueOf(index), payloadList);
            return;
        }
        SeeMoreHolder moreHolder = (SeeMoreHolder) holder;
        // The 6 dp outline is applied on every bind, before the null check, so a tile without
        // origin data is still rounded.
        UIHelper.setRoundRectOutline(moreHolder.container, AppUIUtils.dip2px(6.0F));
        // With no model or no origin data, this bind sets no click listener on the container.
        if (mModel != null && mModel.mOriginData != null) {
            moreHolder.container.setOnClickListener(new View.OnClickListener() {

                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3106, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, (Object) this, (Object) SeeMoreItem.this, (Object) moreHolder);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3106, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, (Object) this, (Object) v);
                        return;
                    }
                    // The action is dispatched with the container's context before the click is
                    // reported to EventCollector, so the report follows the dispatch.
                    ActionUtils.dispatchAction(((SeeMoreHolder) moreHolder).container.getContext(), ((SeeMoreModel) SeeMoreItem.this.mModel).mOriginData);
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }
    }


    public static class SeeMoreHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;

        public SeeMoreHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3107, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) itemView);
                return;
            }
            // Only the container is looked up; it is the view that bindView rounds and makes
            // clickable.
            container = itemView.findViewById(R.id.container);
        }

    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3108, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_see_more;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3108, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, (Object) this)).intValue();
        }
        return ItemViewTypes.VIEW_TYPE_SEE_MORE;
    }
}
