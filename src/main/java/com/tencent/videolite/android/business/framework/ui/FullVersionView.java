/*
 * Shows a poster card with a title, an optional description, a full-text button and a collect
 * (favorite) button, all driven by the PosterInfo and FavoriteItem given to setData. Taps on the
 * card or the full-text button dispatch the poster's action and, for detail-page URLs, pop a
 * floating detail fragment after a delay. Taps on the collect button go through
 * CollectClickListener, which may log in first and then calls syncFavoriteState. The collect icon
 * is redrawn from FavoriteManager on setData, on attach, and whenever the FavoriteObserver reports
 * a matching record id while the view is attached.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.FavoriteObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.Map;

import app.eventbus.index.FavoriteManager;
import app.eventbus.index.StringCallback;
import app.eventbus.index.WeakSuccessCallback;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.image.request.ImageRequestBuilder2;
import app.gesture.ColorUtils2;
import app.net.util.NetworkUtil;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Public view fields let the Collect listener classes reach the icon and the Lottie view directly;
 * posterInfo, favoriteItem and themeColor stay unset until setData runs.
 */
public class FullVersionView extends LinearLayout {

    public static final String TAG = "FullVersionView";


    public FullVersionView(Context context) {
        this(context, null);
    }

    public FullVersionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullVersionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built before initView, so the callback already exists when the view is first attached;
        // it only redraws when the reported id matches the bound favoriteItem.
        favoriteListener = new StringCallback() {
            @Override
            public void success(String data) {
                if (isFavoriteRecord(data)) {
                    updateCollectIcon();
                }
            }
        };
        initView(context);
    }

    // Static accessors used by the listener classes of this view
    public static void openActionOf(FullVersionView view) {
        view.openAction();
    }

    public static void syncFavoriteFor(FullVersionView view) {
        view.syncFavoriteState();
    }

    public static Context contextOf(FullVersionView view) {
        return view.context;
    }

    public static LottieAnimationView collectAnimationOf(FullVersionView view) {
        return view.collectAnimation;
    }

    public static ImageView collectIconOf(FullVersionView view) {
        return view.collectIcon;
    }

    public static boolean isFavoriteRecordOf(FullVersionView view, String recordId) {
        return view.isFavoriteRecord(recordId);
    }

    public static void updateCollectIconOf(FullVersionView view) {
        view.updateCollectIcon();
    }

    /**
     * The Context passed to the constructor, stored by initView and read by contextOf and
     * popDetailFragment.
     */
    public Context context;
    private void initView(final Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout's content to this LinearLayout, so
        // featureBar is this view itself and the findViewById calls below search that inflated
        // content.
        featureBar = LayoutInflater.from(context).inflate(R.layout.view_full_version, this);
        container = findViewById(R.id.container);
        posterImage = findViewById(R.id.poster);
        titleView = findViewById(R.id.title);
        descriptionView = findViewById(R.id.description);
        fullTextView = findViewById(R.id.full_text);
        collectIcon = findViewById(R.id.collect_iv);
        collectAnimation = findViewById(R.id.collect_lv);
        collectContainer = findViewById(R.id.collect);

        // Taps anywhere on the card and on the full-text button have the same effect: open the
        // action, then report the click.
        featureBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openAction();
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        fullTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openAction();
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        // Collect taps go through CollectClickListener, which checks login before syncing the
        // favorite.
        collectContainer.setOnClickListener(new CollectClickListener(this));
    }

    public LiteImageView posterImage;
    public TextView titleView;
    public TextView descriptionView;
    public TextView fullTextView;
    public ImageView collectIcon;
    public ViewGroup collectContainer;
    public LottieAnimationView collectAnimation;

    public View container;
    public View featureBar;

    /**
     * Record bound by setData; while it is null the collect icon keeps its current drawable and
     * collect taps do nothing.
     */
    public FavoriteItem favoriteItem;

    /**
     * Tint for the not-favorited icon, set by setData from firstLine.textColor or from R.color.c1,
     * so it is 0 until setData runs.
     */
    public int themeColor;

    public StringCallback favoriteListener;

    /**
     * Both ids pass through normalizeRecordId before comparison, so ids that normalize to the same
     * string match; a null favoriteItem, an empty input or an id that normalizes to empty gives
     * false.
     */
    private boolean isFavoriteRecord(String recordId) {
        if (favoriteItem != null && !TextUtils.isEmpty(recordId)) {
            recordId = FavoriteManager.getInstance().normalizeRecordId(recordId);
            if (!TextUtils.isEmpty(recordId) && recordId
                    .equals(FavoriteManager.getInstance()
                            .normalizeRecordId(favoriteItem.recordId))) {
                return true;
            }
        }
        return false;
    }

    public PosterInfo posterInfo;

    /**
     * Does nothing unless posterInfo has an action with a non-empty url; that url already carries
     * the new_page parameter added in setData.
     */
    private void openAction() {
        if (posterInfo != null && posterInfo.action != null && !TextUtils
                .isEmpty(posterInfo.action.url)) {
            ActionUtils.dispatchAction(getContext(), posterInfo.action);
            popDetailFragment(posterInfo.action.url);
        }
    }

    /**
     * Only URLs containing VideoDetailActivity qualify, and only when the context is a
     * FragmentActivity. The pop runs 500 ms later and is skipped if the activity is finishing or
     * destroyed, its back stack is empty, or its state is saved, since popping after state save
     * throws.
     */
    private void popDetailFragment(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("VideoDetailActivity")) {
            return;
        }
        if (context instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity) context;
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && !activity.isFinishing()) {
                        if (activity.isDestroyed()) {
                            return;
                        }
                        if (activity.getSupportFragmentManager() != null
                                && activity.getSupportFragmentManager().getBackStackEntryCount() > 0
                                && !activity
                                .getSupportFragmentManager().isStateSaved()) {
                            // POP_BACK_STACK_INCLUSIVE pops the entry named FLOAT_DETAIL_FRAGMENT
                            // together with every entry above it.
                            activity.getSupportFragmentManager().popBackStackImmediate("FLOAT_DETAIL_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                }
            }, 500);
        }
    }


    /**
     * setTintColorHex is called with an empty string on every call, even before the null check;
     * only the not-favorited branch then tints the icon with themeColor.
     */
    private void updateCollectIcon() {
        UIHelper.setTintColorHex(collectIcon, "");
        if (favoriteItem == null) {
            return;
        }
        String recordId = this.favoriteItem.recordId;
        if (FavoriteManager.getInstance().containsFavorite(recordId)) {
            collectIcon.setImageResource(R.drawable.full_version_favorite_pressed);
        } else {
            collectIcon.setImageResource(R.drawable.detail_icon_fav);
            UIHelper.setTintColor(collectIcon, themeColor);
        }
    }

    /**
     * All three elements share the params parsed from posterInfo.impression.reportParams and
     * differ only in element id; nothing is bound when posterInfo or its impression is null.
     */
    private void bindReportElements() {
        if (posterInfo != null && posterInfo.impression != null) {
            Map<String, String> params = ImpressionHelper
                    .parseReportParams(posterInfo.impression.reportParams);
            ReportCenter.getReportProvider()
                    .setElementId(featureBar, "feature_bar");
            ReportCenter.getReportProvider().setElementParams(featureBar, params);
            ReportCenter.getReportProvider().setElementId(fullTextView, "feature_btn");
            ReportCenter.getReportProvider().setElementParams(fullTextView, params);
            ReportCenter.getReportProvider().setElementId(collectContainer, "collect_btn");
            ReportCenter.getReportProvider().setElementParams(collectContainer, params);
        }
    }

    /**
     * Without a ready network the star animation is skipped, but syncFavoriteState still calls
     * updateFavorite, so the icon only changes later through updateCollectIcon.
     */
    private void playCollectAnimation() {
        if (!NetworkUtil.isNetworkReady()) {
            return;
        }
        // INVISIBLE rather than GONE keeps the icon's layout space while the Lottie view plays.
        collectIcon.setVisibility(INVISIBLE);
        collectAnimation.setVisibility(VISIBLE);
        collectAnimation.setAnimation("xing.json");
        collectAnimation.playAnimation();
        // Added after playAnimation; when the animation ends, CollectAnimationEndRunnable swaps
        // the views back and shows the pressed icon.
        collectAnimation.addAnimatorListener(new CollectAnimatorListener(this));
    }

    /**
     * The state is read before acting: the animation plays only when the record is not yet
     * favorited, and updateFavorite gets flag 1 if already favorited and 0 otherwise, so a first
     * tap on an unfavorited item plays the star and passes 0.
     */
    private void syncFavoriteState() {
        if (favoriteItem == null) {
            return;
        }
        String recordId = favoriteItem.recordId;
        boolean isFavoriteRecord = FavoriteManager.getInstance().containsFavorite(recordId);
        if (!isFavoriteRecord) {      //添加收藏
            playCollectAnimation();
        }
        MoreUtils.updateFavorite(favoriteItem, (byte) (isFavoriteRecord ? 1 : 0));
    }

    /**
     * Redraws first because no observer was registered while detached, so changes in that time
     * were missed; the listener is registered wrapped in a WeakSuccessCallback.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateCollectIcon();
        FavoriteObserver.getInstance().registerObserver(new WeakSuccessCallback(favoriteListener));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FavoriteObserver.getInstance().unregisterObserver(favoriteListener);
    }

    /**
     * Horizontal padding is 8 dp for type two and 16 dp otherwise; vertical padding is always 0.
     */
    public void setContainerPadding(boolean isTypeTwo) {
        if (isTypeTwo) {
            container.setPadding(AppUtils.dip2px(8.0F), 0, AppUtils.dip2px(8.0F), 0);
        } else {
            container.setPadding(AppUtils.dip2px(16.0F), 0, AppUtils.dip2px(16.0F), 0);
        }
    }

    /**
     * Report elements are bound before the validity check, so they are set even when the view ends
     * up hidden. The view is hidden and nothing else is bound when posterInfo, its imageUrl, its
     * action or action.url is missing.
     */
    public void setData(PosterInfo posterInfo, FavoriteItem favoriteItem) {
        this.posterInfo = posterInfo;
        this.favoriteItem = favoriteItem;
        bindReportElements();
        if (posterInfo == null || TextUtils.isEmpty(posterInfo.imageUrl)
                || posterInfo.action == null || android.text.TextUtils
                .isEmpty(posterInfo.action.url)) {
            setVisibility(GONE);
            return;
        }
        // Rewrites action.url on the passed PosterInfo itself, so openAction later dispatches the
        // URL with new_page=true.
        posterInfo.action.url = ActionUtils.createUrlBuilder(posterInfo.action.url)
                .appendParam("new_page", "true")
                .build();
        // The poster loads with 4 dp rounded corners.
        ImageRequestBuilder2.create()
                .loadString(posterImage, posterInfo.imageUrl)
                .setRoundedCorners(UIHelper.dpToPx(getContext(), 4.0F))
                .execute();
        setVisibility(VISIBLE);

        // The title keeps its previous text when firstLine is null; its color falls back to c1
        // when the hex is unusable.
        if (posterInfo.firstLine != null) {
            titleView.setText(posterInfo.firstLine.text);
            UIHelper.setTextColorHexOrDefault(titleView, posterInfo.firstLine.textColor, getResources().getColor(R.color.c1));
        }

        // The description is shown only when secondLine has non-empty text, otherwise it is
        // removed from layout.
        if (posterInfo.secondLine != null && !android.text.TextUtils
                .isEmpty(posterInfo.secondLine.text)) {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(posterInfo.secondLine.text);
            UIHelper.setTextColorHexOrDefault(descriptionView, posterInfo.firstLine.textColor, getResources().getColor(R.color.c2));
        } else {
            descriptionView.setVisibility(GONE);
        }

        // With a firstLine color, themeColor is parsed from it and both button backgrounds use
        // ColorUtils2.withAlpha(themeColor, 8); without one, text and themeColor use c1 and both
        // backgrounds use black_8.
        if (posterInfo.firstLine != null && !android.text.TextUtils
                .isEmpty(posterInfo.firstLine.textColor)) {
            UIHelper.setTextColorHexOrDefault(fullTextView, posterInfo.firstLine.textColor, getResources().getColor(R.color.c1));

            themeColor = ColorUtils.parseColor(posterInfo.firstLine.textColor);
            int bgColor = ColorUtils2.withAlpha(themeColor, 8);
            UIHelper.setBackgroundColorSafe(fullTextView, bgColor);
            UIHelper.setBackgroundColorSafe(collectContainer, bgColor);
        } else {
            UIHelper.setTextColorInt(fullTextView, getResources().getColor(R.color.c1));
            themeColor = getResources().getColor(R.color.c1);
            UIHelper.setBackgroundColorSafe(fullTextView,
                    getResources().getColor(R.color.black_8));
            UIHelper.setBackgroundColorSafe(collectContainer,
                    getResources().getColor(R.color.black_8));
        }
        // The two outlines share a 4 dp radius; the full-text one extends right and the collect
        // one shifts left.
        UIHelper.setRoundRectOutlineExtendRight(fullTextView, AppUtils.dip2px(4.0F));
        UIHelper.setRoundRectOutlineShiftLeft(collectContainer, AppUtils.dip2px(4.0F));
        // Runs last so the not-favorited tint uses the themeColor just set above.
        updateCollectIcon();
    }


    /**
     * Only whether moduleTabColor and moduleBackgroundColor are both empty matters: then the
     * container gets c4, otherwise color_08000000; no color parsed from the strings is applied.
     */
    public void setThemeAndBg(String moduleThemeColor, String moduleBackgroundColor,
            String moduleTabColor) {
        if (container != null) {
            int color;
            if (TextUtils.isEmpty(moduleTabColor) && TextUtils.isEmpty(moduleBackgroundColor)) {
                color = R.color.c4;
            } else {
                color = R.color.color_08000000;
            }
            container.setBackgroundResource(color);
        }
    }
}
