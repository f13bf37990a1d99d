/*
 * Builds a header bar from an inflated layout that holds a built-in or remote logo, a title, a
 * search box with rotating hot words and a booking entry, and recolours it as the page scrolls.
 * Taps on the search box and the booking entry go to the LiveTabHeaderListener set by the caller,
 * with reporting calls made alongside. The caller passes a progress value pro to updateIconColors
 * and updateContainerColor, which blend each colour between a pair of resource colours.
 * updateTopTheme, applyDarkTheme and clearIconFilters set fixed states instead, and
 * adjustHeadLayout grows the header by a given extra height.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.search.ui.widget.SearchHotWordsViewFlipper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.image.request.ImageRequestBuilder2;
import app.dialog.SafeClickListener;
import app.home.cache.ImageSizeCache;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.ColorBlender;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import app.ui.theme.ThemeColorHelper;
import app.ui.util.DebounceClickListener;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;

import org.cybergarage.R;

/**
 * 直播更多tab头部view
 *
 */
public class LiveMoreTabHeaderView extends LinearLayout {

    /**
     * Callbacks fired by the header; at most one listener is held, and setLiveTabHeaderListener
     * replaces it.
     */
    public interface LiveTabHeaderListener {
        void onSearchClick();

        void onHeaderColorChanged(int color);

        void onBookClick();
    }

    public LinearLayout searchHomeContainer;
    public LinearLayout headLayout;
    public LinearLayout bookLayout;
    public ImageView logoIv;
    public LiteImageView specialLogoIv;
    public TextView headTitle;
    public ImageView searchHomeIcon;
    public TextView bookTv;
    public SearchHotWordsViewFlipper hotWordsFlipper;

    public ThemeColorHelper viewHelper;
    /**
     * May stay null; both click handlers check it before calling out.
     */
    public LiveTabHeaderListener tabHeaderListener;

    public LiveMoreTabHeaderView(Context context) {
        this(context, null);
    }

