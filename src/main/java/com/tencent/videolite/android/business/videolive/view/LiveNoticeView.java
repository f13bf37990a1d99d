/*
 * Shows a live-room notice bar: HTML notice text is parsed, its links are turned into clickable
 * spans that route by URL kind, and the text scrolls right-to-left in a loop when it is wider than
 * its container. setNoticeData feeds setTextContent, which waits for the first layout pass with a
 * positive width, then resetScroll clears any running animation and updateScrollState decides
 * whether startScroll starts its self-restarting animator. stop() raises a flag that keeps the
 * loop from restarting, and applyTheme takes effect once per instance. Link impressions and clicks
 * are reported with pid and followDataKey, so those setters should be called before setNoticeData.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.PageReporter2;
import app.live.comment.ui.LiveBackgroundStyle;
import app.live.room.routing.TabSchemeUtils;
import app.route2.ActionUtils;
import app.video.model.track.ExposureTracker;
import app.video.model.track.TitleHolder;
import app.video.model.track.UrlHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:直播间 公告View(LinearLayout实现)
 */
public class LiveNoticeView extends LinearLayout {

    public static final String TAG = "LiveNoticeView";

    public ImageView voiceIcon;
    public ImageView closeIcon;
    public TextView noticeText;

    public View noticeLayout;

    public String followDataKey;
    public String pid;

    /**
     * Measured width of noticeLayout in px, 0 until measured; it is both the overflow threshold
     * and the scroll's start offset.
     */
    public int viewWidth;
    /**
     * Scroll speed in px per second: 25dp, so 50px/s at density 2.
     */
    public int scrollSpeed;
    /**
     * True while the loop should keep going; each animator end checks it before starting the next
     * pass.
     */
    public boolean scrolling;
    /**
     * Set only by stop() and never cleared, so after stop() the loop no longer restarts.
     */
    public boolean stopped;
    public boolean themeApplied;

    public String noticeData;
    public boolean noticeDataSet;

    /**
     * Latest animator only; each loop pass replaces it with a new one.
     */
    public ObjectAnimator scrollAnimator;

    public Context context;

    public LiveNoticeView(Context context) {
        this(context, null);
    }

