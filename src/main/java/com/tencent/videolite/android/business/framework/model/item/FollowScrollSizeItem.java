/*
 * Renders a count cell in a horizontally scrolled follow row, showing a number followed by a plus
 * sign and dispatching the list's action when tapped. The count travels from FollowScrollSizeModel
 * into the constructor and is stored in the count field, while the tap action and impression are
 * read from the ONAActorListItem origin data. bindView sets the text, applies edge-dependent
 * margins and installs a new click listener each time; bindElement tags the same container for
 * reporting. Each method first checks PatchRedirectCenter for a redirector under its own id and,
 * when one exists, hands the call to it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActorListItem;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;

public class FollowScrollSizeItem extends SimpleItem<FollowScrollSizeModel> {
    public static final String TAG = "FollowScrollSizeItem";
    /**
     * Number shown in the cell; stays 0 when a redirector handles construction, because the
     * constructor returns before assigning it.
     */
    public int count;

    public FollowScrollSizeItem(FollowScrollSizeModel model, int count) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2706, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model, count);
            return;
        }
        this.count = count;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2706, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, this)).intValue();
        }
        return ItemViewTypes.FOLLOW_SCROLL_SIZE;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2706, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_fllow_num;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2706, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new ViewHolder(convertView);
    }


    @Override
    public void bindElement(View itemView, HashMap<View, String> extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2706, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, itemView, extra);
            return;
        }
        // super's entries go in first, then the container is added under element id allfollow; the
        // key is the same container view that bindView makes clickable.
        super.bindElement(itemView, extra);
        extra.put(itemView.findViewById(R.id.follow_size_container), "allfollow");
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2706, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, viewHolder, position, payloads);
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        // Plain string concatenation, so a count of 12 reads 12+ and a count of 0 reads 0+.
        holder.follow_size_num.setText(count + "+");
        // Pixel sizes are recomputed from dp on every bind: 16dp for an outer edge, 8dp for inner
        // gaps and for the top.
        int left = UIHelper.dpToPx(app.config.flags.AppContextHolder.getContext(), 16.0F);
        int midle = UIHelper.dpToPx(app.config.flags.AppContextHolder.getContext(), 8.0F);
        int top = UIHelper.dpToPx(app.config.flags.AppContextHolder.getContext(), 8.0F);
        // First cell gets 16dp left and 8dp right, last gets 8dp left and 16dp right, others 8dp
        // on both; isFirst wins when a cell is both, giving 16dp left and 8dp right.
        if (isFirst()) {
            UIHelper.setMargins(holder.follow_size_container, left, top, midle, 0);
        } else if (isLast()) {
            UIHelper.setMargins(holder.follow_size_container, midle, top, left, 0);
        } else {
            UIHelper.setMargins(holder.follow_size_container, midle, top, midle, 0);
        }
        // A new anonymous listener replaces the previous one on every bind and captures this
        // holder for its context.
        holder.follow_size_container.setOnClickListener(new View.OnClickListener() {
            {
                // The listener's instance initializer notifies redirector 1 of id 2704 with the
                // outer item and holder, but skips nothing.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2704, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, FollowScrollSizeItem.this, holder);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2704, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The action is read at click time, not bind time; ActionUtils routes it with the
                // clicked item's context, and only afterwards does EventCollector record the
                // click.
                Action action = ((ONAActorListItem) mModel.mOriginData).action;
                ActionUtils.dispatchAction(holder.itemView.getContext(), action);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2706, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        // Casts and dereferences the origin data directly, so null origin data throws here.
        return ((ONAActorListItem) mModel.mOriginData).impression;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup follow_size_container;
        public TextView follow_size_num;

        /**
         * Looks up the container and number views once; both stay unassigned when a redirector
         * takes over.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2705, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            follow_size_container = itemView.findViewById(R.id.follow_size_container);
            follow_size_num = itemView.findViewById(R.id.follow_size_num);
        }
    }
}
