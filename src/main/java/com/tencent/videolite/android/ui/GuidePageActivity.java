/*
 * Runs a first-launch guide in which a ViewPager with SEG_COUNT pages drives one Lottie animation,
 * playing a quarter of it for each selected page. Selecting a page calls playSeg, which restarts
 * one shared 3-second ValueAnimator; its update listener maps the 0–1 value into that page's slice
 * of the Lottie progress. On the last page, once the animator passes halfway, the start button
 * fades in; clicking it clears PolicyStorage.firstGuide, posts a SpacerModel event and finishes.
 * The Lottie asset set and button background are chosen from model, fold and tablet checks at
 * creation and swapped again when the fold posture changes.
 */
package com.tencent.videolite.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.R;
import com.zalnetia.ysp.fold.FoldPostureState;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.FixedViewPager;
import com.tencent.videolite.android.ui.adapter.GuideViewPagerAdapter;

import app.activity.InputMethodLeakFix;
import app.config.flags.PolicyStorage;
import app.dialog.SafeClickListener;
import app.feed.model2.SpacerModel;
import app.fold.base.FoldErrorDeviceList;
import n.z.h0.a.fold.splash.SplashFoldProxy;
import app.home.cache.FullScreenHelper;
import app.ui.util.DeviceModels;
import app.ui.util.DeviceUtils;
import app.ui.util.TabletUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuidePageActivity extends CommonActivity {

    public static final String TAG = "GuidePageActivity";
    /**
     * Number of pager pages and of equal Lottie slices; the adapter and lerpWithSeg both use it,
     * so the two must stay in step.
     */
    public static final int SEG_COUNT = 4;
    public FixedViewPager viewPager;
    public GuideViewPagerAdapter adapter;
    public ImageButton btnStart;
    public LottieAnimationView lottieAnimationView;
    public ValueAnimator animator;
    public SegmentAnimatorListener animatorListenerAdapter;
    public SegmentUpdateListener animatorUpdateListener;
    public AlphaAnimation btnAlpha;

    public SplashFoldProxy guidFoldProxy;

    /**
     * Routes start-button clicks to enterMainActivity; the button is the only way out of the guide
     * other than the check in onPostCreate.
     */
    public SafeClickListener noDoubleClickListener = new SafeClickListener() {
        @Override public void onNoDoubleClick(View v) {
            enterMainActivity();
        }
    };

    /**
     * Marks the guide as seen before finishing, so the flag is already false when the SpacerModel
     * event reaches its subscribers.
     */
    private void enterMainActivity() {
        PolicyStorage.firstGuide.setValue(false);
        EventBus.getDefault().post(new SpacerModel());

        finish();
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed so the guide cannot be left with it
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        FullScreenHelper.getInstance().setTransparentStatusBar(this, 2);

        // btnStart must be looked up before initLottieView, because every style method sets its
        // background.
        btnStart = (ImageButton) this.findViewById(com.example.evvivo.R.id.btn_start);
        btnStart.setOnClickListener(noDoubleClickListener);

        initLottieView();
        // The animator and its listeners must exist before the first page is selected, since
        // playSeg uses them without a null check on the listeners.
        initAnimator();

        viewPager = (FixedViewPager) this.findViewById(R.id.vp_guide);
        adapter = new GuideViewPagerAdapter(getBaseContext(), SEG_COUNT);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());

        // The proxy calls onFoldChange when the posture changes; onFoldEnd here pairs with
        // onFoldStart in onDestroy.
        guidFoldProxy = new SplashFoldProxy(this::onFoldChange, this);
        guidFoldProxy.onFoldEnd();
        // Unregistered in onDestroy; registering and unregistering must stay paired.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoldWhiteListEvent(FoldErrorDeviceList.DevicesRefreshedEvent event) {
    }

    @Override
    public void onDestroy() {
        InputMethodLeakFix.fixAccessibilityContext(this);
        EventBus.getDefault().unregister(this);
        guidFoldProxy.onFoldStart();
        super.onDestroy();
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Picks the asset style in a fixed order: excluded models first, then fold devices (big
     * style), then tablets, otherwise the plain small style; an excluded fold device still gets
     * the small centred style.
     */
    @SuppressLint("UseCompatLoadingForDrawables") private void initLottieView() {
        lottieAnimationView = this.findViewById(R.id.lottie_guid);
        if (DeviceModels.isExcludedModel(DeviceUtils.getModel())) {
            smallCenterInsideStyle();
        } else {
            if (DeviceUtils.isFoldDevice()) {
                switchBigStyle();
            } else {
                if (TabletUtils.isTabletCached(this)) {
                    smallCenterInsideStyle();
                } else {
                    switchSmallStyle();

                }
            }
        }

        // Resets to the first frame after the animation has been set, so nothing shows past
        // segment 0 before playSeg starts.
        lottieAnimationView.setProgress(0);
    }

    /**
     * Small assets scaled to fit inside the view over a background drawable, with the button's
     * bottom margin set to 125 dp in pixels.
     */
    private void smallCenterInsideStyle() {
        switchSmallStyle();
        lottieAnimationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        lottieAnimationView.setBackgroundResource(R.drawable.guid_bg);
        UIHelper.setMargins(btnStart, -100, -100, -100, AppUIUtils.dip2px(125.0F));
    }

    private void switchBigStyle() {
        lottieAnimationView.setImageAssetsFolder("guid-big/images");
        lottieAnimationView.setAnimation("guid-big/da.json");
        btnStart.setBackground(getResources().getDrawable(R.drawable.yangshi_but_new));
    }

    private void switchSmallStyle() {
        btnStart.setBackground(getResources().getDrawable(R.drawable.yangshi_but));
        lottieAnimationView.setImageAssetsFolder("guid-small/images");
        lottieAnimationView.setAnimation("guid-small/xiao.json");
    }

    /**
     * Only the current state matters: STATE_UNDEF selects the small assets and any other posture
     * the big ones; the running animator keeps driving progress on the new composition.
     */
    public void onFoldChange(FoldPostureState last, FoldPostureState current) {
        if (current == FoldPostureState.STATE_UNDEF) {
            switchSmallStyle();
        } else {
            switchBigStyle();
        }
    }

    @Override public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Starts the first slice here rather than in onCreate, after the views are set up.
        playSeg(0);
        // When this device check is true the guide is left at once, going through the same path as
        // the start button.
        if (DeviceUtils.isYingYongBaoDevice()) {
            enterMainActivity();
        }
    }

    /**
     * One animator is reused for every page; playSeg only swaps the segment index on its listeners
     * and restarts it.
     */
    public void initAnimator() {
        btnAlpha = new AlphaAnimation(0, 1);
        btnAlpha.setDuration(800);

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(3000);
        animatorListenerAdapter = new SegmentAnimatorListener();
        animator.addListener(animatorListenerAdapter);
        animatorUpdateListener = new SegmentUpdateListener();
        animator.addUpdateListener(animatorUpdateListener);
    }

    private void playSeg(int seg) {
        // Segments run 0 to 3, so every call hides the button; it reappears only through the
        // update listener on the last segment.
        if (seg <= 3) {
            hideBtn();
        }

        // Cancelling fires onAnimationCancel, which hides the button again, before the new segment
        // is set.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        // setSegment on the update listener also clears segmentReached, so the button can show
        // again each time the last page is replayed.
        animatorListenerAdapter.setSegment(seg);
        animatorUpdateListener.setSegment(seg);
        animator.start();
    }

    private void showBtn() {
        if (btnStart != null) {
            btnStart.setVisibility(View.VISIBLE);
            btnStart.clearAnimation();
            // Attaches the 800 ms 0-to-1 alpha fade created in initAnimator.
            btnStart.setAnimation(btnAlpha);
        }
    }

    private void hideBtn() {
        if (btnStart != null) {
            btnStart.setVisibility(View.GONE);
            btnStart.clearAnimation();
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * This method will be invoked when the current page is scrolled, either as part of a programmatically initiated smooth scroll or a user initiated touch scroll.
         *
         * @param position             Position index of the first page currently being displayed. Page position+1 will be visible if positionOffset is nonzero.
         * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
         * @param positionOffsetPixels Value in pixels indicating the offset from position.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * This method will be invoked when a new page becomes selected. Animation is not necessarily complete.
         *
         * @param position Position index of the new selected page.
         */
        @Override
        public void onPageSelected(int position) {
            // Page position is used directly as the segment index, so page count must equal
            // SEG_COUNT.
            playSeg(position);
        }

        /**
         * Called when the scroll state changes. Useful for discovering when the user begins dragging, when the pager is automatically settling to the current page, or when it is fully stopped/idle.
         *
         * @param state The new scroll state.
         * @see ViewPager#SCROLL_STATE_IDLE
         * @see ViewPager#SCROLL_STATE_DRAGGING
         * @see ViewPager#SCROLL_STATE_SETTLING
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Linear interpolation: v = 0 gives start, v = 1 gives end, v = 0.5 gives the midpoint.
     */
    private float lerp(float start, float end, float v) {
        return start + v * (end - start);
    }

    // Maps v in [0, 1] onto the segment's share of the whole animation progress
    private float lerpWithSeg(int seg, int segCount, float v) {
        // For example seg 2 of 4 with v 0.5 gives lerp(0.5, 0.75, 0.5) = 0.625 of the whole Lottie
        // animation.
        return lerp((seg * 1f) / segCount, ((seg + 1f) / segCount), v);
    }

    /**
     * Holds the segment index alongside the update listener; its own job is hiding the button
     * whenever the animator is cancelled.
     */
    public class SegmentAnimatorListener extends AnimatorListenerAdapter {
        public int segment;

        public void setSegment(int segment) {
            this.segment = segment;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            // Covers a page switch in the middle of a segment, so leaving the last page removes
            // the button.
            hideBtn();
        }
    }

    public class SegmentUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public int segment;
        /**
         * Latches once the button has been shown for the current segment, so showBtn runs at most
         * once per play.
         */
        public boolean segmentReached = false;

        public void setSegment(int segment) {
            this.segment = segment;
            this.segmentReached = false;
        }

        @Override public void onAnimationUpdate(ValueAnimator animation) {
            if (GuidePageActivity.this.lottieAnimationView != null) {
                // The animator's 0–1 value over 3000 ms becomes the current segment's quarter of
                // the progress, so each page plays its quarter over three seconds.
                GuidePageActivity.this.lottieAnimationView.setProgress(lerpWithSeg(segment, SEG_COUNT, (float) animation.getAnimatedValue()));
            }

            if (!segmentReached) {
                // The button appears halfway through the last segment, about 1.5 s into its 3 s
                // run, and the fade overlaps the rest of the animation.
                if ((float) animation.getAnimatedValue() > 0.5f) {
                    if (segment == 3) {
                        this.segmentReached = true;
                        GuidePageActivity.this.showBtn();
                    }
                }
            }

        }
    }

}
