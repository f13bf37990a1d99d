/*
 * Shows one generic ranking block. GenericRankModel wraps the raw ONAGenericRankItem, and this
 * item binds it by handing the raw data to a GenericRankBox inside a background layout and a
 * stroke frame. bindView delegates to initData, which applies optional margins, picks an outline
 * for a white or missing background color, and sets the background image and color; missing data
 * hides the background instead. In each method, a redirector from PatchRedirectCenter, when
 * returned, takes the call in place of the local body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.GenericRankBox;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.List;

import app.feed.model.SimpleItem;

public class GenericRankItem extends SimpleItem<GenericRankModel> {
    /**
     * White, the color treated as having no custom background; initData compares against the same
     * literal.
     */
    public static final String DEFAULT_COLOR = "#FFFFFF";

    public GenericRankItem(GenericRankModel mModel) {
        super(mModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2713, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) mModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2713, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_generic_rank;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2713, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, (Object) this, (Object) view);
        }
        return new MatchHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2713, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) viewHolder, Integer.valueOf(position), (Object) payloads);
            return;
        }
        // The cast relies on createHolder having built a MatchHolder for this layout.
        initData((MatchHolder) viewHolder);
    }

    private void initData(MatchHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2713, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) holder);
        } else if (this.mModel != null && ((GenericRankModel) this.mModel).mOriginData != null) {
            // Margins are applied only when the top or fake bottom margin is nonzero; with both
            // zero, the stroke frame keeps its current margins.
            if (((GenericRankModel) this.mModel).getFakeBottomMargin() != 0 || ((GenericRankModel) this.mModel).getTopMargin() != 0) {
                UIHelper.setMargins(holder.stroke, -100, ((GenericRankModel) this.mModel).getTopMargin(), -100, ((GenericRankModel) this.mModel).getFakeBottomMargin());
            }
            // The background is shown again on every bind, because the no-data branch hides it and
            // rows are recycled.
            UIHelper.setViewVisibility(holder.genericRankBg, 0);
            // An empty or exactly "#FFFFFF" color gets the radius-6 stroke drawable as the frame's
            // foreground so the block stays outlined; any other color clears it. For example,
            // "#FFFFFF" is outlined and "#F5F5F5" is not, and since the comparison is
            // case-sensitive, "#ffffff" counts as a custom color.
            if (TextUtils.isEmpty(getBgColor()) || "#FFFFFF".equals(getBgColor())) {
                holder.stroke.setForeground(ContextCompat.getDrawable(holder.stroke.getContext(), R.drawable.bg_stroke_radius6));
            } else {
                holder.stroke.setForeground(null);
            }
            ONAViewHelper.setBackgroundColorWithFallback(holder.genericRankBg, getBgImage(), getBgColor(), -1);
            // The box receives the raw ONAGenericRankItem, not the wrapper model.
            holder.container.setData(((GenericRankModel) this.mModel).mOriginData);
        } else {
            UIHelper.setViewVisibility(holder.genericRankBg, 8);
        }
    }

    public static class MatchHolder extends RecyclerView.ViewHolder {
        public GenericRankBox container;
        public LinearLayout genericRankBg;
        public FrameLayout stroke;

        public MatchHolder(View root) {
            super(root);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2712, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) root);
                return;
            }
            this.genericRankBg = (LinearLayout) root.findViewById(R.id.generic_rank_bg);
            this.container = (GenericRankBox) root.findViewById(R.id.container);
            this.stroke = (FrameLayout) root.findViewById(R.id.stroke);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2713, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, (Object) this)).intValue();
        }
        // Fixed view type for this row when no redirector answers.
        return 146;
    }
}
