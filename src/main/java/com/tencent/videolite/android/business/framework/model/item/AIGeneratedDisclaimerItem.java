/*
 * Renders a disclaimer row in a recycler list. The model supplies a style flag, and this item
 * supplies the layout and view type, builds a holder that looks up the disclaimer text view, and
 * tints that text on bind. Each method first asks PatchRedirectCenter for a redirector under id
 * 2795 and a per-method index. When one is returned, the call is forwarded to it and the local
 * body is skipped, so the code below each check runs only when no redirector is registered.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class AIGeneratedDisclaimerItem extends SimpleItem<AIGeneratedDisclaimerModel> {
    public AIGeneratedDisclaimerItem(AIGeneratedDisclaimerModel model) {
        super(model);
        // super(model) runs before the redirector check, so mModel is set even when construction
        // is redirected.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2795, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2795, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_ai_generated_disclaimer;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2795, (short) 3);
        // Without a redirector, a fresh ViewHolder is built on the inflated view, and bindView
        // relies on it.
        return redirector != null ? (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view) : new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2795, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        // The instanceof guard turns bind into a no-op for a holder of any other class, such as
        // one the createHolder redirector might return.
        if (viewHolder instanceof ViewHolder) {
            Context context = viewHolder.itemView.getContext();
            ViewHolder itemHolder = (ViewHolder) viewHolder;
            // isWhiteStyle true selects c1_30 and false, the field's default, selects c6_30. The
            // color is set on every bind because a recycled holder keeps the previous row's color
            // otherwise.
            if (((AIGeneratedDisclaimerModel) this.mModel).isWhiteStyle) {
                itemHolder.tvDisclaimer.setTextColor(context.getResources().getColor(R.color.c1_30));
            } else {
                itemHolder.tvDisclaimer.setTextColor(context.getResources().getColor(R.color.c6_30));
            }
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2795, (short) 5);
        // The fixed view type lets the adapter map this row back to its layout and holder class.
        return redirector != null ? ((Integer) redirector.redirect((short) 5, this)).intValue() : ItemViewTypes.AI_GENERATED_DISCLAIMER;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDisclaimer;

        public ViewHolder(@NonNull View view) {
            super(view);
            // The holder checks its own redirector id, 2794, separate from the item's. When that
            // redirector is taken, tvDisclaimer is not looked up here.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2794, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
            } else {
                this.tvDisclaimer = (TextView) view.findViewById(R.id.tv_ai_disclaimer);
            }
        }
    }
}
