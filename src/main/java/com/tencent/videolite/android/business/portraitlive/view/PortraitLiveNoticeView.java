/*
 * Shows a live-room announcement as HTML on one line and, when the text is wider than the view,
 * scrolls it right to left in a repeating loop. setNoticeData tags the links and converts the
 * HTML. It then swaps every link span for a NoticeLinkSpan, whose click becomes an EventBus event,
 * an in-app H5 page or an app URL. Three places share needsScroll, isReleased and scrollAnimator:
 * setting new text, the animation-end restart and release(), which ends the loop for good.
 * Exposure and click reports take parameters from an optional ReportParamsFactory that callers
 * set.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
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
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.PageReporter2;
import app.live.comment.portrait.ReportParamsFactory;
import app.video.model.track.ExposureTracker;
import app.video.model.track.TitleHolder;
import app.video.model.track.UrlHolder;
import app.live.room.routing.AnnouncementHtml;
import app.live.room.routing.TabSchemeUtils;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 竖屏直播的公告区域<br>
 */
public class PortraitLiveNoticeView extends LinearLayout {

    /**
     * Scroll speed in dp. The scrollSpeed field holds it in pixels, and the duration math divides
     * the text width by it.
     */
    private static final int SCROLL_SPEED = 25;

    private Context hostContext;
    private View rootView;
    private TextView noticeText;

    /**
     * Width of the text view. It is read only while it is still zero, so the first non-zero width
     * is kept for later texts. Each scroll pass starts from this x offset.
     */
    private int containerWidth;
    /**
     * Field initializers run after the LinearLayout constructor, so getContext() is already
     * available for the dp-to-px conversion.
     */
    private int scrollSpeed = UIHelper.dpToPx(getContext(), SCROLL_SPEED);
    private ObjectAnimator scrollAnimator;
    /**
     * Read by the animation-end callback to decide whether to start another pass. resetScroll,
     * release and measureAndScroll clear it.
     */
    private boolean needsScroll;
    /**
     * Set by release() and never cleared, so no later animation end can restart scrolling.
     */
    private boolean isReleased;

    private ReportParamsFactory paramsProvider;
    private boolean hasNoticeData;
    private String noticeData;

    public PortraitLiveNoticeView(Context context) {
        this(context, null);
    }

