/*
 * Builds and binds one medal card in a feed list from the model's OWGGetMedalItem: a date label, a
 * medal image, a person name, an optional icon, a title and a click action. The feed inflates
 * getLayoutId's layout, wraps it with createHolder, then calls bindView, which sizes the card from
 * the screen width and fills each child view. Each method first asks PatchRedirectCenter for a
 * redirector under id 5362 (5361 inside ViewHolder, 5360 in the click listener). When one is
 * returned, the call is passed to it in place of the body that follows.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.OWGGetMedalItemModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.OWGGetMedalItem;

import java.util.List;

import app.route2.ActionUtils;
import app.ai.digest.markdown.TimeUtil;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.util.DebounceClickListener;

public class OWGGetMedalViewItem extends SimpleItem<OWGGetMedalItemModel> {
    public OWGGetMedalViewItem(OWGGetMedalItemModel model) {
        super(model);
        // The superclass has already stored the model. A redirector here is only invoked, since
        // the constructor has no further body to skip.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5362, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5362, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_owg_get_medal_view;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5362, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5362, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        // With no model nothing is rebound, so a recycled view keeps whatever it showed for its
        // previous item.
        if (this.mModel == null) {
            return;
        }
        final OWGGetMedalItem medalItem = this.mModel.mOriginData;
        if (medalItem != null && viewHolder != null) {
            // Only the first card gets a 16dp left margin and only the last gets a 16dp right
            // margin. Because of the else-if, a card that is both first and last gets just the
            // left one.
            if (isFirst()) {
                UIHelper.setMargins(ViewHolder.access$000(viewHolder), AppUtils.dip2px(16.0f), 0, 0, 0);
            } else if (isLast()) {
                UIHelper.setMargins(ViewHolder.access$000(viewHolder), 0, 0, AppUtils.dip2px(16.0f), 0);
            }
            // Three and a half items fit across the available width
            Context context = viewHolder.itemView.getContext();
            // Uses the Activity's width when the context is an Activity, otherwise the screen
            // width. For example, 1080 px / 3.5 = 308.57, truncated to 308 px per card.
            int itemWidth = (int) ((context instanceof Activity ? UIHelper.getActivityWidth((Activity) context)
                    : UIHelper.getContextScreenWidth(viewHolder.itemView.getContext())) / 3.5);
            UIHelper.setLayoutSize(ViewHolder.access$000(viewHolder), itemWidth, -100);
            // The image height is 0.5634 of the card width, e.g. 308 * 0.5634 = 173.5, cast down
            // to 173 px.
            UIHelper.setLayoutSize(viewHolder.ivUrl, itemWidth, (int) (itemWidth * 0.5634f));
            ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvTime, medalItem.medalTimeInfo, R.color.color_B29D75);
            // setText replaces whatever text the call above put on tvTime, so the visible date
            // always comes from medalTime formatted with this pattern.
            viewHolder.tvTime.setText(TimeUtil.formatTimeMillis(medalItem.medalTime, "M\u6708d\u65e5"));
            TextView textView = viewHolder.tvTime;
            // getBgColor is inherited. A null or empty result falls back to white before it is
            // applied as the time label's background tint.
            String bgColor = getBgColor();
            if (TextUtils.isEmpty(getBgColor())) {
                bgColor = "#FFFFFF";
            }
            ONAViewHelper.setBackgroundTintSafe(textView, bgColor);
            // The same placeholder drawable is shown while loading and on failure, stretched with
            // FIT_XY. The loaded image gets 4dp rounded corners.
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).loadString(viewHolder.ivUrl, medalItem.medalUrl).setRoundedCorners(AppUtils.dip2px(4.0f)).execute();
            ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvName, medalItem.medalPersonInfo, R.color.c1);
            // 0 is View.VISIBLE and 8 is View.GONE. Setting visibility on both branches keeps a
            // recycled card from showing the previous item's icon.
            if (!TextUtils.isEmpty(medalItem.medalIcon)) {
                UIHelper.setViewVisibility(viewHolder.ivIcon, 0);
                ImageRequestBuilder2.create().setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY).loadString(viewHolder.ivIcon, medalItem.medalIcon).execute();
            } else {
                UIHelper.setViewVisibility(viewHolder.ivIcon, 8);
            }
            ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvTitle, medalItem.medalTitleInfo, R.color.color_B29D75);
            // The listener is wrapped in DebounceClickListener and captures the final medalItem
            // and viewHolder locals, so each bind installs a new listener tied to that bind's
            // data.
            viewHolder.itemView.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5360, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, this, OWGGetMedalViewItem.this, medalItem, viewHolder);
                    }
                }

                @Override
                public void onClick(View view) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5360, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, this, view);
                        return;
                    }
                    // A null action skips navigation, but the click is still reported to
                    // EventCollector.
                    if (medalItem.action != null) {
                        ActionUtils.dispatchAction(viewHolder.itemView.getContext(), medalItem.action);
                    }
                    EventCollector.getInstance().onViewClicked(view);
                }
            }));
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5362, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, this)).intValue();
        }
        return ItemViewTypes.OWG_GET_MEDAL;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5362, (short) 6);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 6, this);
        }
        // Returns the origin data's impression object, or null when either the origin data or its
        // impression is missing.
        OWGGetMedalItemModel model = this.mModel;
        if (model.mOriginData == null || model.mOriginData.impression == null) {
            return null;
        }
        return this.mModel.mOriginData.impression;
    }

    /**
     * Holds the card's child views, looked up once per inflated layout so bindView avoids repeated
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llContent;
        public LiteImageView ivIcon;
        public LiteImageView ivUrl;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvTitle;

        /**
         * Static accessor for llContent, which bindView uses for the card's margins and width. A
         * redirector under id 5361 can supply the view instead.
         */
        public static LinearLayout access$000(ViewHolder viewHolder) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5361, (short) 2);
            if (iPatchRedirector != null) {
                return (LinearLayout) iPatchRedirector.redirect((short) 2, viewHolder);
            }
            return viewHolder.llContent;
        }

        public ViewHolder(@NonNull View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5361, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, view);
                return;
            }
            // Each cast assumes the layout declares these ids with these view types; a mismatch
            // fails here with ClassCastException.
            this.llContent = (LinearLayout) view.findViewById(R.id.ll_content);
            this.tvTime = (TextView) view.findViewById(R.id.tv_owg_get_medal_time);
            this.ivUrl = (LiteImageView) view.findViewById(R.id.iv_owg_get_medal);
            this.tvName = (TextView) view.findViewById(R.id.tv_owg_get_medal_name);
            this.ivIcon = (LiteImageView) view.findViewById(R.id.iv_owg_get_medal_icon);
            this.tvTitle = (TextView) view.findViewById(R.id.tv_owg_get_medal_title);
        }
    }
}
