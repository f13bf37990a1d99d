/*
 * Binds one tab of a horizontal sub-channel strip: it shows the channel name, marks the selected
 * tab with a visible divider and the c1 text color, and sets the tab's side margins. The model's
 * useAverage flag picks the margin scheme: either an even averageSpace supplied by the parent
 * list, or the fixed MARGIN and SPACE constants. Each method and the static block first asks
 * PatchRedirectCenter for a redirector under class id 3127 (3126 for the holder) and its own
 * index. When one is returned, the call is handed to it instead of running the local body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.SubChannelModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

import org.jetbrains.annotations.NotNull;

/**
 * 二级页签标签内部的主要UI载体
 */
public class SubChannelItem extends SimpleItem<SubChannelModel> {

    /**
     * Pixel size of 16dp, used as the outer inset at both ends of the strip in the fixed scheme.
     */
    public static final int MARGIN;

    /**
     * Pixel size of 20dp, used as the gap after each tab except the last in the fixed scheme.
     */
    public static final int SPACE;

    static {
        // Both branches must assign these blank finals, so the redirected branch sets them to 0.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3127, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
            // 热修复接管时保持默认值
            MARGIN = 0;
            SPACE = 0;
        } else {
            MARGIN = AppUIUtils.dip2px(16.0F);
            SPACE = AppUIUtils.dip2px(20.0F);
        }
    }

    public SubChannelItem(SubChannelModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3127, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3127, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new SubChannelHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3127, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_sub_channel;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3127, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return ItemViewTypes.VIEW_SUB_CHANNEL_ITEM;
    }


    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3127, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        // Each link is null-checked, so a missing model, origin data or impression falls back to
        // the inherited impression.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.impression != null) {
            return mModel.mOriginData.impression;
        }
        return super.getImpression();
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3127, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        SubChannelHolder viewHolder = (SubChannelHolder) holder;
        // Without origin data, the text and selection styling stay as the recycled view had them,
        // while the margins and click listener below are still applied.
        if (mModel.mOriginData != null) {
            boolean isSelect = mModel.mOriginData.isSelect;
            ONAViewHelper.bindTextInfo(viewHolder.channelTv, mModel.mOriginData.channelName);

            // Selection shows only through the divider and the c1 versus c1_45 color; bold is
            // applied to every tab whether selected or not.
            UIHelper.setViewVisibility(viewHolder.divider, mModel.mOriginData.isSelect ? View.VISIBLE : View.GONE);
            viewHolder.channelTv.setTextColor(viewHolder.channelTv.getContext().getResources().getColor(mModel.mOriginData.isSelect ? R.color.c1 : R.color.c1_45));
            viewHolder.channelTv.setTypeface(null, Typeface.BOLD);
        }
        // Example: with averageSpace 30 and four tabs, the first tab gets 30 on the left and each
        // tab gets 30 on the right, giving 30 at both edges and 30 between neighbours.
        if (mModel.useAverage) {
            UIHelper.setLayoutSize(holder.itemView, LinearLayout.LayoutParams.WRAP_CONTENT, -100);
            UIHelper.setMargins(holder.itemView, getAverageLeftMargin(), -100, getAverageRightMargin(), -100);
        } else {
            // Fixed scheme: the first tab starts MARGIN in, each gap after a tab is SPACE, and the
            // last tab ends with MARGIN; a lone tab that is both first and last gets MARGIN on
            // both sides.
            UIHelper.setLayoutSize(holder.itemView, LinearLayout.LayoutParams.WRAP_CONTENT, -100);
            UIHelper.setMargins(holder.itemView, getLeftMargin(), -100, isLast() ? MARGIN : SPACE, -100);
        }

        // The click listener goes on the container view, not on itemView.
        viewHolder.container.setOnClickListener(getOnItemClickListener());

    }

    private int getAverageRightMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3127, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return mModel.averageSpace;
    }

    /**
     * Only the first tab gets a left margin, because every tab already supplies the gap to its
     * right via getAverageRightMargin.
     */
    private int getAverageLeftMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3127, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return isFirst() ? mModel.averageSpace : 0;
    }

    private int getLeftMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3127, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return isFirst() ? MARGIN : 0;
    }

    /**
     * When the constructor is redirected, the three view fields stay null.
     */
    public static class SubChannelHolder extends RecyclerView.ViewHolder {

        public TextView channelTv;
        public View     divider;
        public View     container;

        public SubChannelHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3126, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            channelTv = itemView.findViewById(R.id.channel_tv);
            divider = itemView.findViewById(R.id.divider);
            container = itemView.findViewById(R.id.container);
        }

    }
}
