/*
 * Builds the home tab's top bar: a default logo pair or a remote special logo, a search box and a
 * scan icon, and recolours them for theme or scroll changes. Construction inflates the layout,
 * registers with the default EventBus, binds the scan icon from a JSON string read from KvConfig,
 * and then creates the ThemeColorHelper that the colour methods use. Later StringHolder events
 * re-bind the scan icon on the main thread, and detaching from the window unregisters the view.
 * Search clicks and top-colour changes go out through HomeTabHeaderListener, which the host sets.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.datamodel.model.HomeTabScanBean;

import app.image.request.ImageRequestBuilder2;
import app.player.model.StringHolder;
import app.home.cache.ImageSizeCache;
import app.common.GsonUtil;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.PageIdProvider;
import app.ui.theme.ThemeColorHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.scan.ScanReporter;
import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.config.flags.AppContextHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTabHeaderView extends LinearLayout {
    public static final String TAG = "HomeTabHeaderView";
    public LinearLayout           searchContainer;
    public LinearLayout           topContainer;
    public ImageView              logoIv;
    public ImageView              logoIvName;
    public LiteImageView          specialLogoIv;
    public ImageView              searchIv;
    public LiteImageView          scanIv;
    /**
     * Host callback; null until setHomeTabHeaderListener is called, and each use checks for null,
     * so clicks and colour updates before then are not forwarded.
     */
    public HomeTabHeaderListener  listener;
    /**
     * Source of the tint colours; it is created last in inflateViews, so it is still null while
     * bindScan runs during construction.
     */
    public ThemeColorHelper       colorHelper;

    public HomeTabHeaderView(Context context) {
        this(context, null);
    }

    public HomeTabHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so inflation and EventBus registration happen once per
     * instance.
     */
    public HomeTabHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateViews(context);
    }

    public void inflateViews(Context context) {
        // Pairs with the unregister in onDetachedFromWindow; onDataLoaded receives StringHolder
        // events only between the two.
        EventBus.getDefault().register(this);
        // attachToRoot is true, so the layout's views become children of this LinearLayout, and
        // the findViewById calls below search them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_tab_header, this, true);
        searchContainer = view.findViewById(R.id.search_home_container);
        topContainer = view.findViewById(com.example.evvivo.R.id.top_container);
        logoIv = view.findViewById(R.id.logo_iv);
        logoIvName = view.findViewById(R.id.logo_iv_name);
        specialLogoIv = view.findViewById(R.id.iv_special_logo);
        searchIv = view.findViewById(R.id.search_home_iv);
        scanIv = view.findViewById(R.id.iv_home_tab_scan);
        // The initial scan state comes from the stored config string; StringHolder events later
        // run the same binding with fresh JSON.
        bindScan(GsonUtil.getGson().fromJson((String) KvConfig.indexScan.get(), HomeTabScanBean.class));
        searchContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSearchClick();
                }
                // Reports the click to the collector whether or not a listener is set.
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        colorHelper = new ThemeColorHelper(getContext());
    }

    /**
     * Shows the scan icon only when the bean's valid field is exactly "1". Any other value,
     * including null, hides the icon and leaves any earlier click listener in place.
     */
    private void bindScan(HomeTabScanBean scan) {
        if (!TextUtils.equals(scan.getValid(), "1")) {
            UIHelper.setViewVisibility(scanIv, GONE);
            return;
        }
        UIHelper.setViewVisibility(scanIv, VISIBLE);

        // The placeholder is shown while the icon URL loads, and the error drawable replaces it if
        // loading fails.
        ImageRequestBuilder2.create().loadString(scanIv, scan.getIcon())
                .setError(com.example.evvivo.R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(com.example.evvivo.R.drawable.icon_scan_white, ImageView.ScaleType.FIT_XY).execute();

        // Reports the click first, then wraps the bean's scheme in a bare Action and hands it to
        // the router.
        scanIv.setOnClickListener(view -> {
            ScanReporter.reportEvent("scan", "clck", null, ReportCenter.getCurPageId());
            Action action = new Action();
            action.url = scan.getScheme();
            ActionUtils.dispatchAction(getContext(), action);
            EventCollector.getInstance().onViewClicked(view);
        });
    }


    /**
     * Drops the tints set by the theme and alpha methods, so the icons show their drawables' own
     * colours.
     */
    public void clearColorFilters() {
        logoIv.clearColorFilter();
        logoIvName.clearColorFilter();
        searchIv.clearColorFilter();
        scanIv.clearColorFilter();
    }

    /**
     * An empty or null URL restores the default logo pair. Otherwise the special logo replaces the
     * pair, and the given action is bound to its click.
     */
    public void bindSpecialLogo(String logoUrl, Action action) {
        if (TextUtils.isEmpty(logoUrl)) {
            UIHelper.setViewVisibility(logoIv, View.VISIBLE);
            UIHelper.setViewVisibility(logoIvName, View.VISIBLE);
            UIHelper.setViewVisibility(specialLogoIv, View.GONE);
        } else {
            UIHelper.setViewVisibility(logoIv, View.GONE);
            UIHelper.setViewVisibility(logoIvName, View.GONE);
            UIHelper.setViewVisibility(specialLogoIv, View.VISIBLE);
            // Reuses a size saved by an earlier successful load, so the view has its final box
            // before the image arrives. A zero in either dimension is treated as no usable entry.
            if (ImageSizeCache.getHeight(logoUrl) != 0 && ImageSizeCache.getWidth(logoUrl) != 0) {
                UIHelper.setLayoutSize(specialLogoIv, ImageSizeCache.getWidth(logoUrl), ImageSizeCache.getHeight(logoUrl));
            }
            // Fade is off and the error drawable is a transparent colour, so a failed load shows
            // nothing until onFailure brings back the default logo pair.
            ImageRequestBuilder2.create()
                    .setFadeDuration(0)
                    .loadStringWithScale(specialLogoIv, logoUrl, ImageView.ScaleType.CENTER_CROP)
                    .setError(org.cybergarage.R.color.transparent, ImageView.ScaleType.CENTER)
                    .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                        @Override
                        public void onStart(String model, ImageRequestBuilder2.ImageLoadRequest request) {
                        }

                        @Override
                        public void onSuccess(String model, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                            // The resize is posted through HandlerUtils rather than done inline in
                            // the load callback.
                            HandlerUtils.post(() -> {
                                if (result != null) {
                                    int initHeight = AppUIUtils.dip2px(44);
                                    // Scales the decoded size to a fixed 44dp height and keeps the
                                    // aspect ratio. At 3x density, 44dp is 132px, so a 300x100
                                    // sample gives 300 / (100/132) = 396px, which the next line
                                    // caps at 116dp = 348px.
                                    float width = (float) result.getSampleWidth() / ((float) result.getSampleHeight() / initHeight);
                                    width = Math.min(width, AppUIUtils.dip2px(116));
                                    LiteImageView logo = specialLogoIv;
                                    UIHelper.setLayoutSize(logo, (int) width, initHeight);
                                    // Caching the capped size lets a later bind of the same URL
                                    // size the view before loading.
                                    ImageSizeCache.saveSize(logoUrl, (int) width, initHeight);
                                }
                            });
                        }

                        @Override
                        public void onFailure(String model, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                            // Falls back to the default logo pair, the same state an empty URL
                            // produces.
                            LogTools.logVerbose2(TAG, "handleSpecialLogo onFailure");
                            UIHelper.setViewVisibility(logoIv, View.VISIBLE);
                            UIHelper.setViewVisibility(logoIvName, View.VISIBLE);
                            UIHelper.setViewVisibility(specialLogoIv, View.GONE);
                        }
                    }).execute();

            specialLogoIv.setOnClickListener(new SafeClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // A click does nothing when the action or its URL is missing. Otherwise it
                    // routes using the application context and reports a logo_card click with the
                    // action's report params.
                    if (action != null && !TextUtils.isEmpty(action.url)) {
                        ActionUtils.dispatchAction(AppContextHolder.getAppContext(), action);
                        PageReporter2.reportClickWithParams("logo_card", PageIdProvider.getPageId(), ImpressionHelper.parseReportParamsAsObjects(action.reportParams));
                    }
                }
            });
        }
    }

    public void setLogoNameVisible(boolean isVisible) {
        UIHelper.setViewVisibility(logoIvName, isVisible ? VISIBLE : GONE);
    }

    public ImageView getLogoIv() {
        return logoIv;
    }

    public ImageView getLogoIvName() {
        return logoIvName;
    }

    /**
     * The light and dark themes swap the same four drawables. Only the scan icon is tinted, with
     * the dark colour at 0 here and at 1 in applyDarkTheme.
     */
    public void applyLightTheme() {
        searchContainer.setBackground(getResources().getDrawable(R.drawable.search_title_bg_corner));
        searchIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_nav_search_light));
        logoIv.setImageDrawable(getResources().getDrawable(R.drawable.tv_bar_new_white));
        logoIvName.setImageDrawable(getResources().getDrawable(R.drawable.tv_bar_name_white));
        if (colorHelper != null) {
            scanIv.setColorFilter(colorHelper.getDarkColor(0f), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void applyDarkTheme() {
        searchContainer.setBackground(getResources().getDrawable(R.drawable.search_title_bg_corner_follow));
        searchIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_nav_search_dark));
        logoIv.setImageDrawable(getResources().getDrawable(R.drawable.tv_bar_new_red));
        logoIvName.setImageDrawable(getResources().getDrawable(R.drawable.tv_bar_name_black));
        if (colorHelper != null) {
            scanIv.setColorFilter(colorHelper.getDarkColor(1f), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Sets the same drawables as applyLightTheme but leaves every existing colour filter,
     * including the scan icon's, unchanged.
     */
    public void applyLightStyle() {
        searchContainer.setBackground(getResources().getDrawable(R.drawable.search_title_bg_corner));
        searchIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_nav_search_light));
        logoIv.setImageDrawable(getResources().getDrawable(R.drawable.tv_bar_new_white));
        logoIvName.setImageDrawable(getResources().getDrawable(R.drawable.tv_bar_name_white));
    }

    /**
     * Has the same effect as applyLightStyle.
     */
    public void applyLightStyleDefault() {
        searchContainer.setBackground(getResources().getDrawable(R.drawable.search_title_bg_corner));
        searchIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_nav_search_light));
        logoIv.setImageDrawable(getResources().getDrawable(R.drawable.tv_bar_new_white));
        logoIvName.setImageDrawable(getResources().getDrawable(R.drawable.tv_bar_name_white));
    }

    /**
     * Resets each icon to its light drawable and tints it for the given alpha. The logo gets the
     * accent colour; the name, search and scan icons get the dark colour. All use SRC_ATOP, so
     * only opaque pixels change.
     */
    public void applyAlpha(float alpha) {
        Drawable logoIvDrawable = getResources().getDrawable(R.drawable.tv_bar_new_white);
        if (logoIvDrawable != null) {
            logoIv.setImageDrawable(logoIvDrawable);
            logoIv.setColorFilter(colorHelper.getAccentColor(alpha), PorterDuff.Mode.SRC_ATOP);
        }
        Drawable logoIvNameDrawable = getResources().getDrawable(R.drawable.tv_bar_name_white);
        if (logoIvNameDrawable != null) {
            logoIvName.setImageDrawable(logoIvNameDrawable);
            logoIvName.setColorFilter(colorHelper.getDarkColor(alpha), PorterDuff.Mode.SRC_ATOP);
        }
        Drawable searchIvDrawable = getResources().getDrawable(R.drawable.icon_nav_search_light);
        if (searchIvDrawable != null) {
            searchIv.setImageDrawable(searchIvDrawable);
            searchIv.setColorFilter(colorHelper.getDarkColor(alpha), PorterDuff.Mode.SRC_ATOP);
        }
        if (scanIv != null) {
            scanIv.setColorFilter(colorHelper.getDarkColor(alpha), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Only a GradientDrawable background is recoloured; with any other background type the call
     * does nothing.
     */
    public void updateBackgroundColor(float alpha, String channelType) {
        Drawable drawable = searchContainer.getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) drawable;
            // Follow and snapshot channels get a fixed colour and the listener is not notified.
            // Other channels get an alpha-based colour, and the muted colour for the same alpha is
            // passed to onTopColorChanged.
            if (ChannelItemListWrapper.isFollowOrSnapShotChannel(channelType)) {
                shape.setColor(getResources().getColor(org.cybergarage.R.color.c1_8));
            } else {
                shape.setColor(colorHelper.getFaintColor(alpha));
                if (listener != null) {
                    listener.onTopColorChanged(colorHelper.getMutedColor(alpha));
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. A null value is ignored, so the current scan
     * state stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataLoaded(StringHolder arg) {
        if (arg.getValue() != null) {
            bindScan(GsonUtil.getGson().fromJson(arg.getValue(), HomeTabScanBean.class));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void setTopBackgroundColor(int color) {
        topContainer.setBackgroundColor(color);
    }

    /**
     * Negative offsets are clamped to 0. With an offset of 20px, the bar becomes dip2px(48)+20
     * tall with dip2px(4)+20 top padding, so the extra height all goes to padding above the
     * content.
     */
    public void setTopOffset(int btmOffset) {
        UIHelper.setLayoutSize(topContainer, -100, AppUIUtils.dip2px(48) + Math.max(btmOffset, 0));
        UIHelper.setPaddingIfChanged(topContainer, 0, AppUIUtils.dip2px(4) + Math.max(btmOffset, 0), 0, 0);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setHomeTabHeaderListener(HomeTabHeaderListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the host: a tap on the search box, and the top colour derived while
     * recolouring the search background.
     */
    public interface HomeTabHeaderListener {
        void onSearchClick();

        void onTopColorChanged(int color);
    }
}
