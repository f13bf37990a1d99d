/*
 * Shows the entry row that leads to the previous season. bindView writes the entry's title into a
 * TextView and makes the container dispatch the entry's action when tapped.
 * PeltaVioLastSeasonModel creates this item, and the ViewHolder looks up both views once from the
 * layout. Each method, and the click handler as well, first consults PatchRedirectCenter and
 * forwards the call when a redirector exists.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.List;

import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

/**
 * 看球上赛季入口的view item
 */
public class PeltaVioLastSeasonItem extends SimpleItem<PeltaVioLastSeasonModel> {

    public PeltaVioLastSeasonItem(PeltaVioLastSeasonModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3338, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3338, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_last_season;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3338, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3338, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // Returns 0 as the view type. RecyclerView reuses holders among items of equal type, and
        // bindView casts the holder to this class's ViewHolder.
        return 0;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3338, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        ONAViewHelper.bindTextInfo(viewHolder.lastSeasonText, mModel.mOriginData.title);
        // Each bind installs a new listener that replaces the earlier one. The lambda reads mModel
        // when tapped, so a recycled holder acts on the entry of the item it is bound to now.
        viewHolder.container.setOnClickListener((view) -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(3338, (short) 6);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 6, this, view);
                return;
            }
            // The action is dispatched first with the tapped view's context, and only then is the
            // click reported to EventCollector.
            ActionUtils.dispatchAction(view.getContext(), mModel.mOriginData.action);
            EventCollector.getInstance().onViewClicked(view);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView lastSeasonText;
        public View container;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3337, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // Both ids must exist in item_last_season. The container is the tap target, while
            // lastSeasonText only shows the title.
            container = (View) itemView.findViewById(R.id.last_season_container);
            lastSeasonText = (TextView) itemView.findViewById(R.id.last_season_text);
        }
    }


}