    public PortraitLiveNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitLiveNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        initViews();
    }

    private void initViews() {

        // With attachToRoot true, inflate returns the parent, so rootView is this view itself.
        rootView = LayoutInflater.from(hostContext).inflate(R.layout.portrait_live_notice_view, this, true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the element id and params again before EventCollector records the click, so
                // the click carries the current report params.
                reportExposure();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        noticeText = findViewById(R.id.notice_text);

        ImageView noticeDismissBtn = findViewById(R.id.notice_close);
        noticeDismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the view. The animator keeps running until release() or new text
                // resets it.
                PortraitLiveNoticeView.this.setVisibility(GONE);
                EventBus.getDefault().post(new ExposureTracker());
                EventCollector.getInstance().onViewClicked(v);
            }

        });

        AnnouncementHtml.resetColors();

        // 竖屏公告区域的曝光
        reportExposure();
    }

    public void release() {
        // The flags are cleared before cancel(), so a callback that still fires sees isReleased
        // and does not restart.
        isReleased = true;
        needsScroll = false;
        try {
            if (scrollAnimator != null){
                scrollAnimator.removeAllListeners();
                scrollAnimator.cancel();
            }
            noticeText.clearAnimation();
        } catch (Exception e) {

        }
    }

    /**
     * 外部设置上报参数提供器
     *
     * @param provider 提供器
     */
    public void setReportParamsProvider(ReportParamsFactory provider) {
        this.paramsProvider = provider;
    }

    public void setNoticeData(String data) {

        // 一样的数据就不刷新了
        if (!TextUtils.isEmpty(noticeData) && TextUtils.equals(noticeData, data)) {
            return;
        }



        // Keeps the raw string for the duplicate check. The tagged copy below is what gets
        // displayed.
        noticeData = data;

        String noticeDataCopy = TabSchemeUtils.addTabScheme(data);

        if (!hasNoticeData) {
            hasNoticeData = true;
        }

        // 让TextView里的链接可点击
        noticeText.setMovementMethod(LinkMovementMethod.getInstance());

        setTextContent(noticeDataCopy);

    }

    /**
     * Holds the link URL as it appears in the converted HTML, still carrying the tab scheme added
     * in setNoticeData. onClick strips that scheme before handling and reporting.
     */
    public class NoticeLinkSpan extends ClickableSpan {

        private String url;

        public String getUrl() {
            return url;
        }

        public NoticeLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {

            // The stripped URL is used for both handling and the click report.
            String linkUrlCopy = TabSchemeUtils.removeTabScheme(this.url);

            // 先看下可否在客户端内处理该链接
            if (!handleLink(linkUrlCopy)) {
                // The fallback only acts on zalnetia links; any other unhandled url does nothing,
                // but the click is still reported.
                openInternalLink(linkUrlCopy);
            }

            // 上报
            reportLinkClick(linkUrlCopy);


        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);

            // 将链接设置为蓝色, 且不需要下划线
            ds.setColor(Color.parseColor("#2B95FF"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * 打开App其他界面
     *
     * @param toUrl 链接
     */
    private void openInternalLink(String toUrl) {
        if (toUrl.startsWith("zalnetia"))
            ActionUtils.openUrl(getContext(), toUrl);
    }

    /**
     * 尝试在客户端内处理链接
     *
     * @param url 链接
     * @return 是否已处理
     */
    private boolean handleLink(String url) {
        // Tab Url 与机位 Url 通过事件分发, http(s) 链接在客户端内打开; 其他不处理
        if (TabSchemeUtils.isTabUrl(url)) {
            // Tab URLs are checked before camera URLs, so a URL matching both is posted only as a
            // TitleHolder.
            TitleHolder holder = new TitleHolder(url);
            EventBus.getDefault().post(holder);
            return true;
        } else if (TabSchemeUtils.isCameraUrl(url)) {
            UrlHolder holder = new UrlHolder(url);
            EventBus.getDefault().post(holder);
            return true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            //客户端内H5跳转
            ActionUtils.dispatchAction(getContext(), ActionUtils.buildH5InteractAction(url));
            return true;
        }

        return false;
    }

    /**
     * 竖直模式下公告板的曝光上报
     */
    private void reportExposure() {
        // rootView is this view, so the element id and params attach to the whole notice area.
        ReportCenter.getReportProvider().setElementId(rootView, "notice");

        Map<String, Object> commonParams = getCommonReportParamsSafely();

        ReportCenter.getReportProvider().setElementParams(rootView, commonParams);
    }

    /**
     * 链接点击上报
     *
     * @param url 链接
     */
    private void reportLinkClick(String url) {
        Map<String, Object> reportParams = getCommonReportParamsSafely();
        // Adds the camera switch value of the clicked URL to the common params under "chid".
        reportParams.put("chid", TabSchemeUtils.getSwitchCameraValue(url));

        PageReporter2.reportClickWithParams("notice_link", "page_live_vertical", reportParams);
    }

    /**
     * 竖直模式下, 链接曝光上报
     *
     * @param url 链接
     */
    private void reportLinkExpose(String url) {
        Map<String, Object> reportParams = getCommonReportParamsSafely();

        reportParams.put("chid", TabSchemeUtils.getSwitchCameraValue(url));


        PageReporter2.reportImpressionWithParams("notice_link", "page_live_vertical", reportParams);
    }

    private void setTextContent(String data) {
        // Html.fromHtml turns each anchor in the announcement into a URLSpan covering the link
        // text.
        Spanned span = Html.fromHtml(data);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(span);
        URLSpan[] spans = stringBuilder.getSpans(0, span.length(), URLSpan.class);

        for (URLSpan urlSpan : spans) {
            int start = stringBuilder.getSpanStart(urlSpan);
            int end = stringBuilder.getSpanEnd(urlSpan);
            // The default URLSpan is removed first so that a click on that range reaches only the
            // NoticeLinkSpan set on the same start and end.
            stringBuilder.removeSpan(urlSpan);
            NoticeLinkSpan linkSpan = new NoticeLinkSpan(urlSpan.getURL());
            stringBuilder.setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 链接曝光上报
            reportLinkExpose(linkSpan.getUrl());
        }

        if (containerWidth == 0) {
            containerWidth = noticeText.getWidth();
        }

        noticeText.setText(stringBuilder);

        // 重置之前的滚动动画
        resetScroll();

        // 测量视图, 如果超出了视图宽度, 则需要进行滚动
        measureAndScroll(stringBuilder);
    }

    /**
     * 重置滚动状态
     */
    private void resetScroll() {
        needsScroll = false;
        noticeText.clearAnimation();
        noticeText.setTranslationX(0);
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            // Listeners are removed before cancel() because cancel also triggers onAnimationEnd,
            // which would otherwise start a new pass.
            scrollAnimator.removeAllListeners();
            scrollAnimator.cancel();
        }
    }

    /**
     * 开始启动滚动
     *
     * @param textWidth 文本宽度
     * @param duration  持续时长
     */
    private void startScroll(int textWidth, long duration) {
        // Moves from containerWidth to -textWidth: the text enters from the right edge and ends
        // fully off the left edge.
        scrollAnimator = createTranslateAnimator(noticeText, containerWidth, -textWidth, duration,
                new AnimationUtils.SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isReleased) {
                            return;
                        }

                        // 继续滚动
                        if (needsScroll) {
                            // Builds a new animator for each pass with the same width and
                            // duration. The loop stops only when needsScroll is false or the view
                            // is released.
                            startScroll(textWidth, duration);
                        }

                    }
                });

        scrollAnimator.start();
    }

    private void measureAndScroll(SpannableStringBuilder spannable) {
        Paint mTextPaint = noticeText.getPaint();

        // Without a paint the text cannot be measured, so scrolling is turned off.
        if (null == mTextPaint) {
            needsScroll = false;
            return;
        }

        // Measures the styled text in pixels, including the link spans, and compares it with the
        // captured container width.
        int textWidth = (int) mTextPaint.measureText(spannable, 0, spannable.length());
        if (textWidth > containerWidth) {

            // 按字符串长度来扩展textView的大小
            UIHelper.setLayoutSize(noticeText, textWidth, -100);
            // Integer division runs before the multiply. With textWidth 620 and scrollSpeed 50,
            // 620 / 50 = 12, giving 12000 ms. Any textWidth below scrollSpeed gives 0 ms.
            long duration = (textWidth / scrollSpeed) * 1000L;   // 一直滚动到屏幕外
            needsScroll = true;
            startScroll(textWidth, duration);
        } else {
            needsScroll = false;
        }
    }

    private ObjectAnimator createTranslateAnimator(View view,
                                                   int from,
                                                   int to,
                                                   long duration,
                                                   Animator.AnimatorListener listener) {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // Creates a fresh animator on the view's translationX property from the start offset to
        // the end offset.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(view, "translationX", from, to);
        if (translateAnim.isRunning()) {
            translateAnim.cancel();
            translateAnim.removeAllListeners();
        }
        if (listener != null) {
            translateAnim.addListener(listener);
        }
        translateAnim.setFloatValues(from, to);
        translateAnim.setInterpolator(linearInterpolator);
        translateAnim.setDuration(duration);
        return translateAnim;
    }

    /**
     * Never returns null. It returns the provider's map when one exists and is non-null, and
     * otherwise a new empty HashMap. Callers then add their own keys to it.
     */
    private Map<String, Object> getCommonReportParamsSafely() {
        Map<String, Object> params = null;
        if (paramsProvider != null) {
            params = paramsProvider.createParamsMap();
        }

        if (params == null) {
            params = new HashMap<>();
        }

        return params;
    }
}
