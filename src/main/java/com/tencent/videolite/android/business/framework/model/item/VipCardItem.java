/*
 * Turns an ONAVipCardItem into one feed row. The item supplies the layout, the view type and a
 * CardHolder. bindView stores that holder, paints the container background and hands the model to
 * the holder's CardView. Each method first asks PatchRedirectCenter for a redirector; when one is
 * returned, the call is delegated to it and the local body is skipped. Because bindView keeps the
 * holder, refreshCardView can redraw the same card later without a new bind, but only once a bind
 * has happened.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.CardView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONAVipCardItem;

import java.util.List;

import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

public class VipCardItem extends SimpleItem<ONAVipCardItem> {
    /**
     * Last holder passed to bindView; it stays null until the first bind, so refreshCardView does
     * nothing before then.
     */
    public CardHolder cardHolder;

    @Override
    public int getViewType() {
        // A non-null redirector replaces this method's result; the same check opens every method
        // below, each with its own pair of numbers.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3281, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue();
        }
        return 155;
    }

    public VipCardItem(ONAVipCardItem item) {
        super(item);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3281, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) item);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3281, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_vip_card;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3281, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) view);
        }
        return new CardHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3281, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(i), list});
            return;
        }
        // The cast relies on the holder having come from createHolder, which builds a CardHolder
        // when it is not redirected.
        this.cardHolder = (CardHolder) viewHolder;
        ONAViewHelper.setCommentBackground(this.cardHolder.containerBg, getBgImage(), getBgColor(), -1);
        // Binding passes true and refreshCardView passes false; the two paths hand the same model
        // to CardView.refresh and differ only in this flag.
        this.cardHolder.refreshView(this.mModel, true);
    }

    public void refreshCardView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3281, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
            return;
        }
        // Read once into a local so the null check and the call use the same holder.
        CardHolder holder = this.cardHolder;
        if (holder != null) {
            holder.refreshView(this.mModel, false);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3281, (short) 7);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 7, (Object) this);
        }
        // No impression object is supplied unless a redirector returns one.
        return null;
    }

    /**
     * Inner, not static, so each holder belongs to the VipCardItem that created it; the redirected
     * constructor receives that outer item too.
     */
    public class CardHolder extends RecyclerView.ViewHolder {
        public CommentBgView containerBg;
        public CardView cardView;

        public CardHolder(View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3280, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) VipCardItem.this, (Object) view);
                return;
            }
            // The root view is registered for exposure reporting before its children are looked
            // up; a redirected constructor skips this and leaves both fields null.
            ReportCenter.getReportProvider().bindExposure(view);
            this.containerBg = (CommentBgView) view.findViewById(R.id.container_bg);
            this.cardView = (CardView) view.findViewById(R.id.card_view);
        }

        public void refreshView(ONAVipCardItem item, boolean z) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3280, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, new Object[]{this, item, Boolean.valueOf(z)});
            } else if (this.cardView != null) {
                this.cardView.refresh(item, z);
            }
        }
    }
}