    public LiveNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollSpeed = UIHelper.dpToPx(getContext(), 25.0F);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.live_notice_view, this, true);
        voiceIcon = findViewById(R.id.notice_voice);
        closeIcon = findViewById(R.id.notice_close);
        noticeText = findViewById(R.id.notice_text);
        noticeLayout = findViewById(R.id.notice_layout_ll);
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the whole bar, posts an ExposureTracker event and records the
                // click for reporting.
                setVisibility(View.GONE);
                EventBus.getDefault().post(new ExposureTracker());
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public void setNoticeData(String noticeData) {
        // Skips only when the stored text is non-empty and equal to the new one; null or empty
        // input is always rendered again.
        if (!TextUtils.isEmpty(this.noticeData) && TextUtils.equals(this.noticeData, noticeData)) {
            return;
        }
        this.noticeData = noticeData;
        // The raw string stays in noticeData for the duplicate check, while the version with the
        // tab scheme added is what gets rendered.
        String data = TabSchemeUtils.addTabScheme(noticeData);
        if (!noticeDataSet){
            noticeDataSet = true;
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        noticeText.setMovementMethod(LinkMovementMethod.getInstance());
        setTextContent(data);
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setFollowDataKey(String followDataKey) {
        this.followDataKey = followDataKey;
    }

    private void setTextContent(String data) {
        Spanned spanned = Html.fromHtml(data);
        SpannableStringBuilder spanText = new SpannableStringBuilder(spanned);
        URLSpan[] spans = spanText.getSpans(0, spanned.length(), URLSpan.class);
        // Each URLSpan is swapped for a LinkSpan2 over the same range so taps go through
        // handleLinkUrl, and one impression is reported per link every time text is rendered.
        for (URLSpan span : spans) {
            int start = spanText.getSpanStart(span);
            int end = spanText.getSpanEnd(span);
            spanText.removeSpan(span);
            spanText.setSpan(new LinkSpan2(span.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reportNoticeEvent(false, span.getURL());
        }
        LogTools.logInfo(TAG, "setTextContent data = " + data + ","
                + "NOTICE_TV_VIEW_WIDTH = " + viewWidth);
        // The listener stays registered through layout passes with zero width and removes itself
        // only once a positive width is seen; after that, viewWidth lets later calls render
        // directly.
        if (viewWidth == 0) {
            //保证onMeasure完成，获取宽度，只需要执行一次即可
            noticeLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            int measuredWidth = noticeLayout.getMeasuredWidth();
                            if (measuredWidth > 0) {
                                noticeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                viewWidth = measuredWidth;
                                LogTools.logInfo(TAG, "onGlobalLayout: " + measuredWidth);
                                noticeText.setText(spanText);
                                resetScroll();
                                updateScrollState(spanText);
                            }
                        }
                    });
        } else {
            //刷新文案
            noticeText.setText(spanText);
            resetScroll();
            updateScrollState(spanText);
        }
    }

    /**
     * Listeners are removed before cancel because cancel fires onAnimationEnd, which would
     * otherwise start another pass.
     */
    private void resetScroll() {
        scrolling = false;
        noticeText.clearAnimation();
        noticeText.setTranslationX(0);
        if (null != scrollAnimator && scrollAnimator.isRunning()) {
            scrollAnimator.removeAllListeners();
            scrollAnimator.cancel();
        }
    }

    private void updateScrollState(SpannableStringBuilder spanText) {
        TextPaint tp = noticeText.getPaint();
        if (tp != null) {
            // Measures the full styled text; only text wider than the container is widened to its
            // natural width and scrolled.
            int width = (int) tp.measureText(spanText, 0, spanText.length());
            LogTools.logInfo(TAG, "updateNoticeTransAnim: " + width + "," + viewWidth);
            if (width > viewWidth) {
                UIHelper.setLayoutSize(noticeText, width, -100);
                // The division is done in integers first: width 620 at 50px/s gives 12, so 12000
                // ms, and any text narrower than scrollSpeed px gives 0 ms.
                long duration = width / scrollSpeed * 1000L;

                scrolling = true;
                startScroll(width, duration);
            } else {
                scrolling = false;
            }
        } else {
            scrolling = false;
        }
    }

    private void startScroll(final int width, final long duration) {
        {
            // Animates translationX from viewWidth, with the text just past the right edge, to
            // -width, with it fully past the left edge, covering viewWidth + width px. On end, a
            // new pass with the same values starts unless stopped is set or scrolling was cleared.
            scrollAnimator = createTranslateAnimator(noticeText, viewWidth, -width, duration, new AnimationUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (stopped) {
                        return;
                    }
                    if (scrolling) {
                        startScroll(width, duration);
                    }
                }
            });
            scrollAnimator.start();
        }
    }

    private ObjectAnimator createTranslateAnimator(View target, int start, int end, long duration,
                                                   Animator.AnimatorListener listener) {
        LinearInterpolator interpolator = new LinearInterpolator();

        // Linear interpolation keeps the speed constant across the pass.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", start, end);
        if (animator.isRunning()) {
            animator.cancel();
            animator.removeAllListeners();
        }
        if (listener != null) {
            animator.addListener(listener);
        }

        animator.setFloatValues(start, end);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;
    }

    public void setBackgroundColorHex(String backgroundColorHex) {
        // Falls back to the color_141414 resource when the string cannot be parsed.
        setBackgroundColor(ColorUtils.parseColor(backgroundColorHex, getResources().getColor(R.color.color_141414)));
    }

    /**
     * Returns true when the URL was handled. Tab URLs post TitleHolder and camera URLs post
     * UrlHolder, both before the http(s) check, which dispatches an H5 action; any other URL
     * returns false and the caller falls back to openWebUrl.
     */
    private boolean handleLinkUrl(String url) {
        //处理点击
        if (TabSchemeUtils.isTabUrl(url)) {
            //通知跳转
            EventBus.getDefault().post(new TitleHolder(url));
            return true;
        } else if (TabSchemeUtils.isCameraUrl(url)) {
            EventBus.getDefault().post(new UrlHolder(url));
            return true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            ActionUtils.dispatchAction(getContext(), ActionUtils.buildH5InteractAction(url));
            return true;
        }
        return false;
    }

    private void openWebUrl(String url) {
        if (url.startsWith("")) {
            ActionUtils.openUrl(getContext(), url);
        }
    }

    /**
     * chid comes from the URL's switch-camera value; isLink picks a click report over an
     * impression under the same event name and page.
     */
    private void reportNoticeEvent(boolean isLink, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        params.put("owner_id", followDataKey);
        params.put("chid", TabSchemeUtils.getSwitchCameraValue(url));
        if (isLink) {
            PageReporter2.reportClickWithParams("notice_link", "page_liveplay", params);
        } else {
            PageReporter2.reportImpressionWithParams("notice_link", "page_liveplay", params);
        }
    }

    /**
     * Holds the URL as rendered, with the tab scheme added; onClick strips the scheme before
     * routing but reports the unstripped URL.
     */
    public class LinkSpan2 extends ClickableSpan {
        public String url;

        public LinkSpan2(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void onClick(View widget) {
            String validUrl = TabSchemeUtils.removeTabScheme(url);
            if (!handleLinkUrl(validUrl)) {
                openWebUrl(validUrl);
            }
            reportNoticeEvent(true, url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            //去掉下划线
            super.updateDrawState(paint);
            paint.setColor(Color.parseColor(""));
            paint.setUnderlineText(false);
        }
    }


    /**
     * The first call decides the look; later calls return at once, even with a different
     * needChange. Text color and close icon depend on portrait mode and whether a portrait bottom
     * background exists, and needChange is read only in the landscape branch.
     */
    public void applyTheme(boolean needChange) {
        if (themeApplied) {
            return;
        }
        String backgroundTintColor;
        if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
            if (LiveBackgroundStyle.contextHasPortraitBottomBg(getContext())) {
                backgroundTintColor = "";
                noticeText.setTextColor(getResources().getColor(R.color.c1));
                closeIcon.setImageResource(R.drawable.live_white_style_icon_close);
            } else {
                backgroundTintColor = "";
                noticeText.setTextColor(getResources().getColor(R.color.color_fff1253d));
                closeIcon.setImageResource(R.drawable.live_icon_close);
            }
        } else {
            if (LiveBackgroundStyle.contextHasNormalBottomBg(getContext()) && needChange) {
                //背景
                backgroundTintColor = "";
            } else {
                backgroundTintColor = "";
            }
            noticeText.setTextColor(getResources().getColor(R.color.color_fff1253d));
            closeIcon.setImageResource(R.drawable.live_icon_close);
        }
        // Falls back to the color_141414 resource when the tint string cannot be parsed.
        setBackgroundColor(
                ColorUtils.parseColor(backgroundTintColor, getResources().getColor(R.color.color_141414)));
        themeApplied = true;
    }

    /**
     * Because stopped is never reset, a later setNoticeData can still run one scroll pass, but its
     * end callback returns without looping. Exceptions during cancel are swallowed.
     */
    public void stop() {
        stopped = true;
        scrolling = false;
        try {
            if (null != scrollAnimator) {
                scrollAnimator.removeAllListeners();
                scrollAnimator.cancel();
            }
            noticeText.clearAnimation();
        } catch (Exception e) {
        }
    }

}
