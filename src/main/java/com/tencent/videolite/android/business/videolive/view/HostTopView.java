/*
 * Shows a host avatar and an HTML comment line with tappable links, and collapses that line to one
 * ellipsized row with an arrow when it wraps. setData is the entry point: it loads the avatar,
 * resets the text to its full multi-line form, registers a one-shot layout observer that decides
 * whether to collapse, installs the arrow's toggle and reports exposure of the comment and of each
 * link. buildClickableText swaps each HTML URLSpan for a ClickableSpan that reports the tap and
 * then posts an EventBus event or dispatches an H5 action, and ClickMovementMethod routes touches
 * to those spans. The field content holds the last text set and is shared by setData, toggleExpand
 * and reportLinks. Every method first asks PatchRedirectCenter for a redirector under its own id
 * and hands the call over when one exists.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.HostInfo;

import java.util.HashMap;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.ai.digest.markdown.PageReporter2;
import app.live.comment.portrait.ReportParamsFactory;
import app.video.model.track.TitleHolder;
import app.video.model.track.UrlHolder;
import app.live.room.routing.TabSchemeUtils;
import app.route2.ActionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 主播区域
 */
public class HostTopView extends FrameLayout {

    /**
     * Kept from the constructor and used by the inflater and by the link spans' click handling.
     */
    public Context context;
    public LiteImageView avatarView;
    public ImageView arrowView;
    public TextView contentView;
    /**
     * Last comment text passed to setContent; it starts as "", so the first non-empty HostInfo
     * content is always treated as new.
     */
    public String content;
    public static final String TAG = "HostBlockView";

    /**
     * Source of the common report parameters; while it is null, reports carry only the fields
     * added in this class.
     */
    public ReportParamsFactory reportParamsProvider;

    /**
     * Chains through the two-argument constructor to the three-argument one, so the view is
     * already built before this redirector check runs.
     */
    public HostTopView(@NonNull Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public HostTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * Sets content and context before initViews, which needs context for the inflater; when
     * redirected, neither is set and no child views are inflated.
     */
    public HostTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.content = "";
        this.context = context;
        initViews();
    }

