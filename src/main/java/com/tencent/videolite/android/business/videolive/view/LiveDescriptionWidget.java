/*
 * Shows a live programme's title and description. When ONAViewHelper marks the description as
 * HTML, it is rendered with clickable links. For HTML descriptions, bind first reports one
 * impression per link through reportLinks. It then installs a link listener that reports a click
 * through refresh and lets the OnInteractListener decide whether the click is consumed.
 * reportIntroduction is the single reporting path for both cases. It tags descriptionView with the
 * programme id, an optional owner id and a chid value derived from the link URL.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.util.HashMap;
import java.util.Map;

import app.live.room.routing.TabSchemeUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class LiveDescriptionWidget extends LinearLayout {
    /**
     * Both views are found in the three-argument constructor and stay null if a redirector takes
     * over construction there.
     */
    public TextView titleView;
    public LinkTextView descriptionView;
    /**
     * Optional; when it is null, link clicks are still reported but onLinkClick returns false.
     */
    public OnInteractListener interactListener;

    public LiveDescriptionWidget(Context context) {
        // Chains to the two-argument and then the three-argument constructor, so inflation happens
        // there. The redirectors in these outer constructors run afterwards and do not return
        // early.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6099, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
        }
    }

    public LiveDescriptionWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6099, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs);
        }
    }

    public LiveDescriptionWidget(Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6099, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Inflating with this widget as root attaches the layout to it, so the findViewById calls
        // below search that layout.
        inflate(context, R.layout.widget_live_description, this);
        titleView = findViewById(R.id.live_title);
        descriptionView = findViewById(R.id.live_description);
    }

    public void setOnInteractListener(OnInteractListener interactListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6099, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, interactListener);
            return;
        }
        this.interactListener = interactListener;
    }

    /**
     * uiDetail must not be null here, because title and description are read from it without a
     * check.
     */
    public void bind(VideoLiveBundleBean bundleBean, LiveDetailResponse uiDetail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6099, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, bundleBean, uiDetail);
            return;
        }
        titleView.setText(uiDetail.title);
        if (ONAViewHelper.isHtmlText(uiDetail.description)) {
            // Impressions are reported before the text is set, once per link on every bind call,
            // so rebinding the same HTML description reports them again.
            reportLinks(bundleBean, uiDetail);
            descriptionView.setText(Html.fromHtml(uiDetail.description));
            descriptionView.stripUnderLine("", "");
            descriptionView.setLinkTextColor(getResources().getColor(R.color.color_link_3983DC));
            // The listener captures this call's bundleBean and uiDetail. The plain-text branch
            // below does not replace or clear it.
            descriptionView.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6097, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, LiveDescriptionWidget.this, bundleBean, uiDetail);
                    }
                }

                @Override
                public boolean onLinkClick(String linkText, String linkUrl) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6097, (short) 2);
                    if (redirector1 != null) {
                        return (Boolean) redirector1.redirect((short) 2, this, linkText, linkUrl);
                    }
                    // The click is reported before the interact listener is asked, so it is
                    // counted whether or not the click is consumed.
                    refresh(LiveDescriptionWidget.this, bundleBean, uiDetail, true, linkUrl);
                    // Returns true only when a listener exists and its onLinkClick2 returns true;
                    // the field is read through getInteractListener on each check.
                    return (getInteractListener(LiveDescriptionWidget.this) != null
                            && getInteractListener(LiveDescriptionWidget.this).onLinkClick2(linkUrl));
                }
            });
        } else {
            // Plain text is set as is, with no link reports and no change to the link listener.
            descriptionView.setText(uiDetail.description);
        }

    }

    /**
     * Parses the description separately from bind's own Html.fromHtml call and reports an
     * impression for each link URL; for example, a description with two anchors produces two imp
     * events.
     */
    private void reportLinks(VideoLiveBundleBean bundleBean, LiveDetailResponse uiDetail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6099, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, bundleBean, uiDetail);
            return;
        }
        if (uiDetail == null) {
            return;
        }
        Spanned spanned = Html.fromHtml(uiDetail.description);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        // getSpans over the whole text length collects every URLSpan in the parsed description.
        for (URLSpan span : spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class)) {
            reportIntroduction(bundleBean, uiDetail, false, span.getURL());
        }
    }

    /**
     * Static bridge so the anonymous link listener can reach the private reportIntroduction; the
     * switchCamera argument carries the clicked link URL.
     */
    public static void refresh(LiveDescriptionWidget widget, VideoLiveBundleBean vbBean,
        LiveDetailResponse detailResp, boolean isClick, String switchCamera) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6099, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, widget, vbBean, detailResp, Boolean.valueOf(isClick), switchCamera);
            return;
        }
        widget.reportIntroduction(vbBean, detailResp, isClick, switchCamera);
    }

    public static OnInteractListener getInteractListener(LiveDescriptionWidget widget) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6099, (short) 9);
        if (redirector != null) {
            return (OnInteractListener) redirector.redirect((short) 9, widget);
        }
        // May return null when setOnInteractListener was never called.
        return widget.interactListener;
    }

    private void reportIntroduction(VideoLiveBundleBean bundleBean, LiveDetailResponse uiDetail,
        boolean isClick, String switchCamera) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6099, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, bundleBean, uiDetail, Boolean.valueOf(isClick), switchCamera);
            return;
        }
        // Without a bundleBean nothing is tagged or reported. owner_id is added only when the
        // whole actorItem.followInfo chain is present.
        if (bundleBean == null) {
            return;
        }
        Map<String, Object> keyMap = new HashMap<>();
        keyMap.put("pid", bundleBean.pid);
        if (uiDetail != null && uiDetail.actorItem != null && uiDetail.actorItem.followInfo
            != null) {
            keyMap.put("owner_id", uiDetail.actorItem.followInfo.dataKey);
        }
        // chid comes from whatever URL was passed in as switchCamera, whether the call is an
        // impression or a click.
        keyMap.put("chid", TabSchemeUtils.getSwitchCameraValue(switchCamera));
        // Element id and params are overwritten on descriptionView on each call, so the view keeps
        // the params of the last link reported.
        ReportCenter.getReportProvider().setElementId(descriptionView, "introduction_link");
        ReportCenter.getReportProvider().setElementParams(descriptionView, keyMap);
        // isClick picks the event name: clck for a tap and imp for an impression.
        if (isClick) {
            ReportCenter.getReportProvider().reportEvent("clck", descriptionView, keyMap);
        } else {
            ReportCenter.getReportProvider().reportEvent("imp", descriptionView, keyMap);
        }
    }

    /**
     * Lets the host decide whether a link click is consumed; returning true makes onLinkClick
     * report the click as handled.
     */
    public interface OnInteractListener {

        boolean onLinkClick2(String linkUrl);
    }
}
