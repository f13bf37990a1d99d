/*
 * Shows one channel tab label: the item wraps a PortraitTabIndicatorModel, inflates
 * item_portrait_tab_indicator, and its nested ViewHolder finds the root frame and text view once
 * per holder. On each bind, bindView writes the channel title and picks full or translucent white
 * from the model's isSelected flag. It also removes the left margin for the first item, sets 20dp
 * for every other item, and attaches the shared item click listener. Every method first asks
 * PatchRedirectCenter for a redirector under class number 6241 (6240 for the holder) and a method
 * slot; when one is returned, the call goes to it instead of the local body.
 */
package com.tencent.videolite.android.business.videodetail.portrait.item;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitTabIndicatorModel;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class PortraitTabIndicatorItem extends SimpleItem<PortraitTabIndicatorModel> {
    public PortraitTabIndicatorItem(PortraitTabIndicatorModel portraitTabIndicatorModel) {
        super(portraitTabIndicatorModel);
        // Slot 1 is this constructor; the other methods use slots 2 to 7, one each, so a slot
        // number must stay tied to its method.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6241, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, portraitTabIndicatorModel);
        }
    }


    // 布局 id
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6241, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_portrait_tab_indicator;
    }


    /**
     * The PORTRAIT_TAB_INDICATOR constant lets the RecyclerView pool and reuse holders of this
     * item with holders of other items of the same type.
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6241, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.PORTRAIT_TAB_INDICATOR;
    }


    /**
     * With no redirector this method does nothing, so no handler from the registry is attached to
     * this item.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> handlerRegistry) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6241, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, handlerRegistry);
        }
    }

    /**
     * bindView casts the holder back to this nested ViewHolder, so createHolder and bindView must
     * keep building and expecting the same holder class.
     */
    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6241, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    /**
     * Keeps the holder from the latest bindView, overwritten on every bind; it is null until the
     * first bind.
     */
    public ViewHolder viewHolder;

    // 视图绑定
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6241, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }

        this.viewHolder = (ViewHolder) viewHolder;
        this.viewHolder.channelIdText.setText(mModel.mOriginData.title);
        // The colour depends only on isSelected: #ffffff when selected, otherwise #8CFFFFFF, whose
        // leading 8C byte is alpha 140 of 255, about 55% opaque.
        if (mModel.isSelected) {
            // 白色
            this.viewHolder.channelIdText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // 半透明白色
            this.viewHolder.channelIdText.setTextColor(Color.parseColor("#8CFFFFFF"));
        }

        // Both branches set the margin because holders are recycled: a holder that last showed
        // position 0 must get its 20dp back when reused further along.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) (this.viewHolder.itemRootView.getLayoutParams());
        if (isFirst()) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = AppUtils.dip2px(20);
        }
        // Setting the params again applies the changed margin and requests a new layout.
        this.viewHolder.itemRootView.setLayoutParams(layoutParams);

        (this.viewHolder).itemView.setOnClickListener(getOnItemClickListener());
    }


    /**
     * Without a redirector this item reports no impression object.
     */
    @Nullable
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6241, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        return null;
    }


    // 视图绑定
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout itemRootView;
        public TextView channelIdText;

        public ViewHolder(@NonNull View view) {

            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6240, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            // Both ids must be in the item layout, because bindView uses these fields without null
            // checks.
            itemRootView = (FrameLayout) view.findViewById(R.id.item_root_view);
            channelIdText = (TextView) view.findViewById(R.id.channel_id_text);

        }
    }
}