    /**
     * Registers one more one-shot line-count check on the content view, using the same collapse
     * rules as setData.
     */
    public void observeLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        observeLineCount();

    }

    public void setReportParamsProvider(ReportParamsFactory reportParamsProvider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, reportParamsProvider);
        } else {
            this.reportParamsProvider = reportParamsProvider;
        }

    }


    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Inflating with a null root and adding the result afterwards makes the layout's root this
        // FrameLayout's only child; the cast requires that root to be a RelativeLayout.
        LayoutInflater inflater = LayoutInflater.from(context);

        //inflate Layout
        RelativeLayout selfLayout = (RelativeLayout) inflater.inflate(getLayoutResId(), null);
        addView(selfLayout);

        //init properties
        avatarView = selfLayout.findViewById(R.id.host_avatar);
        // These ids must exist in whatever layout getLayoutResId returns, since the fields are
        // used later without null checks.
        arrowView = selfLayout.findViewById(R.id.host_row);
        contentView = selfLayout.findViewById(R.id.host_content);
    }

    /**
     * Arrow for the collapsed state; getUpIcon supplies the arrow for the expanded state.
     */
    @DrawableRes
    public int getDownIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17, this);
        } else {
            return R.drawable.live_icon_down;
        }
    }

    @DrawableRes
    public int getUpIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 18);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 18, this);
        } else {
            return R.drawable.live_icon_up;
        }
    }

    /**
     * Called from the constructor through initViews, so an override takes effect before any other
     * setup.
     */
    public int getLayoutResId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        } else {
            return R.layout.live_host_top_layout;
        }
    }

    /**
     * Picks the report page id: true only when the view's context is itself a
     * PortraitLiveActivity, so a wrapped context gives false.
     */
    private boolean isPortraitLive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this);
        } else {
            return getContext() instanceof PortraitLiveActivity;
        }
    }

    /**
     * Never returns null: a missing provider or a null map from it both yield a new empty HashMap,
     * so callers can add keys without checks.
     */
    private Map<String, Object> getCommonReportParamsSafely() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 10);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 10, this);
        }
        Map<String, Object> map = null;
        if (reportParamsProvider != null) {
            map = reportParamsProvider.createParamsMap();
        }
        if (map == null) {
            map = new HashMap<>();
        }
        return map;

    }

    private void reportLink(String url, boolean isExposure) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, new Object[]{this, url, Boolean.valueOf(isExposure)});
            return;
        }
        // The chid entry comes from the link URL itself, so each link report carries the camera
        // value of that link.
        Map<String, Object> params = getCommonReportParamsSafely();
        String camera = TabSchemeUtils.getSwitchCameraValue(url);
        params.put("chid", camera);
        // Both branches below use the element id host_top_comment_link; only the event type
        // differs.
        String pageId = isPortraitLive() ? "page_live_vertical" : "page_liveplay";

        if (isExposure) {
            PageReporter2.reportImpressionWithParams("host_top_comment_link", pageId, params);
        } else {
            PageReporter2.reportClickWithParams("host_top_comment_link", pageId, params);
        }
    }

    /**
     * Re-parses the stored content rather than the displayed text, so it must run after setContent
     * has updated content; it sends one impression per URL link, so two links give two reports.
     */
    private void reportLinks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        Spanned span = Html.fromHtml(content);
        SpannableStringBuilder builder = new SpannableStringBuilder(span);
        URLSpan[] spans = builder.getSpans(0, span.length(), URLSpan.class);
        for (URLSpan urlSpan : spans) {
            String url = urlSpan.getURL();
            reportLink(url, true);
        }
    }


    private void reportCommentClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        Map<String, Object> params = getCommonReportParamsSafely();
        String pageId = isPortraitLive() ? "page_live_vertical" : "page_liveplay";
        PageReporter2.reportClickWithParams("host_top_comment", pageId, params);

    }

    private void reportCommentExposure() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        Map<String, Object> params = getCommonReportParamsSafely();
        String pageId = isPortraitLive() ? "page_live_vertical" : "page_liveplay";
        PageReporter2.reportImpressionWithParams("host_top_comment", pageId, params);
    }

    /**
     * The listener runs on the next global layout and then removes itself, so each call checks the
     * line count once.
     */
    private void observeLineCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6035, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, HostTopView.this);
                }
            }

            @Override
            public void onGlobalLayout() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6035, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                int lineCount = contentView.getLineCount();
                TextUtils.TruncateAt ellipsize = contentView.getEllipsize();
                // A line count of 0 means the text is not laid out yet, and a non-null ellipsize
                // means it is already collapsed; in both cases nothing changes.
                if (lineCount > 0 && ellipsize == null) {
                    // One line fits, so no arrow is needed. Two or more lines, for example text
                    // wrapping to 3 lines, collapse to a single row ending in an ellipsis, with
                    // the down arrow shown.
                    if (lineCount <= 1) {
                        arrowView.setVisibility(GONE);
                        contentView.setSingleLine(false);
                        contentView.setEllipsize(null);
                    } else {
                        arrowView.setVisibility(VISIBLE);
                        arrowView.setImageResource(getDownIcon());
                        contentView.setSingleLine(true);
                        contentView.setEllipsize(TextUtils.TruncateAt.END);
                    }
                }
                // Removed even when no decision was made, so a layout pass that reports 0 lines
                // ends the check for this call.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    // 给content设置数据
    private void setContent(String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, content);
            return;
        }
        // Rebuilds the spans from the HTML on every call and installs a new ClickMovementMethod;
        // content is stored last, after the text view has it.
        contentView.setText(buildClickableText(context, content));
        contentView.setMovementMethod(new ClickMovementMethod());
        this.content = content;
    }

    /**
     * Touch handler that only dispatches to ClickableSpans: a touch anywhere else triggers nothing
     * but is still consumed.
     */
    public class ClickMovementMethod extends BaseMovementMethod {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6037, (short) 2);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 2, this, widget, buffer, event);
            }
            int action = event.getAction();

            // Both DOWN and UP are mapped to a text offset, but only UP triggers a click; MOVE and
            // other actions skip this block and are consumed.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by removing padding and then
                // adding scroll; a touch at (50, 20) with left padding 10, top padding 4 and no
                // scroll maps to (40, 16).
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Looks up the spans that cover that exact character offset; if several overlap,
                // only the first is clicked.
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                if (links.length == 0) {
                    return true;
                }
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                }
            }
            // Always returning true means the TextView reports every touch as handled.
            return true;
        }

        public ClickMovementMethod() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6037, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, HostTopView.this);
            }
        }
    }

    /**
     * Empty or null content returns a builder of the raw value. If Html.fromHtml does not return a
     * SpannableStringBuilder, the raw string is used as is, tags included.
     */
    public SpannableStringBuilder buildClickableText(Context context, String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 20);
        if (redirector != null) {
            return (SpannableStringBuilder) redirector.redirect((short) 20, this, context, content);
        }
        if (!TextUtils.isEmpty(content)) {
            Spanned span = Html.fromHtml(content);
            if (!(span instanceof SpannableStringBuilder)) {
                return new SpannableStringBuilder(content);
            }
            SpannableStringBuilder builder = (SpannableStringBuilder) span;

            // 已claspan的形式添加，可处理html中的rul链接
            try {
                int len = builder.length();
                // With no URL links, the parsed text is returned unchanged, keeping its other HTML
                // styling.
                Object[] array = builder.getSpans(0, len, URLSpan.class);
                if (array == null || array.length == 0) {
                    return builder;
                }
                for (Object one : array) {
                    // Start and end are read before the URLSpan is removed, so the replacement
                    // covers exactly the same characters.
                    int s = builder.getSpanStart(one);
                    int e = builder.getSpanEnd(one);
                    if (one instanceof URLSpan) {
                        final String url = ((URLSpan) one).getURL();
                        builder.removeSpan(one);

                        ClickableSpan clickableSpan = new ClickableSpan() {
                            {
                                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6036, (short) 1);
                                if (redirector1 != null) {
                                    redirector1.redirect((short) 1, this, HostTopView.this, url, context);
                                }
                            }

                            @Override
                            public void onClick(View view) {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6036, (short) 2);
                                if (redirector != null) {
                                    redirector.redirect((short) 2, this, view);
                                    return;
                                }
                                // The tap is reported first, before any navigation. Tab URLs and
                                // camera URLs are posted on the default EventBus, and any other
                                // URL is opened as an H5 interact action in the captured context.
                                HostTopView.reportLinkTap(HostTopView.this, url, false);
                                if (TabSchemeUtils.isTabUrl(url)) {
                                    EventBus.getDefault().post(new TitleHolder(url));
                                    return;
                                } else if (TabSchemeUtils.isCameraUrl(url)) {
                                    EventBus.getDefault().post(new UrlHolder(url));
                                    return;
                                }
                                ActionUtils.dispatchAction(context, ActionUtils.buildH5InteractAction(url));
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6036, (short) 3);
                                if (redirector != null) {
                                    redirector.redirect((short) 3, this, ds);
                                    return;
                                }
                                // Keeps the default span drawing, then forces one fixed link
                                // color.
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#3983DC"));
                                /* 去掉下划线*/
                                ds.setUnderlineText(false);
                            }
                        };
                        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start of the range
                        // join the link, but not text inserted at its end.
                        builder.setSpan(clickableSpan, s, e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Exception e) {
                // A failure partway through still returns the builder, and links converted before
                // the failure keep their ClickableSpan.
                e.printStackTrace();
            }
            return builder;
        }
        return new SpannableStringBuilder(content);
    }

    /**
     * Static bridge called from the link span's click handler; the boolean is the exposure flag,
     * so false records a click.
     */
    public static void reportLinkTap(HostTopView view, String url, boolean b) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, new Object[]{view, url, Boolean.valueOf(b)});
        } else {
            view.reportLink(url, b);
        }
    }

    public void toggleExpand() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        // A line count above 1 means the text is currently expanded, because the collapsed state
        // is single-line with a count of 1; so each call flips the state.
        if (contentView.getLineCount() > 1) {
            // collapased
            contentView.setSingleLine(true);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            arrowView.setImageResource(getDownIcon());
        } else {
            // expand
            contentView.setSingleLine(false);
            contentView.setEllipsize(null);
            arrowView.setImageResource(getUpIcon());
        }
        // Setting the stored text again after the mode change rebuilds the clickable spans, and a
        // click on the comment is reported on every toggle.
        setContent(content);
        reportCommentClick();
    }

    // 通知是否有主播内容可展示
    public interface LoadStateListener {
        /**
         * Called with true when host content is accepted for display and false when there is none;
         * it is not called when the content is unchanged.
         */
        void onStateChanged(boolean isBusy);
    }

    public void setData(HostInfo hostInfo, LoadStateListener loadStateListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6039, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, hostInfo, loadStateListener);
            return;
        }
        // A null HostInfo or empty content reports false and stops. Identical content returns
        // early without calling the listener, so a repeat of the same text changes nothing, not
        // even the avatar.
        if (hostInfo != null && !TextUtils.isEmpty(hostInfo.content)) {
            if (hostInfo.content.equals(content)) {
                return;
            }
        } else {
            loadStateListener.onStateChanged(false);
            return;
        }

        // loadStateListener is used on both the empty path and the new-content path, so callers
        // must pass one.
        loadStateListener.onStateChanged(true);

        // The avatar is loaded with a circular crop and uses the same drawable as placeholder and
        // error image.
        ImageRequestBuilder2.create().
                setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .loadString(avatarView, hostInfo.avatarImg).setCircleCrop().setCacheEnabled(true)
                .execute();

        // The text is reset to its full multi-line form before layout so the observer can measure
        // the real line count; the arrow stays visible until that check hides it for one-line
        // text.
        contentView.setSingleLine(false);
        contentView.setEllipsize(null);
        arrowView.setImageResource(getDownIcon());
        arrowView.setVisibility(VISIBLE);
        observeLineCount();

        // Each new content installs a new click listener, replacing the previous one.
        arrowView.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6034, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, HostTopView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6034, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                toggleExpand();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // Order matters: reportLinks reads content, which setContent updates, so the links
        // reported are those of the new text.
        setContent(hostInfo.content);
        reportCommentExposure();
        reportLinks();
    }
}
