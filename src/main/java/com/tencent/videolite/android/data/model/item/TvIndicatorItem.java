/*
 * Renders one channel tab in a horizontal TV channel indicator strip. bindView stores the holder
 * in currentHolder and sets the title. It then shows a packaged 4K drawable when the title equals
 * "4K", or otherwise colours the title through updateTitleColor. Next it sizes the cell or its
 * margins from screen width and the combined title width, starts Glide loads for both icons,
 * applies the gray or normal theme, and hooks up the click listener. currentHolder is shared by
 * these steps and by the load-failure runnable. updateIconVisibility and loadIcons need bindView
 * to have set it first, while updateTitleColor returns early without it.
 */
package com.tencent.videolite.android.data.model.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.data.model.TvIndicatorModel;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;

import java.util.HashMap;
import java.util.List;

import app.config.flags.KvConfig;
import app.ai.digest.markdown.ViewThemeSwitcher;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

import org.cybergarage.R;

public class TvIndicatorItem extends SimpleItem<TvIndicatorModel> {

    /**
     * If the computed per-tab width, converted to dp, is at or below this value,
     * adjustSubContainerPadding uses fixed dimension margins instead of splitting the width.
     */
    public static final float minWidthDp = 24.0f;

    /**
     * Tag used by the posted failure runnable when it logs an icon URL that did not load.
     */
    public static final String logTag = "IndicatorItemIcon";

    /**
     * Holder from the latest bindView. It is read by loadIcons, updateIconVisibility and
     * updateTitleColor, and by the failure runnable through getViewHolder. It is null before the
     * first bind.
     */
    public ViewHolder currentHolder;

