/*
 * Renders one channel tab in a horizontal indicator list, with a title, a text colour and a bar
 * that shows only on the selected tab. The list framework calls getLayoutId and createHolder to
 * inflate the tab and look up its views, then calls bindView to fill them. bindView stores the
 * holder in the viewHolder field, so refreshTitleAndColor can later recolour the same views
 * without a full rebind. bindElement tags the item view with a fixed string for three known
 * channel ids. Each method first asks PatchRedirectCenter for a redirector and, when one exists,
 * forwards the call to it.
 */
package com.tencent.videolite.android.data.model.item;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.data.model.CommunityTabIndicatorModel;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

import org.cybergarage.R;

/**
 * 频道tab的指标item：标题、选中颜色和红条
 */
public class CommunityTabIndicatorItem extends SimpleItem<CommunityTabIndicatorModel> {

    /**
     * Each TAG_ constant pairs with the CHANNEL_ID_ constant below it, and bindElement maps one to
     * the other.
     */
    public static final String TAG_RECOMMEND = "top_channel_recommend";
    public static final String CHANNEL_ID_RECOMMEND = "510104";
    public static final String TAG_FOLLOW = "top_channel_follow";
    public static final String CHANNEL_ID_FOLLOW = "510103";
    public static final String TAG_EVENTS = "top_channel_events";
    public static final String CHANNEL_ID_EVENTS = "510155";
    public static final float INDICATOR_SIZE = 24f;
    /**
     * Null until the first bindView call; refreshTitleAndColor reads it to reach the bound views.
     */
    public ViewHolder viewHolder;

    public CommunityTabIndicatorItem(CommunityTabIndicatorModel model) {
        super(model);
        // Unlike most methods here, the constructor has no return after the redirect, so
        // construction completes either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16477, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        // A redirector's result is unboxed and used as the layout id; otherwise the fixed tab
        // layout is used.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16477, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return com.pelvania.yangshipin.app.androidp.R.layout.item_community_tab_indicator;
    }

