/*
 * Renders one channel tab of a horizontal indicator strip in a RecyclerView from an
 * IndicatorModel. bindView drives everything in order: it stores the holder in the viewHolder
 * field, sets the title colour and chooses between title text and icon, sizes or spaces the tab
 * against the screen width, loads icons, shows and reports the red dot, and finally applies the
 * gray theme. Icon loads run asynchronously. Each successful load writes a copy of its bitmap into
 * the shared ImageCacheManager indicator cache, keyed by URL, so a later bind of the same URL uses
 * the synchronous cached path. The static minSpacing is shared by every instance and rewritten on
 * each bind.
 */
package com.tencent.videolite.android.data.model.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.mgr.ImageCacheManager;
import com.tencent.videolite.android.data.model.IndicatorModel;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ai.digest.markdown.ViewThemeSwitcher;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

import org.cybergarage.R;

public class IndicatorItem extends SimpleItem<IndicatorModel> {

    public static final String TAG = "IndicatorItem";
    public static final String ICON_TAG = "IndicatorItemIcon";
    /**
     * Channel ids paired one to one with the element ids below; bindElement uses them to tag only
     * these three channels for reporting.
     */
    public static final String CHANNEL_EVENTS_ID = "510155";
    public static final String CHANNEL_RECOMMEND_ID = "510104";
    public static final String CHANNEL_FOLLOW_ID = "510103";
    public static final String EVENTS_ELEMENT_ID = "top_channel_events";
    public static final String RECOMMEND_ELEMENT_ID = "top_channel_recommend";
    public static final String FOLLOW_ELEMENT_ID = "top_channel_follow";

    /**
     * Threshold in dp that the per-gap spacing is compared against. It is static, so all tabs
     * share it. bindView resets it to 20 on every bind, so the initial 24 only holds before the
     * first bind.
     */
    public static float minSpacing = 24;

    public IndicatorItem(IndicatorModel model) {
        super(model);
    }

    /**
     * Static accessor for the last holder bound to this item. The async image callbacks use it to
     * check that a holder still exists before touching views.
     */
    public static ViewHolder getViewHolder(IndicatorItem indicatorItem) {
        return indicatorItem.viewHolder;
    }