    public LiveMoreTabHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both other constructors delegate here, so the views are inflated and the click listeners
     * attached once per instance.
     */
    public LiveMoreTabHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化各个控件
     */
    private void initViews(Context context) {
        // Inflates with attachToRoot true, so the layout is added to this LinearLayout and the
        // returned view is this header itself; each findViewById below searches that tree.
        View view = LayoutInflater.from(context)
                .inflate(com.pelvania.yangshipin.app.androidp.R.layout.view_live_more_header, this, true);
        searchHomeContainer = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.search_home_container);
        headLayout = view.findViewById(com.example.evvivo.R.id.head_layout);
        bookLayout = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.book_layout);
        logoIv = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.logo_iv);
        specialLogoIv = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.iv_special_logo);
        headTitle = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.head_title);
        searchHomeIcon = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.search_home_iv);
        bookTv = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.book_tv);
        hotWordsFlipper = view.findViewById(com.pelvania.yangshipin.app.androidp.R.id.search_hot_words);
        // The tap is reported to EventCollector even when no listener is set.
        searchHomeContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabHeaderListener != null) {
                    tabHeaderListener.onSearchClick();
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // Wrapped in DebounceClickListener with an interval of 1000, so rapid repeated taps on the
        // booking entry are collapsed; the element id "notice" is tagged only when a listener
        // exists.
        bookLayout.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabHeaderListener != null) {
                    tabHeaderListener.onBookClick();
                    ReportCenter.getReportProvider().setElementId(bookLayout, "notice");
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        }, 1000));
        viewHelper = new ThemeColorHelper(getContext());
    }

    /**
     * Removes the tints that updateIconColors sets on the logo and search icon; the booking
     * drawable is not touched because updateBookEntry builds a new one on each call.
     */
    public void clearIconFilters() {
        logoIv.clearColorFilter();
        searchHomeIcon.clearColorFilter();
    }

    /**
     * An empty colorLogo shows the built-in logo and title. Otherwise the remote image replaces
     * both, and its impression and click are tied to action only when action carries a non-empty
     * url.
     */
    public void showLogo(String colorLogo, final Action action) {
        if (TextUtils.isEmpty(colorLogo)) {
            UIHelper.setViewVisibility(logoIv, View.VISIBLE);
            UIHelper.setViewVisibility(headTitle, View.VISIBLE);
            UIHelper.setViewVisibility(specialLogoIv, View.GONE);
        } else {
            if (action != null && !TextUtils.isEmpty(action.url)) {
                PageReporter2.reportImpressionWithParams("logo_card", PageIdProvider.getPageId(),
                        ImpressionHelper.parseReportParamsAsObjects(action.reportParams));
            }
            // A size cached by an earlier successful load is applied before the image arrives, so
            // the view does not change size when it loads; both dimensions must be non-zero,
            // otherwise the layout size is left as it is.
            if (ImageSizeCache.getHeight(colorLogo) != 0 && ImageSizeCache.getWidth(colorLogo) != 0) {
                UIHelper.setLayoutSize(specialLogoIv, ImageSizeCache.getWidth(colorLogo), ImageSizeCache.getHeight(colorLogo));

            }
            UIHelper.setViewVisibility(logoIv, View.GONE);
            UIHelper.setViewVisibility(headTitle, View.GONE);
            UIHelper.setViewVisibility(specialLogoIv, View.VISIBLE);
            // Loads centre-cropped; on error the view shows a transparent colour, while onFailure
            // below also switches back to the built-in logo and title.
            ImageRequestBuilder2
                    .create()
                    .loadStringWithScale(specialLogoIv, colorLogo, ImageView.ScaleType.CENTER_CROP)
                    .setError(R.color.transparent, ImageView.ScaleType.CENTER)
                    .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                        @Override
                        public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                        }

                        @Override
                        public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request,
                                              ImageRequestBuilder2.LoadResult result, Bitmap loadedBitmap) {
                            // The resize runs through HandlerUtils.post rather than directly
                            // inside the loader callback.
                            HandlerUtils.post(() -> {
                                if (result != null) {
                                    // 高度固定44dp，宽度按图片比例计算，最多116dp
                                    int heightMax = AppUIUtils.dip2px(44);
                                    // Scales the sample to the fixed height: width = sampleWidth *
                                    // heightMax / sampleHeight. If dip2px(44) is 132 and
                                    // dip2px(116) is 348, a 300x100 sample gives 396, capped to
                                    // 348, and a 200x100 sample gives 264.
                                    float temp = (float) (result.getSampleWidth()) / ((float) result.getSampleHeight() / heightMax);
                                    float widthT = Math.min(temp, AppUIUtils.dip2px(116));
                                    UIHelper.setLayoutSize(specialLogoIv, (int) widthT, heightMax);
                                    // Caches the computed size under the logo url, so the next
                                    // showLogo call for the same url can size the view before
                                    // loading.
                                    ImageSizeCache.saveSize(colorLogo, (int) widthT, heightMax);
                                }
                            });
                        }

                        @Override
                        public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request,
                                              ImageRequestBuilder2.LoadResult result) {
                            // Restores the built-in logo and title so the header is not left with
                            // an empty logo slot.
                            UIHelper.setViewVisibility(logoIv, View.VISIBLE);
                            UIHelper.setViewVisibility(headTitle, View.VISIBLE);
                            UIHelper.setViewVisibility(specialLogoIv, View.GONE);
                        }
                    }).execute();
            // SafeClickListener filters repeated taps; the listener is replaced on each showLogo
            // call, so it uses the latest action.
            specialLogoIv.setOnClickListener(new SafeClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (action != null && !TextUtils.isEmpty(action.url)) {
                        ActionUtils.dispatchAction(AppContextHolder.getAppContext(), action);
                        PageReporter2.reportClickWithParams("logo_card", ReportCenter.getCurPageId(),
                                ImpressionHelper.parseReportParamsAsObjects(action.reportParams));
                    }
                }
            });
        }
    }

    /**
     * Tags the booking entry with element id "notice" before reporting an "imp" event for it, the
     * same id the click handler uses.
     */
    public void reportBookExposure() {
        ReportCenter.getReportProvider().setElementId(bookLayout, "notice");
        ReportCenter.getReportProvider().reportEvent("imp", bookLayout, null);
    }

    /**
     * Each colour helper builds a new ColorBlender from two resource colours and returns its
     * colour at pro; this one pairs white with c1 for the title and booking text.
     */
    private int getTitleColor(float pro) {
        ColorBlender colorBlender = new ColorBlender(
                getResources().getColor(R.color.white)
                , getResources().getColor(R.color.c1));
        return colorBlender.colorAt(pro);
    }

    /**
     * Pairs white with color_d7000f for the logo tint.
     */
    private int getLogoTintColor(float pro) {
        ColorBlender colorBlender = new ColorBlender(
                getResources().getColor(R.color.white)
                , getResources().getColor(R.color.color_d7000f));
        return colorBlender.colorAt(pro);
    }

    /**
     * Pairs white with color_1d1b28; used for both the search icon and the booking drawable.
     */
    private int getSearchIconColor(float pro) {
        ColorBlender colorBlender = new ColorBlender(
                getResources().getColor(R.color.white)
                , getResources().getColor(R.color.color_1d1b28));
        return colorBlender.colorAt(pro);
    }

    /**
     * Pairs c6_15 with c1_8 for the search box background.
     */
    private int getContainerColor(float pro) {
        ColorBlender colorBlender = new ColorBlender(
                getResources().getColor(R.color.c6_15)
                , getResources().getColor(R.color.c1_8));
        return colorBlender.colorAt(pro);
    }

    /**
     * Pairs c6_45 with c1_45 for the hot word text.
     */
    private int getFlipperColor(float pro) {
        ColorBlender colorBlender = new ColorBlender(
                getResources().getColor(R.color.c6_45)
                , getResources().getColor(R.color.c1_45));
        return colorBlender.colorAt(pro);
    }

    /**
     * Sets a fixed dark-text state directly, with no blending; ImageView colour filters set by
     * updateIconColors stay in place unless clearIconFilters is called.
     */
    public void applyDarkTheme() {
        logoIv.setImageDrawable(getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.tv_bar_new_red));
        headTitle.setTextColor(getResources().getColor(R.color.c1));
        searchHomeIcon.setImageResource(com.pelvania.yangshipin.app.androidp.R.drawable.tv_search_log_dark);
        Drawable nightDrawable = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.live_nav_icon_all_list);
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is set
        // as its bounds first.
        nightDrawable.setBounds(0, 0, nightDrawable.getMinimumWidth(), nightDrawable.getMinimumHeight());
        bookTv.setCompoundDrawables(null, null, nightDrawable, null);
        bookTv.setTextColor(getResources().getColor(R.color.c1));
        hotWordsFlipper.updateTextColor(getResources().getColor(R.color.c1_45));
        Drawable searchBgDrawable = searchHomeContainer.getBackground();
        // The background is recoloured only when it is a GradientDrawable; any other background
        // keeps its colour.
        if (searchBgDrawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) searchBgDrawable;
            gradientDrawable.setColor(getResources().getColor(R.color.c1_8));
        }
    }

    /**
     * The white logo and light search icon are set for any pro, but text, hot words, search box
     * and booking icon are reset only when pro is exactly 0.
     */
    public void updateTopTheme(float pro) {
        logoIv.setImageDrawable(getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.tv_bar_new_white));
        searchHomeIcon.setImageResource(com.pelvania.yangshipin.app.androidp.R.drawable.icon_nav_search_light);
        if (pro == 0) {
            headTitle.setTextColor(Color.WHITE);
            bookTv.setTextColor(Color.WHITE);
            hotWordsFlipper.updateTextColor(getResources().getColor(R.color.c6_45));
            updateContainerColor(pro);
            Drawable nightDrawable = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.live_nav_icon_all_list_white);
            nightDrawable.setBounds(0, 0, nightDrawable.getMinimumWidth(), nightDrawable.getMinimumHeight());
            bookTv.setCompoundDrawables(null, null, nightDrawable, null);
        }
    }

    /**
     * The hot word colour also changes only inside the GradientDrawable check, so any other
     * background type leaves both colours unchanged.
     */
    public void updateContainerColor(float pro) {
        Drawable searchBgDrawable = searchHomeContainer.getBackground();
        if (searchBgDrawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) searchBgDrawable;
            gradientDrawable.setColor(getContainerColor(pro));
            hotWordsFlipper.updateTextColor(getFlipperColor(pro));
        }
    }

    public void setHeadBackgroundColor(int backgroundColor) {
        headLayout.setBackgroundColor(backgroundColor);
    }

    public void setLiveTabHeaderListener(LiveTabHeaderListener listener) {
        tabHeaderListener = listener;
    }

    /**
     * Header height is 48dp plus the extra height, and top padding is that extra plus 4dp, so the
     * content sits 4dp below the added space; negative input is clamped to 0, so -20 gives a
     * height of 48dp and 4dp of padding.
     */
    public void adjustHeadLayout(int hadScrollHeight) {
        int headHeight = AppUIUtils.dip2px(48) + Math.max(hadScrollHeight, 0);
        UIHelper.setLayoutSize(headLayout, -100, headHeight);
        UIHelper.setPaddingIfChanged(headLayout, 0, Math.max(hadScrollHeight, 0) + AppUIUtils.dip2px(4), 0, 0);
    }

    private void updateBookEntry(float pro) {
        Drawable listDrawable = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.live_nav_icon_all_list_white);
        // SRC_ATOP tints only the drawable's opaque pixels with the blended colour.
        listDrawable.setColorFilter(getSearchIconColor(pro), PorterDuff.Mode.SRC_ATOP);
        listDrawable.setBounds(0, 0, listDrawable.getMinimumWidth(), listDrawable.getMinimumHeight());
        bookTv.setCompoundDrawables(null, null, listDrawable, null);
        bookTv.setTextColor(getTitleColor(pro));
    }

    /**
     * Applies the scroll-linked look for one pro value: the white logo and light search icon are
     * tinted, the title colour is blended, then the booking entry and search box follow the same
     * pro.
     */
    public void updateIconColors(float pro) {
        Drawable logoDrawable = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.tv_bar_new_white);
        if (logoDrawable != null) {
            logoIv.setImageDrawable(logoDrawable);
            logoIv.setColorFilter(getLogoTintColor(pro), PorterDuff.Mode.SRC_ATOP);
        }
        headTitle.setTextColor(getTitleColor(pro));

        Drawable searchDrawable = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.icon_nav_search_light);
        if (searchDrawable != null) {
            searchHomeIcon.setImageDrawable(searchDrawable);
            searchHomeIcon.setColorFilter(getSearchIconColor(pro), PorterDuff.Mode.SRC_ATOP);
        }
        updateBookEntry(pro);
        updateContainerColor(pro);
    }
}