    @Override
    public void bindElement(View item_view, HashMap<View, String> viewData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16477, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, item_view, viewData);
            return;
        }
        // Only these three ids get an entry in viewData, and any other channel leaves the map
        // untouched. For example, id "510104" stores TAG_RECOMMEND for item_view.
        if (CHANNEL_ID_EVENTS.equals(mModel.mOriginData.id)) {
            viewData.put(item_view, TAG_EVENTS);
        } else if (CHANNEL_ID_RECOMMEND.equals(mModel.mOriginData.id)) {
            viewData.put(item_view, TAG_RECOMMEND);
        } else if (CHANNEL_ID_FOLLOW.equals(mModel.mOriginData.id)) {
            viewData.put(item_view, TAG_FOLLOW);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16477, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast expects a holder made by this item's createHolder; any other holder type would
        // throw ClassCastException.
        CommunityTabIndicatorItem.ViewHolder holder = (CommunityTabIndicatorItem.ViewHolder) viewHolder;
        // Kept so that refreshTitleAndColor can update these views later.
        this.viewHolder = holder;

        holder.channel_id_text.setText(mModel.mOriginData.title);
        // A selected tab gets the first fixed colour and a visible bar. An unselected tab gets the
        // second colour and a GONE bar, which takes no layout space.
        if (mModel.isSelected) {
            holder.channel_id_text.setTextColor(Color.parseColor("#D7000F"));
            UIHelper.setViewVisibility(holder.redBar, View.VISIBLE);
        } else {
            holder.channel_id_text.setTextColor(Color.parseColor("#1D1B28"));
            UIHelper.setViewVisibility(holder.redBar, View.GONE);
        }

        //根据首位列修改leftmargin
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.item_root_view.getLayoutParams();
        // The first tab sits flush at the left edge, and every later tab is offset by 20dp
        // converted to pixels. That offset forms the gap between tabs.
        if (isFirst()) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = AppUtils.dip2px(20f);
        }
        // Setting the params again makes the view lay out with the changed margin.
        holder.item_root_view.setLayoutParams(layoutParams);

        // Clicks go to the listener supplied by the base item, so this class does not handle
        // selection itself.
        holder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16477, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new CommunityTabIndicatorItem.ViewHolder(view);
    }

    /**
     * Holds the views of one tab, found once when the holder is created so that binding does not
     * search the view tree each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View redDotView;

        public TextView channel_id_text;
        public View redBar;
        public FrameLayout item_root_view;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16487, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            channel_id_text = (TextView) itemView.findViewById(com.example.evvivo.R.id.channel_id_text);
            item_root_view = (FrameLayout) itemView.findViewById(com.example.evvivo.R.id.item_root_view);
            redDotView = itemView.findViewById(com.example.evvivo.R.id.red_dot);
            redBar = itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.red_bar);
        }
    }

    /**
     * Recolours the last bound tab in place. Follow or snapshot channels use resource colours.
     * Other channels use, when selected, the config colour (viewType 1), then selectColor, then
     * c6. When unselected, they use c1_45per if the currently selected channel is follow or
     * snapshot, else unSelectColor, else c6_55.
     */
    public void refreshTitleAndColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16477, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Returns without doing anything when the item has not been bound yet or has no view.
        if (viewHolder == null || viewHolder.itemView == null) {
            return;
        }
        // The view's context supplies the resources for every colour lookup below.
        Context activity = viewHolder.itemView.getContext();
        if (activity == null) {
            return;
        }
        viewHolder.channel_id_text.setText(mModel.mOriginData.title);
        // ChannelItemListWrapper decides from the id whether this is a follow or snapshot channel.
        // If so, the selected colour is cb1 and the unselected colour is unSelectColor unless that
        // is ColorUtils.INVALID.
        if (ChannelItemListWrapper.isFollowOrSnapShotChannel(mModel.mOriginData.id)) {
            if (mModel.isSelected) {
                viewHolder.channel_id_text.setTextColor(activity.getResources()
                        .getColor(R.color.cb1));
            } else {
                if (mModel.unSelectColor != ColorUtils.INVALID) {
                    viewHolder.channel_id_text.setTextColor(mModel.unSelectColor);
                } else {
                    viewHolder.channel_id_text.setTextColor(activity.getResources()
                            .getColor(R.color.c6_55));
                }
            }
        } else {
            if (mModel.isSelected) {
                // For viewType 1 the colour string comes from the channel config. If the config or
                // the string is null, or the string is not a valid colour, the catch falls back to
                // c6.
                if (mModel.mOriginData.viewType == 1) {
                    try {
                        int colorInt = Color.parseColor(mModel.mOriginData.channelConfig.textSelectColor);
                        viewHolder.channel_id_text.setTextColor(colorInt);
                    } catch (Exception ex) {
                        viewHolder.channel_id_text.setTextColor(activity.getResources().getColor(R.color.c6));
                    }
                } else if (mModel.selectColor != ColorUtils.INVALID) {
                    viewHolder.channel_id_text.setTextColor(mModel.selectColor);
                } else {
                    viewHolder.channel_id_text.setTextColor(activity.getResources().getColor(R.color.c6));
                }
            } else {
                // This checks the selected channel, not this tab. Example: if a follow channel is
                // selected, this unselected tab uses c1_45per and ignores unSelectColor.
                if (ChannelItemListWrapper.isFollowOrSnapShotChannel(mModel.selectChannelId)) {
                    viewHolder.channel_id_text.setTextColor(activity.getResources()
                            .getColor(R.color.c1_45per));
                } else {
                    if (mModel.unSelectColor != ColorUtils.INVALID) {
                        viewHolder.channel_id_text.setTextColor(mModel.unSelectColor);
                    } else {
                        viewHolder.channel_id_text.setTextColor(activity.getResources()
                                .getColor(R.color.c6_55));
                    }
                }
            }
        }

    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16477, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        // The adapter only reuses holders between items with the same view type.
        return ItemViewTypes.COMMUNITY_TAB_INDICATOR;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        // There is no local work here, so without a redirector the map is left as it was.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16477, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, map);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16477, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        // Without a redirector, no impression object is supplied for this tab.
        return null;
    }
}
