/*
 * Draws one channel tab of a horizontal live-channel indicator strip, showing either a title or an
 * icon, colored by whether the tab is selected. bindView stores the holder in the viewHolder field
 * and calls refreshContent to set colors and choose text or icons. It then sets margins or width
 * from the measured width of all titles, loads icons, sets the click listener and applies the gray
 * theme. refreshContent and the async icon callbacks all read that stored holder, so nothing is
 * drawn before the first bindView. Icons come from ImageCacheManager's indicator cache when
 * present; otherwise a network load stores a copy there for later binds.
 */
package com.tencent.videolite.android.data.model.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.mgr.ImageCacheManager;
import com.tencent.videolite.android.data.model.LiveIndicatorModel;

import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ai.digest.markdown.ViewThemeSwitcher;

import org.cybergarage.R;

/**
 * 直播频道指示器
 */
public class LiveIndicatorItem extends SimpleItem<LiveIndicatorModel>{
    public static final String LOG_TAG = "LiveIndicatorItem";
    public static final String ICON_LOG_TAG = "LiveIndicatorItemIcon";
    public static final String EVENTS_REPORT_ID = "510155";
    public static final String RECOMMEND_REPORT_ID = "510104";
    public static final String FOLLOW_REPORT_ID = "510103";

    /**
     * Mutable and static, so one value is shared by every tab: a computed gap at or below this
     * many dp makes bindView use fixed d12/d16 margins instead.
     */
    public static float minSpacingDp = 24;  //最小id间距

    public static final String TOP_CHANNEL_EVENTS_KEY = "top_channel_events";
    public static final String TOP_CHANNEL_RECOMMEND_KEY = "top_channel_recommend";
    public static final String TOP_CHANNEL_FOLLOW_KEY = "top_channel_follow";
    /**
     * Holder from the latest bindView; null until then. refreshContent, applyGrayTheme and the
     * image-load callbacks (via getViewHolder) all work on it.
     */
    public ViewHolder viewHolder;

