/*
 * Binds one circular channel poster in a horizontal channel list, choosing sizes, selection
 * styling and analytics by the model's source type: portrait row, portrait dialog, or the default
 * landscape layout. bindView takes the avatar diameter from a dp base, scaled by the font-scale
 * factor except in the portrait row, and sizes the container and images from it. It then loads the
 * head image and decoration icon, plays a one-shot Lottie highlight for a selected item and sets
 * edge padding from the item's list position. The nested ViewHolder caches the child views once
 * per inflated layout. Each method first checks for a registered patch redirector, and most skip
 * their own body when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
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
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import com.tencent.videolite.android.reportapi.FontScaleManager;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class TvChannelPosterItem extends SimpleItem<TvChannelPosterModel> {

    public static final String TAG = "TvChannelPosterItem";
    /**
     * Base avatar diameters in dp before any font scaling; MARGIN is doubled and added to the
     * container on the sides where the layout leaves a band around the avatar.
     */
    public static final int LANDSCAPE_SIZE = 46;
    public static final int PORTRAIT_SIZE = 64;
    public static final int MARGIN = 8;

    public TvChannelPosterItem(TvChannelPosterModel model) {
        super(model);
        // hot-patch hook: a registered patch may replace this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3576, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3576, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_tv_head_bottom;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3576, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        // rectWidth is the avatar diameter in pixels and drives every later size; e.g. at a font
        // scale of 1.25 the dialog avatar is 64 × 1.25 = 80 dp and the landscape one 46 × 1.25 =
        // 57.5 dp, while the plain portrait row ignores the scale and stays 64 dp.
        final int rectWidth;
        if (mModel.sourceType == TvChannelPosterModel.SourceType.TV_PORTRAIT) {
            rectWidth = AppUtils.dip2px((float) PORTRAIT_SIZE);
            UIHelper.setLayoutSize(viewHolder.tv_item_bottom_contain, rectWidth, rectWidth);
            // GONE removes the selected mark from layout; the dialog branch uses INVISIBLE
            // instead, so the mark keeps its space and showing it later does not move the avatar.
            viewHolder.ivSelected.setVisibility(View.GONE);
        } else if (mModel.sourceType == TvChannelPosterModel.SourceType.TV_PORTRAIT_DIALOG) {
            // 字体自适应
            rectWidth = AppUtils.dip2px(PORTRAIT_SIZE * FontScaleManager.getInstance().getScale());
            // Only the height gets the extra 2 × MARGIN = 16 dp, so the dialog container is as
            // wide as the avatar but taller.
            UIHelper.setLayoutSize(viewHolder.tv_item_bottom_contain, rectWidth,
                    rectWidth + AppUtils.dip2px(MARGIN * 2.0f));
            viewHolder.ivSelected.setVisibility(View.INVISIBLE);
        } else {
            // 字体自适应
            rectWidth = AppUtils.dip2px(LANDSCAPE_SIZE * FontScaleManager.getInstance().getScale());
            // The landscape container is square and 16 dp larger than the avatar each way, e.g. 46
            // + 16 = 62 dp at font scale 1, leaving an 8 dp band that shows the background color
            // set below.
            UIHelper.setLayoutSize(viewHolder.tv_item_bottom_contain, rectWidth + AppUtils.dip2px(MARGIN * 2.0f),
                    rectWidth + AppUtils.dip2px(MARGIN * 2.0f));
            viewHolder.ivSelected.setVisibility(View.GONE);
        }

        // The sizing above runs even without origin data; everything from here on needs
        // mOriginData, which is cast to FollowActorItem to read the head image URL.
        if (mModel != null && mModel.mOriginData != null) {
            if (mModel.sourceType == TvChannelPosterModel.SourceType.TV_LANDSCAPE) {
                // Sets the default landscape background before the selection branch, so a selected
                // landscape item can then override it with black.
                viewHolder.tv_item_bottom_contain
                        .setBackgroundColor(
                                viewHolder
                                        .itemView
                                        .getResources()
                                        .getColor(R.color.color_1c1c1d)
                        );
            }
            UIHelper.setLayoutSize(viewHolder.rl_item_bottom_contain, rectWidth, rectWidth);
            UIHelper.setLayoutSize(viewHolder.tv_item_bottom_img, rectWidth, rectWidth);
            // The decoration icon spans the avatar width and 0.21875 of its height, e.g. a 64 dp
            // avatar gets a 14 dp strip.
            UIHelper.setLayoutSize(viewHolder.livIcon, rectWidth, (int) (rectWidth * 0.21875));
            // A corner radius of half the width turns the square image container into a circle.
            UIHelper.setRoundRectOutline(viewHolder.rl_item_bottom_img, rectWidth / 2.0f);
            // The icon is hidden when there is no decoration URL, so a recycled view does not keep
            // an earlier item's icon.
            if (!TextUtils.isEmpty(mModel.actorDecorUrl)) {
                UIHelper.setViewVisibility(viewHolder.livIcon, View.VISIBLE);
                ImageRequestBuilder2.create().loadStringWithScale(
                        viewHolder.livIcon,
                        mModel.actorDecorUrl,
                        ImageView.ScaleType.CENTER_CROP)
                        .start();
            } else {
                UIHelper.setViewVisibility(viewHolder.livIcon, View.GONE);
            }

            final LottieAnimationView contain_red = viewHolder.contain_red;

            // Selected items get a circle-cropped head image and the highlight animation;
            // unselected ones get a bordered circle, and the animation is paused and hidden.
            if (mModel.mIsSelect) {

                if (mModel.sourceType == TvChannelPosterModel.SourceType.TV_LANDSCAPE) {
                    ImageRequestBuilder2.create().loadStringWithScale(
                            viewHolder.tv_item_bottom_img,
                            ((FollowActorItem) mModel.mOriginData)
                                    .actorItem.headUrl,
                            ImageView.ScaleType.CENTER_CROP)
                            .setCircleCrop()
                            .start();

                    // 选中边框
                    viewHolder.tv_item_bottom_contain.setBackgroundColor(
                            viewHolder.itemView.getResources().getColor(R.color.black));
                } else {
                    ImageRequestBuilder2.create().loadStringWithScale(
                            viewHolder.tv_item_bottom_img,
                            ((FollowActorItem) mModel.mOriginData)
                                    .actorItem.headUrl,
                            ImageView.ScaleType.CENTER_CROP)
                            .setCircleCrop()
                            .start();
                    // 选中角标
                    if (mModel.sourceType == TvChannelPosterModel.SourceType.TV_PORTRAIT_DIALOG) {
                        viewHolder.ivSelected.setVisibility(View.VISIBLE);
                    }
                }

                contain_red.setVisibility(View.VISIBLE);

                // The image folder is set before the animation JSON is loaded, so its image assets
                // resolve from there; loop(false) plays the highlight once per bind.
                contain_red.setImageAssetsFolder("images");
                contain_red.setAnimation("tv_lottie_data.json");
                contain_red.loop(false);

                try {
                    // Progress and speed are rounded to four decimals by formatting and parsing
                    // them back, e.g. 0.123456 formats as ".1235" and parses to 0.1235. Min
                    // progress is clamped to at most 1 and speed to at most 1. If formatting or
                    // parsing throws, the stack trace is printed and the animation stays visible
                    // but never starts.
                    DecimalFormat format = new DecimalFormat(".0000");
                    final String minProgress = format.format(mModel.animationProgress);
                    final String speed = format.format(mModel.animationSpeed);
                    contain_red.setMinProgress(
                            Float.parseFloat(minProgress) > 1 ? 1.0f : Float.parseFloat(minProgress));

                    contain_red.setSpeed(Math.min(Float.parseFloat(speed), 1.0f));
                    contain_red.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ImageRequestBuilder2.create().loadStringWithScale(
                        viewHolder.tv_item_bottom_img,
                        ((FollowActorItem) mModel.mOriginData)
                                .actorItem.headUrl,
                        ImageView.ScaleType.CENTER_CROP)
                        .setCircleBorder()
                        .start();
                // Pausing before hiding stops a highlight left running from when this recycled
                // view showed a selected item.
                contain_red.pauseAnimation();
                viewHolder.contain_red.setVisibility(View.GONE);
            }

            // 设置父布局padding
            if (mModel.sourceType == TvChannelPosterModel.SourceType.TV_PORTRAIT
                    || mModel.sourceType == TvChannelPosterModel.SourceType.TV_PORTRAIT_DIALOG) {
                // Portrait items get 16 dp on the outer edge of the first and last items and 4 dp
                // on every other side, so neighbours sit 8 dp apart.
                if (isFirst()) {
                    UIHelper.setPaddingIfChanged(
                            viewHolder.tv_item_bottom_contain,
                            AppUtils.dip2px(16.0f),
                            0,
                            AppUtils.dip2px(4.0f),
                            0);
                } else if (isLast()) {
                    UIHelper.setPaddingIfChanged(
                            viewHolder.tv_item_bottom_contain,
                            AppUtils.dip2px(4.0f),
                            0,
                            AppUtils.dip2px(16.0f),
                            0);
                } else {
                    UIHelper.setPaddingIfChanged(
                            viewHolder.tv_item_bottom_contain,
                            AppUtils.dip2px(4.0f),
                            0,
                            AppUtils.dip2px(4.0f),
                            0);
                }
            } else {
                // Landscape padding is reset to zero because a recycled container may still carry
                // padding from an earlier bind.
                UIHelper.setPaddingIfChanged(viewHolder.tv_item_bottom_contain, 0, 0, 0, 0);
            }
        }

        // The container, not the whole item view, takes the click, using the listener supplied by
        // the base item.
        viewHolder.tv_item_bottom_contain.setOnClickListener(getOnItemClickListener());

        // Landscape binds send the event at once through ReportUtils with is_fullscr "1". The
        // portrait variants only tag the container with an element id and parameters through
        // PageReportHelper, with is_fullscr "0". A landscape item therefore reports again each
        // time it is rebound.
        if (mModel.sourceType == TvChannelPosterModel.SourceType.TV_LANDSCAPE) {
            reportItem();
        } else if (mModel.sourceType == TvChannelPosterModel.SourceType.TV_PORTRAIT_DIALOG) {
            reportDialogItem(viewHolder.tv_item_bottom_contain);
        } else {
            reportViewItem(viewHolder.tv_item_bottom_contain);
        }

    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3576, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new ViewHolder(convertView);
    }

    /**
     * Tags the view as change_channel_columnlist with the poster id and, as refer_pid, the id now
     * playing; only the dialog branch of bindView calls it.
     */
    private void reportDialogItem(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3576, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view);
            return;
        }
        Map<String, Object> dtReport = new HashMap<>();
        dtReport.put("item_id", mModel.pid);
        dtReport.put("refer_pid", mModel.playingPid);
        dtReport.put("is_fullscr", "0");

        PageReportHelper.getInstance().setElementId(view, "change_channel_columnlist");
        PageReportHelper.getInstance().setElementParams(view, dtReport);
    }

    /**
     * Same tagging as the dialog variant, but under change_channel and without refer_pid.
     */
    private void reportViewItem(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3576, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view);
            return;
        }
        Map<String, Object> dtReport = new HashMap<>();
        dtReport.put("item_id", mModel.pid);
        dtReport.put("is_fullscr", "0");
        PageReportHelper.getInstance().setElementId(view, "change_channel");
        PageReportHelper.getInstance().setElementParams(view, dtReport);
    }

    /**
     * Unlike the two tagging methods, this sends the event immediately for the current page and
     * attaches nothing to a view.
     */
    private void reportItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3576, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        Map<String, Object> dtReport = new HashMap<>();
        dtReport.put("item_id", mModel.pid);
        dtReport.put("refer_pid", mModel.playingPid);
        dtReport.put("is_fullscr", "1");

        ReportUtils.reportEvent("change_channel_columnlist", PageIdProvider.getCurrentPage(), dtReport);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3576, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return ItemViewTypes.TV_CHANNEL_POSTER;
    }

    /**
     * When the redirector takes over construction, the constructor returns before any lookup, so
     * the fields hold only what the redirector assigns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup tv_item_bottom_contain;
        public ViewGroup rl_item_bottom_contain;
        public RelativeLayout rl_item_bottom_img;
        public LottieAnimationView contain_red;
        public LiteImageView livIcon;
        public LiteImageView tv_item_bottom_img;
        public ImageView ivSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3575, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            tv_item_bottom_contain = itemView.findViewById(R.id.tv_item_bottom_contain);
            rl_item_bottom_contain = itemView.findViewById(R.id.rl_item_bottom_contain);
            contain_red = itemView.findViewById(R.id.contain_red);
            rl_item_bottom_img = itemView.findViewById(R.id.rl_item_bottom_img);
            tv_item_bottom_img = itemView.findViewById(R.id.tv_item_bottom_img);
            livIcon = itemView.findViewById(R.id.liv_icon);
            ivSelected = itemView.findViewById(R.id.iv_item_bottom_selected);
        }
    }
}
