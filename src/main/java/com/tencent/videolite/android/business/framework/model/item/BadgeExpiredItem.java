/*
 * Entry row that leads to expired badges on the medal wall. Binding attaches a click listener that
 * reports a click and then forwards to the item's click listener, and it also reports an exposure
 * for the same element on the same page. Item methods use redirector id 2836, the anonymous
 * listener 2834 and the holder 2835. Each one delegates and skips its local body whenever a
 * redirector is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.dialog.SafeClickListener;
import com.tencent.videolite.android.business.framework.report.ReportUtils;

public class BadgeExpiredItem extends SimpleItem<BadgeWallExpiredModel> {

    public BadgeExpiredItem(BadgeWallExpiredModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2836, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2836, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_expired_badge;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2836, (short) 3);
        return redirector != null ? (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view) : new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2836, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder itemHolder = (ViewHolder) viewHolder;
        itemHolder.itemView.getContext();
        // A new listener is created on each bind and replaces whatever an earlier bind set on this
        // recycled container. Its click handling lives in onNoDoubleClick.
        itemHolder.container.setOnClickListener(new SafeClickListener() {
            // patch hook for the listener's construction
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2834, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, BadgeExpiredItem.this);
                }
            }

            @Override
            public void onNoDoubleClick(View view) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2834, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, view);
                    return;
                }
                // The click is reported before the item listener runs, so the report is sent even
                // if that listener throws.
                ReportUtils.reportClick("expired_medal_entrance", "page_medal_wall");
                // The item listener is fetched at click time rather than bind time, so whichever
                // listener is current when the row is tapped is the one used.
                BadgeExpiredItem.this.getOnItemClickListener().onClick(view);
            }
        });
        // The exposure is reported on every bind, including rebinds of the same position, so
        // scrolling the row back into view reports it again.
        ReportUtils.reportExposure("expired_medal_entrance", "page_medal_wall");
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2836, (short) 5);
        // BADGE_EXPIRED ties this row to item_expired_badge and this ViewHolder class.
        return redirector != null ? ((Integer) redirector.redirect((short) 5, this)).intValue() : ItemViewTypes.BADGE_EXPIRED;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2835, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
            } else {
                // The container is looked up only when the 2835 redirector is absent.
                this.container = (ViewGroup) view.findViewById(R.id.container);
            }
        }
    }
}
