/*
 * Shows one circular actor avatar in a row, bound from a TvBottomPosterModel that wraps a
 * FollowActorItem. createHolder builds a ViewHolder over the item_tv_head_bottom layout. bindView
 * loads the avatar and an optional decoration icon, then switches between two states. Selected: a
 * Lottie animation started from the model's progress and speed, the grey overlay hidden and a 62dp
 * avatar. Unselected: the animation paused and hidden, the overlay shown and a 65dp avatar. Clicks
 * go to the listener from getOnItemClickListener, margins depend on the item's position, and each
 * method first defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class TvBottomPosterItem extends SimpleItem<TvBottomPosterModel> {

    public static final String TAG = "TvBottomPosterItem";

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3222, (short) 2);
        return redirector != null ? ((Integer) redirector.redirect((short) 2, (Object) this)).intValue() : R.layout.item_tv_head_bottom;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3222, (short) 5);
        // The view type comes from the shared ItemViewTypes constants so holders are recycled only
        // among items of this kind.
        return redirector != null ? ((Integer) redirector.redirect((short) 5, (Object) this)).intValue() : ItemViewTypes.TV_BOTTOM_POSTER;
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Wrapper around the avatar image; bindView clips it to a 33dp rounded outline.
         */
        public RelativeLayout rl_item_bottom_img;
        public LiteImageView tv_item_bottom_img;
        //点亮的小红点
        public LottieAnimationView contain_red;
        /**
         * Grey overlay shown only in the unselected state.
         */
        public View tv_item_bottom_bg_grey;
        /**
         * Small decoration icon, shown only when the model has actorDecorUrl.
         */
        public LiteImageView livIcon;
        //控制点击手势的viewgroup
        public ViewGroup tv_item_bottom_contain;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3221, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) itemView);
                return;
            }
            rl_item_bottom_img = itemView.findViewById(R.id.rl_item_bottom_img);
            tv_item_bottom_img = itemView.findViewById(R.id.tv_item_bottom_img);
            livIcon = itemView.findViewById(R.id.liv_icon);
            tv_item_bottom_contain = itemView.findViewById(R.id.tv_item_bottom_contain);
            contain_red = itemView.findViewById(R.id.contain_red);
            tv_item_bottom_bg_grey = itemView.findViewById(R.id.tv_item_bottom_bg_grey);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3222, (short) 3);
        return redirector != null ? (RecyclerView.ViewHolder) redirector.redirect((short) 3, (Object) this, (Object) view) : new ViewHolder(view);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3222, (short) 6);
        // Returns the wrapped FollowActorItem's impression; the cast assumes mOriginData is that
        // type.
        return redirector != null ? redirector.redirect((short) 6, (Object) this) : ((FollowActorItem) mModel.mOriginData).impression;
    }

    public TvBottomPosterItem(TvBottomPosterModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3222, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) model);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3222, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, Integer.valueOf(position), payloads);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Image and selection state are bound only when the model and its FollowActorItem exist,
        // while the click listener and margins below are applied in every case.
        if (mModel != null && mModel.mOriginData != null) {
            // 实现头像view圆角
            UIHelper.setRoundRectOutline(viewHolder.rl_item_bottom_img, AppUtils.dip2px(33));
            ImageRequestBuilder2.create()
                    .loadStringWithScale(viewHolder.tv_item_bottom_img,
                            mModel.mOriginData.actorItem.headUrl,
                            ImageView.ScaleType.CENTER_CROP)
                    //头像圆形显示
                    .setCircleBorder()
                    .execute();
            // An empty or null decoration URL sets the icon to GONE, so a recycled holder does not
            // keep a previous actor's icon.
            if (!TextUtils.isEmpty(mModel.actorDecorUrl)) {
                UIHelper.setViewVisibility(viewHolder.livIcon, View.VISIBLE);
                ImageRequestBuilder2.create()
                        .loadStringWithScale(viewHolder.livIcon,
                                mModel.actorDecorUrl,
                                ImageView.ScaleType.CENTER_CROP)
                        .execute();
            } else {
                UIHelper.setViewVisibility(viewHolder.livIcon, View.GONE);
            }
            LottieAnimationView contain_red = viewHolder.contain_red;
            //状态选中
            if (mModel.mIsSelect) {
                contain_red.setVisibility(View.VISIBLE);
                // The animation is loaded from the "images" assets folder and
                // "tv_lottie_data.json", and loop(false) makes it play once per bind.
                contain_red.setImageAssetsFolder("images");
                contain_red.setAnimation("tv_lottie_data.json");
                contain_red.loop(false);
                // 固定用点号作小数分隔符，保证下面能解析回float
                DecimalFormat decimalFormat01 = new DecimalFormat(".0000", DecimalFormatSymbols.getInstance(Locale.US));
                // The ".0000" pattern rounds to four decimals before parsing back: progress
                // 0.123456 becomes ".1235", which parses as 0.1235.
                String animationProgress = decimalFormat01.format(mModel.animationProgress);
                String animationSpeed = decimalFormat01.format(mModel.animationSpeed);

                try {
                    // Both values are capped at 1, so a speed of 1.5 is formatted as "1.5000" and
                    // then set as 1. Values below 0 are not capped, and any exception is printed
                    // without stopping the rest of the binding.
                    contain_red.setMinProgress(Float.parseFloat(animationProgress) > 1 ? 1 : Float.parseFloat(animationProgress));
                    contain_red.setSpeed(Float.parseFloat(animationSpeed) > 1 ? 1 : Float.parseFloat(animationSpeed));
                    // 播放动画，主要是启动动画
                    contain_red.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewHolder.tv_item_bottom_bg_grey.setVisibility(View.GONE);
                // The selected avatar is 62dp square, 3dp smaller than the unselected 65dp.
                UIHelper.setLayoutSize(viewHolder.tv_item_bottom_img, AppUtils.dip2px(62), AppUtils.dip2px(62));
            } else {//状态未选中
                // Pausing before hiding stops an animation left running from an earlier selected
                // binding of this holder.
                contain_red.pauseAnimation();
                viewHolder.contain_red.setVisibility(View.GONE);
                viewHolder.tv_item_bottom_bg_grey.setVisibility(View.VISIBLE);
                UIHelper.setLayoutSize(viewHolder.tv_item_bottom_img, AppUtils.dip2px(65), AppUtils.dip2px(65));
            }
        }
        // The click listener comes from SimpleItem's getOnItemClickListener rather than being
        // built here.
        viewHolder.tv_item_bottom_contain.setOnClickListener(getOnItemClickListener());
        // isFirst is checked before isLast, so a single-item row gets 16dp on the left and 4dp on
        // the right. Otherwise the last item gets 4dp and 16dp, and middle items get 4dp on both
        // sides.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.tv_item_bottom_contain, AppUtils.dip2px(16), 0, AppUtils.dip2px(4), 0);
        } else if (isLast()) {
            UIHelper.setMargins(viewHolder.tv_item_bottom_contain, AppUtils.dip2px(4), 0, AppUtils.dip2px(16), 0);
        } else {
            UIHelper.setMargins(viewHolder.tv_item_bottom_contain, AppUtils.dip2px(4), 0, AppUtils.dip2px(4), 0);
        }
    }
}