    /**
     * Set only in bindView. The private helpers and the image callbacks act on whatever holder was
     * bound last, and applyGrayTheme and updateTitleColor return early while it is null.
     */
    public ViewHolder viewHolder;

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.item_indicator;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.INDICATOR;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Must be assigned before updateTitleColor, which returns immediately when viewHolder is
        // null.
        this.viewHolder = (ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();
        updateTitleColor();
        // Asks the shared cache to preload both the normal and the selected icon by URL; loadIcon
        // later looks up the same URLs in that cache.
        ImageCacheManager.getInstance().preLoadIndicatorBitmap(mModel.mOriginData.iconUrl);
        ImageCacheManager.getInstance().preLoadIndicatorBitmap(mModel.mOriginData.selectedIconUrl);

        minSpacing = 20;
        int rightContainerWidth = 0;
        // With editing enabled, 38dp on the right is reserved for the edit control and taken off
        // the width the tabs can use.
        if (mModel.isEnableEdit) {
            rightContainerWidth = UIHelper.dpToPx(context, 38f);
            minSpacing = 20;
        }

        // Example: a 1080 px screen at density 3 with editing enabled gives 1080 - 114 = 966 px of
        // usable width.
        int viewWidth = UIHelper.getContextScreenWidth(viewHolder.itemView.getContext()) - rightContainerWidth;

        // Pixel width of allChannelTitle in the title's own paint. It stands for the text width
        // the strip must fit when tabs overflow one screen.
        float allChannelTitleWidth = viewHolder.channelIdText.getPaint().measureText(mModel.allChannelTitle);
        //当前页面展示数量不超过一屏所以宽度均分
        if (mModel.allIndicatorCount <= mModel.temp) {
            // Equal split: 966 px across 4 tabs gives each root view 241 px (integer division) and
            // a fixed 40dp height. Margins are not touched in this branch.
            UIHelper.setLayoutSize(viewHolder.itemRootView, viewWidth / mModel.allIndicatorCount, AppUtils.dip2px(40f));
        } else {//当前页面展示数量超过一屏所以宽度自适应并且设置布局的margin
            // The cast applies to the whole difference before the integer division by the number
            // of gaps. Example: (966 - 600 - 96) = 270 px over 6 tabs gives 270 / 5 = 54 px per
            // gap.
            int averageSpacing = (int) (viewWidth - allChannelTitleWidth - UIHelper.dpToPx(context, 32f)) / (mModel.allIndicatorCount - 1);

            // The gap is compared in dp. Example: 54 px at density 3 is 18dp, which is not above
            // 20, so the fixed d10 margins are used instead of the computed gap.
            if (UIHelper.pxToDp(context, averageSpacing) <= minSpacing) {
                // The first and last tabs get a d16 outer margin at the strip edge; inner sides
                // get d10 each.
                if (isFirst()) {
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d16),
                            0, UIHelper.getDimensionPixelSizeById(R.dimen.d10), 0);
                } else if (isLast()) {
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d10),
                            0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                } else {
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d10),
                            0, UIHelper.getDimensionPixelSizeById(R.dimen.d10), 0);
                }
            } else {
                // A gap wider than minSpacing is split in half onto each neighbouring tab, so two
                // adjacent tabs together leave one full averageSpacing between them. The outer
                // edges keep the d16 margin.
                if (isFirst()) {
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d16),
                            0, averageSpacing / 2, 0);
                } else if (isLast()) {
                    UIHelper.setMargins(viewHolder.subContainer, averageSpacing / 2,
                            0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                } else {
                    UIHelper.setMargins(viewHolder.subContainer, averageSpacing / 2, 0, averageSpacing / 2, 0);
                }
            }
        }
        // Runs after updateTitleColor, which has already chosen whether icon or text is visible;
        // this call only fills the icon views.
        loadIcons();
        if (mModel.isShowRedDot) {
            viewHolder.redDotView.setVisibility(View.VISIBLE);
            // The red dot view is tagged with the element id top_dot. An "imp" event is then sent
            // on every bind that shows the dot, not just the first.
            ReportCenter.getReportProvider().setElementId(viewHolder.redDotView, "top_dot");
            Map<String, Object> params = new HashMap<>();
            Map<Object, Object> udf_kv = new HashMap<>();
            params.put("udf_kv", udf_kv);
            Map<Object, Object> cur_pg = new HashMap<>();
            Map<Object, Object> ref_pg = new HashMap<>();
            ref_pg.put("pgid", ReportCenter.getPrePageId());
            cur_pg.put("ref_pg", ref_pg);
            cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
            // The current page id is built from the channel's own id, and the depth is sent as a
            // string.
            cur_pg.put("pgid", "page_channel_" + mModel.mOriginData.id);
            udf_kv.put("cur_pg", cur_pg);
            // Common params are merged last, so any common key with the same name as one set
            // above, such as udf_kv, replaces it.
            params.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("imp", params, "");
        } else {
            viewHolder.redDotView.setVisibility(View.GONE);
        }
        // The click listener is reattached on each bind, because the holder may have been reused
        // by another item.
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        // Applied last so the gray filter and the dot tint act on the colours and visibility set
        // above.
        applyGrayTheme(mModel.isGrayTheme);
    }

    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public void bindElement(View view, HashMap<View, String> viewMap) {
        if (CHANNEL_EVENTS_ID.equals(mModel.mOriginData.id)) {
            viewMap.put(view, EVENTS_ELEMENT_ID);
        } else if (CHANNEL_RECOMMEND_ID.equals(mModel.mOriginData.id)) {
            viewMap.put(view, RECOMMEND_ELEMENT_ID);
        } else if (CHANNEL_FOLLOW_ID.equals(mModel.mOriginData.id)) {
            viewMap.put(view, FOLLOW_ELEMENT_ID);
        }
    }

    /**
     * Returns silently before the first bind.
     */
    private void applyGrayTheme(boolean isGrayTheme) {
        if (viewHolder == null) {
            return;
        }
        if (isGrayTheme) {
            //设置置灰
            ViewThemeSwitcher.applyGrayTheme(viewHolder.itemView);
            if (viewHolder.redDotView != null) {
                if (viewHolder.channelIdText != null) {
                    // In gray mode the dot takes the title's current text colours as its
                    // background tint. This relies on updateTitleColor having already run in the
                    // same bind.
                    viewHolder.redDotView.setBackgroundTintList(viewHolder.channelIdText.getTextColors());
                }
            }
        } else {
            ViewThemeSwitcher.applyIdentityTheme(viewHolder.itemView);
            if (viewHolder.redDotView != null) {
                // A null tint list removes the gray-mode tint, so a recycled holder does not keep
                // it.
                viewHolder.redDotView.setBackgroundTintList(null);
            }
        }
    }

    /**
     * Sets the title text, then picks a colour from selection state, channel kind and model
     * colours, and finally chooses between icon and text through updateIconVisibility.
     * ColorUtils.INVALID in selectColor or unSelectColor means no model colour, and a resource
     * colour is used instead.
     */
    private void updateTitleColor() {
        if (viewHolder == null) {
            return;
        }
        if (viewHolder.itemView == null) {
            return;
        }
        Context context = viewHolder.itemView.getContext();
        if (context == null) {
            return;
        }

        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        viewHolder.channelIdText.setText(mModel.mOriginData.title);
        // Follow or snapshot channels use cb1 when selected and ignore selectColor and
        // channelConfig. Their unselected colours follow the same rules as other channels.
        if (ChannelItemListWrapper.isFollowOrSnapShotChannel(mModel.mOriginData.id)) {
            if (mModel.isSelected) {//选中
                viewHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.cb1));
                updateIconVisibility(mModel.mOriginData.selectedIconUrl);
            } else {
                // When the selected tab is itself a follow or snapshot channel, every unselected
                // tab uses c1_45per regardless of unSelectColor.
                if (ChannelItemListWrapper.isFollowOrSnapShotChannel(mModel.selectChannelId)) {
                    viewHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c1_45per));
                } else {
                    if (mModel.unSelectColor != ColorUtils.INVALID) {
                        viewHolder.channelIdText.setTextColor(mModel.unSelectColor);
                    } else {
                        viewHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c6_55));
                    }
                }
                updateIconVisibility(mModel.mOriginData.iconUrl);
            }

            // Stops here so the general selected and unselected rules below are not applied to
            // these channels.
            return;
        }
        if (mModel.isSelected) {//选中
            if (mModel.mOriginData.viewType == 1) {
                // Any exception falls back to c6. This covers a malformed colour string as well as
                // a null string or null channelConfig, since those throw too.
                try {
                    int color = Color.parseColor(mModel.mOriginData.channelConfig.textSelectColor);
                    viewHolder.channelIdText.setTextColor(color);
                } catch (Exception e) {
                    viewHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c6));
                }
            } else {
                if (mModel.selectColor != ColorUtils.INVALID) {
                    viewHolder.channelIdText.setTextColor(mModel.selectColor);
                } else {
                    viewHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c6));
                }
            }
            updateIconVisibility(mModel.mOriginData.selectedIconUrl);

        } else {
            if (ChannelItemListWrapper.isFollowOrSnapShotChannel(mModel.selectChannelId)) {
                viewHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c1_45per));
                updateIconVisibility(mModel.mOriginData.iconUrl);
                return;
            }

            if (mModel.unSelectColor != ColorUtils.INVALID) {
                viewHolder.channelIdText.setTextColor(mModel.unSelectColor);
            } else {
                viewHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c6_55));
            }
            updateIconVisibility(mModel.mOriginData.iconUrl);
        }
    }

    /**
     * Each non-empty URL fills its own view: iconUrl goes to the unselected icon and
     * selectedIconUrl to the selected one. An empty URL leaves that view as it was.
     */
    private void loadIcons() {
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        if (!TextUtils.isEmpty(mModel.mOriginData.iconUrl)) {
            loadIcon(mModel.mOriginData.iconUrl, viewHolder.unSelectedChannelIdIcon);
        }
        if (!TextUtils.isEmpty(mModel.mOriginData.selectedIconUrl)) {
            loadIcon(mModel.mOriginData.selectedIconUrl, viewHolder.selectedChannelIdIcon);
        }
    }

    /**
     * Fast path: a live cached bitmap is shown at once. Otherwise a network request is made with
     * the disk cache off, and its callbacks post back through HandlerUtils before touching views.
     */
    private void loadIcon(final String iconUrl, final LiteImageView iconView) {
        Bitmap bitmap = ImageCacheManager.getInstance().getIndicatorBitmapCache(iconUrl);
        if (bitmap != null && !bitmap.isRecycled()) {
            int iconViewHeight = AppUIUtils.dip2px(28f);
            // Scales to a fixed 28dp height while keeping the aspect ratio. Example: at density 3
            // the height is 84 px; a 336x168 bitmap gives a scale of 2 and a width of 168 px.
            float scale = (float) bitmap.getHeight() / iconViewHeight;
            float iconViewWidth = bitmap.getWidth() / scale;
            UIHelper.setLayoutSize(iconView, (int) iconViewWidth, iconViewHeight);
            iconView.setImageBitmap(bitmap);
            LogTools.logVerbose2(ICON_TAG, "showIcon: bitmap != null && !bitmap.isRecycled()) iconUrl: " + iconUrl);
            return;
        }
        ImageRequestBuilder2.create()
                .loadString(iconView, iconUrl)
                .setDisableDiskCache(true)
                .setError(R.color.transparent, ImageView.ScaleType.CENTER)
                .setListener(
                        new ImageRequestBuilder2.ImageLoadListener() {
                            @Override
                            public void onStart(String s, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest) {
                                LogTools.logVerbose2(ICON_TAG, "channelIdIcon onStart:  url " + iconUrl);
                            }

                            @Override
                            public void onSuccess(String s, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                                HandlerUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Resizes from the loader's sample size using the same
                                        // 28dp rule. This only happens while a holder is still
                                        // bound.
                                        if (result != null && getViewHolder(IndicatorItem.this) != null) {
                                            int viewHeight = AppUIUtils.dip2px(28f);
                                            float scale = (float) result.getSampleHeight() / viewHeight;
                                            float viewWidth = result.getSampleWidth() / scale;
                                            UIHelper.setLayoutSize(iconView, (int) viewWidth, viewHeight);
                                            LogTools.logVerbose2(ICON_TAG, "channelIdIcon onSuccess:  url " + iconUrl + " height: " + viewHeight + " width: " + viewWidth);
                                        }
                                        if (bitmap != null && !bitmap.isRecycled()) {
                                            // The cache stores its own copy, separate from the
                                            // bitmap handed to this callback, so the next bind for
                                            // this URL hits the fast path.
                                            Bitmap bitmapCopy = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                                            ImageCacheManager.getInstance().setIndicatorBitmapCache(iconUrl, bitmapCopy);
                                            LogTools.logVerbose2(ICON_TAG, "channelIdIcon onSuccess: setIndicatorBitmapCache iconUrl " + iconUrl);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String s, ImageRequestBuilder2.ImageLoadRequest imageLoadRequest, ImageRequestBuilder2.LoadResult driRequestFailedReason) {
                                HandlerUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On failure the title text is shown and this icon view is
                                        // hidden, so the tab falls back to text.
                                        if (getViewHolder(IndicatorItem.this) != null) {
                                            UIHelper.setViewVisibility(getViewHolder(IndicatorItem.this).channelIdText, View.VISIBLE);
                                            UIHelper.setViewVisibility(iconView, View.GONE);
                                            LogTools.logVerbose2(ICON_TAG, "channelIdIcon onFailure:  url " + iconUrl);
                                        }
                                    }
                                });
                            }
                        }
                )
                .execute();
    }

    /**
     * Either the icon or the title text is visible, never both. A non-empty URL shows the icon for
     * the current selection state and hides the other icon and the text. An empty URL hides both
     * icons and shows the text.
     */
    private void updateIconVisibility(String url) {
        if (!TextUtils.isEmpty(url) && mModel != null && mModel.isSelected) {
            UIHelper.setViewVisibility(viewHolder.selectedChannelIdIcon, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.unSelectedChannelIdIcon, View.GONE);
        } else if (!TextUtils.isEmpty(url)) {
            UIHelper.setViewVisibility(viewHolder.selectedChannelIdIcon, View.GONE);
            UIHelper.setViewVisibility(viewHolder.unSelectedChannelIdIcon, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(viewHolder.channelIdText, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.selectedChannelIdIcon, View.GONE);
            UIHelper.setViewVisibility(viewHolder.unSelectedChannelIdIcon, View.GONE);
            return;
        }
        UIHelper.setViewVisibility(viewHolder.channelIdText, View.GONE);

    }

    /**
     * Holds the title text, both icon views, the root and sub containers, and the red dot. Each is
     * looked up once here so that bind-time updates avoid repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView channelIdText;
        public LiteImageView selectedChannelIdIcon;
        public LiteImageView unSelectedChannelIdIcon;
        public RelativeLayout itemRootView;
        public RelativeLayout subContainer;
        public View redDotView;

        public ViewHolder(View view) {
            super(view);
            channelIdText = view.findViewById(com.example.evvivo.R.id.channel_id_text);
            selectedChannelIdIcon = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.selected_channel_icon);
            unSelectedChannelIdIcon = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.un_selected_channel_icon);
            itemRootView = view.findViewById(com.example.evvivo.R.id.item_root_view);
            subContainer = view.findViewById(com.example.evvivo.R.id.sub_container);
            redDotView = view.findViewById(com.example.evvivo.R.id.red_dot);
        }
    }

}