    public TvIndicatorItem(TvIndicatorModel indicatorModel) {
        super(indicatorModel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)indicatorModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 3);
        if (iPatchRedirector != null) {
            Object r = iPatchRedirector.redirect((short)3, (Object)this, (Object)itemView);
            return (RecyclerView.ViewHolder)r;
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 2);
        if (iPatchRedirector != null) {
            Object r = iPatchRedirector.redirect((short)2, (Object)this);
            return (Integer)r;
        }
        return com.pelvania.yangshipin.app.androidp.R.layout.item_tv_indicator;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int pos, List payloads) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5, (Object)this, (Object)viewHolder, (Object)pos, (Object)payloads);
            return;
        }
        // The holder must be stored before anything below reads currentHolder. The next line reads
        // mOriginData as a ChannelItem with no null check, so the model must carry one here.
        currentHolder = (ViewHolder)viewHolder;
        Context context = currentHolder.itemView.getContext();
        currentHolder.channelIdText.setText(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).title);
        boolean isDolby = false;
        String dolby = "";
        // A tab is treated as the 4K tab only when its title is exactly "4K" (case-sensitive). Its
        // text is hidden and a packaged drawable is shown in channel_id_icon instead.
        if ("4K".equals(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).title)) {
            isDolby = true;
            dolby = ((ChannelItem)((TvIndicatorModel)mModel).mOriginData).title;
            currentHolder.channelIdText.setVisibility(View.GONE);
            currentHolder.channel_id_icon.setVisibility(View.VISIBLE);
            // Clears any tint left by an earlier bind of this holder; only the unselected
            // web-channel branch below tints again.
            currentHolder.channel_id_icon.clearColorFilter();
            // Drawable choice: selected uses the selected 4K drawable. Unselected with
            // tvCctvChannelIsSelected false uses the web-channel variant, tinted with
            // unSelectColor unless it equals ColorUtils.INVALID. Unselected with the flag true
            // uses the plain normal drawable.
            if (((TvIndicatorModel)mModel).isSelected) {
                Drawable drawable = currentHolder.channel_id_icon.getContext().getResources().getDrawable(com.example.evvivo.R.drawable.nav_tab_4k_selected);
                currentHolder.channel_id_icon.setImageDrawable(drawable);
            } else {
                // The config value is cast to Boolean and unboxed, so it must be a non-null
                // Boolean.
                if (!(Boolean) KvConfig.tvCctvChannelIsSelected.getValue()) {
                    Drawable drawable = currentHolder.channel_id_icon.getContext().getResources().getDrawable(com.example.evvivo.R.drawable.nav_tab_4k_normal_web_channale_selected);
                    currentHolder.channel_id_icon.setImageDrawable(drawable);
                    if (((TvIndicatorModel)mModel).unSelectColor != ColorUtils.INVALID) {
                        currentHolder.channel_id_icon.setColorFilter(((TvIndicatorModel)mModel).unSelectColor, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    Drawable drawable = currentHolder.channel_id_icon.getContext().getResources().getDrawable(com.example.evvivo.R.drawable.nav_tab_4k_normal);
                    currentHolder.channel_id_icon.setImageDrawable(drawable);
                }
            }
        } else {
            // Non-4K tabs get their text colour and icon visibility from updateTitleColor, which
            // reads the currentHolder stored above.
            updateTitleColor();
        }
        // isDolby and the 4K title are passed so the layout maths can account for the 4K tab
        // drawing an image instead of text.
        adjustSubContainerPadding(currentHolder, isDolby, dolby, context);
        // Icon loads start after colours and visibility are set; a failed load later swaps an icon
        // back to the text through the posted runnable.
        loadIcons();
        setGrayTheme(currentHolder, ((TvIndicatorModel)mModel).isGrayTheme);
        // The click listener covers the whole item view.
        currentHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    private void setGrayTheme(ViewHolder viewHolder, boolean isGrayTheme) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)10, (Object)this, (Object)viewHolder, (Object)isGrayTheme);
            return;
        }
        // A null holder leaves the theme unchanged.
        if (viewHolder == null) {
            return;
        }
        if (isGrayTheme) {
            ViewThemeSwitcher.applyGrayTheme(viewHolder.itemView);
        } else {
            ViewThemeSwitcher.applyIdentityTheme(viewHolder.itemView);
        }
    }

    private void adjustSubContainerPadding(ViewHolder viewHolder, boolean isDolby, String dolbyTitle, Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)11, (Object)this, (Object)viewHolder, (Object)isDolby, (Object)dolbyTitle, (Object)context);
            return;
        }
        // Screen width comes from the item view's context. The context parameter is used only for
        // dp and pixel conversions below.
        int screenWidth = UIHelper.getContextScreenWidth(viewHolder.itemView.getContext());
        Paint paint = viewHolder.channelIdText.getPaint();
        // allChannelTitle is measured with this tab's text paint, so the total width is in pixels
        // at the tab's own text size.
        float allChannelTitleWidth = paint.measureText(((TvIndicatorModel)mModel).allChannelTitle);
        if (isDolby) {
            // For the 4K tab, the measured width of its title text is replaced by the d25
            // dimension, because the tab shows an image instead of that text.
            allChannelTitleWidth = allChannelTitleWidth - paint.measureText(dolbyTitle) + (float)UIHelper.getDimensionPixelSizeById(R.dimen.d25);
        }
        // Few indicators share the screen width evenly; otherwise the gap left beside the titles is split into margins
        if (((TvIndicatorModel)mModel).allIndicatorCount <= ((TvIndicatorModel)mModel).temp) {
            // When at most temp tabs exist, each tab's root view gets an equal share of the screen
            // width. For example, 1080 px with 4 tabs gives 270 px each. allIndicatorCount must be
            // positive here.
            int itemWidth = screenWidth / ((TvIndicatorModel)mModel).allIndicatorCount;
            UIHelper.setLayoutSize(viewHolder.itemRootView, itemWidth, -100);
        } else {
            // 32 dp is taken off the free width before it is divided among the gaps.
            float lrMargin = UIHelper.dpToPx(context, 32.0f);
            // The subtraction is cast to int before dividing, so the division truncates. For
            // example, with a screen of 1080, titles of 700 and a margin of 96 px (32 dp at
            // density 3), 284 px split over 5 tabs, or 4 gaps, gives 71 px.
            int itemWidth = (int)(screenWidth - allChannelTitleWidth - lrMargin) / (((TvIndicatorModel)mModel).allIndicatorCount - 1);
            // Converted back to dp for the threshold check. The 71 px above at density 3 is about
            // 23.7 dp, which is at or below 24, so the fixed margins are used.
            float itemWidthDp = UIHelper.pxToDp(context, itemWidth);
            if (itemWidthDp <= minWidthDp) {
                // With fixed margins, the first tab gets d16 on its outer left edge and d12
                // inside. The last tab mirrors this, and middle tabs get d12 on both sides.
                if (isFirst()) {
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0);
                } else if (isLast()) {
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                } else {
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d12), 0);
                }
            } else {
                // Otherwise 16 px is taken off the gap and half of the rest goes on each inner
                // side. For example, a gap of 120 gives a unit of 104, so 52 px per side. The
                // first and last tabs keep d16 on their outer edge.
                int unit = itemWidth - 16;
                if (isFirst()) {
                    UIHelper.setMargins(viewHolder.subContainer, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0, unit / 2, 0);
                } else if (isLast()) {
                    UIHelper.setMargins(viewHolder.subContainer, unit / 2, 0, UIHelper.getDimensionPixelSizeById(R.dimen.d16), 0);
                } else {
                    UIHelper.setMargins(viewHolder.subContainer, unit / 2, 0, unit / 2, 0);
                }
            }
        }
    }

    private void loadIcons() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)8, (Object)this);
            return;
        }
        // Without a model or origin data, no load is started.
        if (mModel == null || ((TvIndicatorModel)mModel).mOriginData == null) {
            return;
        }
        if (!TextUtils.isEmpty(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).iconUrl)) {
            // Both icons are loaded whatever the selection state. updateIconVisibility later
            // decides which one is shown, and an empty URL skips its load.
            loadIcon(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).iconUrl, currentHolder.unSelectedChannelIdIcon);
        }
        if (!TextUtils.isEmpty(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).selectedIconUrl)) {
            loadIcon(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).selectedIconUrl, currentHolder.selectedChannelIdIcon);
        }
    }

    private void loadIcon(String iconUrl, ImageView iconView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)9, (Object)this, (Object)iconUrl, (Object)iconView);
            return;
        }
        // A missing icon view means no request is made.
        if (iconView == null) {
            return;
        }
        // Each request gets a new listener holding this item, the view and the URL, so a failure
        // can restore the text title for that tab.
        Glide.with(iconView.getContext()).load(iconUrl).addListener(new TvIndicatorItem$1(this, iconView, iconUrl)).into(iconView);
    }

    private void updateIconVisibility(String selectedIconUrl) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)7, (Object)this, (Object)selectedIconUrl);
            return;
        }
        // A non-empty URL shows the icon that matches isSelected and hides the text. An empty URL
        // shows the text and hides both icons. This method reads currentHolder without a null
        // check, so bindView must have run first.
        if (!TextUtils.isEmpty(selectedIconUrl)) {
            if (mModel != null && ((TvIndicatorModel)mModel).isSelected) {
                UIHelper.setViewVisibility(currentHolder.selectedChannelIdIcon, View.VISIBLE);
                UIHelper.setViewVisibility(currentHolder.unSelectedChannelIdIcon, View.GONE);
            } else {
                UIHelper.setViewVisibility(currentHolder.selectedChannelIdIcon, View.GONE);
                UIHelper.setViewVisibility(currentHolder.unSelectedChannelIdIcon, View.VISIBLE);
            }
            UIHelper.setViewVisibility(currentHolder.channelIdText, View.GONE);
        } else {
            UIHelper.setViewVisibility(currentHolder.channelIdText, View.VISIBLE);
            UIHelper.setViewVisibility(currentHolder.selectedChannelIdIcon, View.GONE);
            UIHelper.setViewVisibility(currentHolder.unSelectedChannelIdIcon, View.GONE);
        }
    }

    public void updateTitleColor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)6, (Object)this);
            return;
        }
        // Returns quietly when no holder has been bound, or when there is no context, model or
        // origin data.
        if (currentHolder == null || currentHolder.itemView == null) {
            return;
        }
        Context context = currentHolder.itemView.getContext();
        if (context == null) {
            return;
        }
        if (mModel == null || ((TvIndicatorModel)mModel).mOriginData == null) {
            return;
        }
        // The title is set again, so a call made outside bindView also refreshes the text.
        currentHolder.channelIdText.setText(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).title);
        if (((TvIndicatorModel)mModel).isSelected) {
            // Selected CCTV and WeiShi channels always get colour c1, and their icon visibility is
            // not changed here.
            if (!(ChannelItemListWrapper.isCCTVChannel(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).id) || ChannelItemListWrapper.isWeiShiChannel(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).id))) {
                if (((ChannelItem)((TvIndicatorModel)mModel).mOriginData).viewType == 1) {
                    // For viewType 1, the colour comes from channelConfig.textSelectColor. Any
                    // exception, such as a missing config or a colour string Color.parseColor
                    // rejects, falls back to c1.
                    try {
                        int colorV = Color.parseColor(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).channelConfig.textSelectColor);
                        currentHolder.channelIdText.setTextColor(colorV);
                    } catch (Exception e) {
                        currentHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c1));
                    }
                    updateIconVisibility(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).selectedIconUrl);
                } else {
                    // Other selected channels use selectColor unless it equals ColorUtils.INVALID,
                    // in which case they use c1_45per.
                    if (((TvIndicatorModel)mModel).selectColor != ColorUtils.INVALID) {
                        currentHolder.channelIdText.setTextColor(((TvIndicatorModel)mModel).selectColor);
                    } else {
                        currentHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c1_45per));
                    }
                    updateIconVisibility(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).selectedIconUrl);
                }
            } else {
                currentHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c1));
            }
        } else {
            // Unselected colour follows the flags in order. tvCctvChannelIsSelected wins and gives
            // c1_45per. Otherwise the web or 4K flag gives FFFFFF_91. Otherwise unSelectColor is
            // used unless it is INVALID. With both the CCTV and web flags true, the result is
            // c1_45per.
            if ((Boolean) KvConfig.tvCctvChannelIsSelected.getValue()) {
                currentHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.c1_45per));
            } else if ((Boolean) KvConfig.tvWebChannelIsSelected.getValue() || (Boolean) KvConfig.tv4kChannelIsSelected.getValue()) {
                currentHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.FFFFFF_91));
            } else {
                if (((TvIndicatorModel)mModel).unSelectColor != ColorUtils.INVALID) {
                    currentHolder.channelIdText.setTextColor(((TvIndicatorModel)mModel).unSelectColor);
                } else {
                    currentHolder.channelIdText.setTextColor(context.getResources().getColor(R.color.FFFFFF_91));
                }
            }
            // Icon visibility for unselected tabs is updated from iconUrl, but only for channels
            // that are neither CCTV nor WeiShi.
            if (!ChannelItemListWrapper.isCCTVChannel(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).id) && !ChannelItemListWrapper.isWeiShiChannel(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).id)) {
                updateIconVisibility(((ChannelItem)((TvIndicatorModel)mModel).mOriginData).iconUrl);
            }
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 4);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short)4, (Object)this);
        }
        // No impression data is reported locally.
        return null;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)13, (Object)this, (Object)bundle);
            return;
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 12);
        if (iPatchRedirector != null) {
            Object r = iPatchRedirector.redirect((short)12, (Object)this);
            return (Integer)r;
        }
        return ItemViewTypes.TV_INDICATOR;
    }

    /**
     * Static accessor used by the failure runnable to reach the item's current holder. It returns
     * null before the first bind.
     */
    public static ViewHolder getViewHolder(TvIndicatorItem item) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16467, (short) 14);
        if (iPatchRedirector != null) {
            Object r = iPatchRedirector.redirect((short)14, (Object)item);
            return (ViewHolder)r;
        }
        return item.currentHolder;
    }

    /**
     * Caches the tab's views, looked up across several R classes. When the constructor is
     * redirected, every field stays null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup itemRootView;

        public TextView channelIdText;

        public ImageView selectedChannelIdIcon;

        public ImageView unSelectedChannelIdIcon;

        public RelativeLayout subContainer;

        /**
         * Shown only for the 4K tab, where it holds the packaged 4K drawable.
         */
        public ImageView channel_id_icon;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16491, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short)1, (Object)this, (Object)view);
                return;
            }
            this.itemRootView = (ViewGroup)view.findViewById(com.example.evvivo.R.id.item_root_view);
            this.channelIdText = (TextView)view.findViewById(com.example.evvivo.R.id.channel_id_text);
            this.selectedChannelIdIcon = (ImageView)view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.selected_channel_icon);
            this.unSelectedChannelIdIcon = (ImageView)view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.un_selected_channel_icon);
            this.channel_id_icon = (ImageView)view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.channel_id_icon);
            this.subContainer = (RelativeLayout)view.findViewById(com.example.evvivo.R.id.sub_container);
        }
    }
}