    public LiveIndicatorItem(LiveIndicatorModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.item_indicator;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.LIVE_INDICATOR;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    /**
     * Returns early until bindView has stored a holder. For viewType 1 the selected color is
     * parsed from channelConfig.textSelectColor, and any exception (null config, null or malformed
     * string) falls back to R.color.c6. Other view types use the model's selectColor unless it is
     * ColorUtils.INVALID. The unselected color rule is the same in both branches.
     */
    public void refreshContent() {
        if(viewHolder == null || viewHolder.itemView == null){
            return;
        }
        Context context = viewHolder.itemView.getContext();
        viewHolder.channelIdText.setText(mModel.mOriginData.title);
        if (mModel.mOriginData.viewType == 1) {

            if (mModel.isSelected) {
                try {
                    int selectColor = Color.parseColor(mModel.mOriginData.channelConfig.textSelectColor);
                    viewHolder.channelIdText.setTextColor(selectColor);
                } catch (Exception e) {
                    viewHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c6));
                }
                // A selected tab with no selectedIconUrl shows its title text even if iconUrl is
                // set, because only this URL is checked.
                updateIconVisibility(mModel.mOriginData.selectedIconUrl);
            } else {
                if (mModel.unSelectColor != ColorUtils.INVALID) {
                    viewHolder.channelIdText.setTextColor(mModel.unSelectColor);
                } else {
                    viewHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c6_55));
                }
                updateIconVisibility(mModel.mOriginData.iconUrl);
            }
        }else{
            if (mModel.isSelected) {
                if (mModel.selectColor != ColorUtils.INVALID) {
                    viewHolder.channelIdText.setTextColor(mModel.selectColor);
                } else {
                    viewHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c6));
                }
                updateIconVisibility(mModel.mOriginData.selectedIconUrl);
            } else {
                if (mModel.unSelectColor != ColorUtils.INVALID) {
                    viewHolder.channelIdText.setTextColor(mModel.unSelectColor);
                } else {
                    viewHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c6_55));
                }
                updateIconVisibility(mModel.mOriginData.iconUrl);
            }
        }
    }

    /**
     * With a non-empty URL the title is hidden and exactly one icon view is shown, chosen by
     * isSelected. With an empty URL the title is shown and both icons are hidden.
     */
    private void updateIconVisibility(String iconUrl){
        if (!TextUtils.isEmpty(iconUrl)) {
            if(mModel!= null && mModel.isSelected) {
                UIHelper.setViewVisibility(viewHolder.selectedChannelIdIcon, View.VISIBLE);
                UIHelper.setViewVisibility(viewHolder.unSelectedChannelIdIcon, View.GONE);
            }else{
                UIHelper.setViewVisibility(viewHolder.selectedChannelIdIcon, View.GONE);
                UIHelper.setViewVisibility(viewHolder.unSelectedChannelIdIcon, View.VISIBLE);
            }
            UIHelper.setViewVisibility(viewHolder.channelIdText, View.GONE);
        }else{
            UIHelper.setViewVisibility(viewHolder.channelIdText, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.selectedChannelIdIcon, View.GONE);
            UIHelper.setViewVisibility(viewHolder.unSelectedChannelIdIcon, View.GONE);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        viewHolder = (LiveIndicatorItem.ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();
        refreshContent();
        int contextScreenWidth = UIHelper.getContextScreenWidth(viewHolder.itemView.getContext());
        TextPaint textPaint = viewHolder.channelIdText.getPaint();
        // All titles are measured as one string with this tab's paint, giving the total text width
        // the strip must fit.
        float allTitleLength = textPaint.measureText(mModel.allChannelTitle);
        // When allIndicatorCount exceeds mModel.temp, tabs are spaced by margins; otherwise each
        // tab gets an equal share of the screen width.
        if (mModel.allIndicatorCount > mModel.temp) {
            // Free width after the titles and a 32dp reserve is split over count-1 gaps, with
            // integer division. Example at density 3: screen 1080px, titles 600px, reserve 96px, 5
            // tabs gives (1080-600-96)/4 = 96px, which is 32dp.
            int idSpacingPx = (int) (contextScreenWidth - allTitleLength - UIHelper.dpToPx(context, 32)) / (mModel.allIndicatorCount - 1);
            float idSpacingDp = UIHelper.pxToDp(context, idSpacingPx);
            // At or below minSpacingDp the gap is too tight, so fixed dimens are used: d16 on the
            // strip's outer edges, d12 on inner sides.
            if (idSpacingDp <= minSpacingDp) {
                if(isFirst()){
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0);
                }else if(isLast()){
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                }else{
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0);
                }
            } else {
                // Each inner side gets half the gap, so two neighbours together make the full gap
                // (48px + 48px = 96px in the example above); the strip ends keep d16.
                if(isFirst()){
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, idSpacingPx / 2, 0);
                }else if(isLast()){
                    UIHelper.setMargins(viewHolder.subContainer, idSpacingPx / 2, 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                }else{
                    UIHelper.setMargins(viewHolder.subContainer, idSpacingPx / 2, 0, idSpacingPx / 2, 0);
                }
            }
        } else {
            // Example: a 1080px screen with 4 tabs gives each root view 270px.
            UIHelper.setLayoutSize(viewHolder.itemRootView, contextScreenWidth / mModel.allIndicatorCount, -100);
        }
        // Runs after refreshContent has set visibility; this only fills the icon views with
        // images.
        loadChannelIcons();
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        applyGrayTheme(mModel.isGrayTheme);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {

    }

    @Override
    public void bindElement(View view, HashMap<View, String> extraDataMap) {
        // Tags the view with the channel id for this element.
        extraDataMap.put(view, mModel.mOriginData.id);
    }

    @Override
    public Object getImpression() {
        return null;
    }

    /**
     * Loads each non-empty URL into its matching view. An empty URL leaves its view as is;
     * updateIconVisibility has already hidden it.
     */
    private void loadChannelIcons(){
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        if (!TextUtils.isEmpty(mModel.mOriginData.iconUrl)) {
            loadChannelIcon(mModel.mOriginData.iconUrl, viewHolder.unSelectedChannelIdIcon);
        }
        if (!TextUtils.isEmpty(mModel.mOriginData.selectedIconUrl)) {
            loadChannelIcon(mModel.mOriginData.selectedIconUrl, viewHolder.selectedChannelIdIcon);
        }
    }

    /**
     * A cached bitmap that is not recycled is shown at once, scaled to 28dp high with its aspect
     * kept. Example: 120x60 bitmap at density 3 (84px) gives 60/84 ≈ 0.714 and width 120/0.714 =
     * 168px. Otherwise a load starts with disk cache off and a transparent error image.
     */
    private void loadChannelIcon(String iconUrl, LiteImageView iconView) {
        Bitmap bitmap = ImageCacheManager.getInstance().getIndicatorBitmapCache(iconUrl);
        if (bitmap != null && !bitmap.isRecycled()) {
            int dip2Px = AppUIUtils.dip2px(28);
            int width = (int) (bitmap.getWidth() / ((float) bitmap.getHeight() / dip2Px));
            UIHelper.setLayoutSize(iconView, width, dip2Px);
            iconView.setImageBitmap(bitmap);
            LogTools.logVerbose2(ICON_LOG_TAG, "showIcon: bitmap != null && !bitmap.isRecycled()) iconUrl: " + iconUrl);
        } else {
            ImageRequestBuilder2.create()
                    .loadString(iconView, iconUrl)
                    .setDisableDiskCache(true)
                    .setError(R.color.transparent, ImageView.ScaleType.CENTER)
                    .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                        @Override
                        public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                            LogTools.logVerbose2(ICON_LOG_TAG, "channelIdIcon onStart: " + " url " + iconUrl);
                        }

                        @Override
                        public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                            // Runs on the handler. If a holder is bound, the title text is shown
                            // again and this icon view is hidden, so the tab is not left blank.
                            HandlerUtils.post(() -> {
                                if(getViewHolder(LiveIndicatorItem.this) != null){
                                    UIHelper.setViewVisibility(getViewHolder(LiveIndicatorItem.this).channelIdText, View.VISIBLE);
                                    UIHelper.setViewVisibility(iconView, View.GONE);
                                    LogTools.logVerbose2(ICON_LOG_TAG, "channelIdIcon onFailure: " + " url " + iconUrl);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap sourceBm) {
                            HandlerUtils.post(() -> {
                                // Sizes the view from the sampled dimensions with the same
                                // 28dp-high, aspect-keeping formula as the cache path.
                                if (result != null && getViewHolder(LiveIndicatorItem.this) != null) {
                                    int dip2Px = AppUIUtils.dip2px(28);
                                    float scale = (float) result.getSampleHeight() / (float) dip2Px;
                                    float width = result.getSampleWidth() / scale;
                                    UIHelper.setLayoutSize(iconView, (int) width, dip2Px);
                                    LogTools.logVerbose2(ICON_LOG_TAG, "channelIdIcon onSuccess: " + " url " + iconUrl
                                            + " height: " + dip2Px + " width: " + width);
                                }
                                // A copy of the decoded bitmap goes into the indicator cache, so
                                // the next bind of this URL takes the synchronous path above.
                                if (sourceBm != null && !sourceBm.isRecycled()) {
                                    Bitmap bitmapCopy = sourceBm.copy(sourceBm.getConfig(), sourceBm.isMutable());
                                    ImageCacheManager.getInstance().setIndicatorBitmapCache(iconUrl, bitmapCopy);
                                    LogTools.logVerbose2(ICON_LOG_TAG, "channelIdIcon onSuccess: setIndicatorBitmapCache iconUrl " + iconUrl);
                                }
                            });
                        }
                    })
                    .execute();
        }
    }

    /**
     * Static accessor used by the load callbacks; it reads the field when the callback runs, so it
     * returns whichever holder was bound last.
     */
    public static ViewHolder getViewHolder(LiveIndicatorItem liveIndicatorItem){
        return liveIndicatorItem.viewHolder;
    }

    /**
     * Last step of bindView, after colors, visibility and sizes are set. One of the two switcher
     * calls runs on every bind, gray or not.
     */
    private void applyGrayTheme(boolean isGray) {
        if(viewHolder == null){
            return;
        }
        if (isGray) {
            ViewThemeSwitcher.applyGrayTheme(viewHolder.itemView);
        } else {
            ViewThemeSwitcher.applyIdentityTheme(viewHolder.itemView);
        }
    }

    /**
     * Looks up the views once per created holder; the ids come from three different R classes.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView unSelectedChannelIdIcon;
        public LiteImageView selectedChannelIdIcon;
        public TextView channelIdText;
        public RelativeLayout itemRootView;
        public RelativeLayout subContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            channelIdText = itemView.findViewById(com.example.evvivo.R.id.channel_id_text);
            itemRootView = itemView.findViewById(com.example.evvivo.R.id.item_root_view);
            selectedChannelIdIcon = itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.selected_channel_icon);
            unSelectedChannelIdIcon = itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.un_selected_channel_icon);
            subContainer = itemView.findViewById(com.example.evvivo.R.id.sub_container);
        }
    }
}
