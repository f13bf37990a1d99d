/*
 * Shows the live stream's status text, an optional tips line and a review button, and tags that
 * button for reporting with the video id taken from a stored URL. init inflates the layout and
 * caches the three child views in public fields, which the setters then use, so the setters rely
 * on init having run. setUrl only stores the URL, and setShowReviewBtn later passes it to
 * reportLive when the button is shown. For the id to be reported, setUrl must therefore be called
 * before setShowReviewBtn(true). As in the neighbouring views, each method first hands the call to
 * a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.UriUtils2;

public class LiveStatusPanelView extends FrameLayout {

    /**
     * These three view fields are set by init and stay null until then, and a redirected
     * constructor leaves them null.
     */
    public TextView liveStatusTv;
    public TextView liveStatusTipsTv;
    public View reviewView;
    /**
     * This is stored by setUrl and read only by setShowReviewBtn, and it stays null if setUrl was
     * never called.
     */
    public String reviewUrl;

    public LiveStatusPanelView(Context context) {
        // Each constructor calls super directly and then init, so inflation happens once per
        // instance.
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7730, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public LiveStatusPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7730, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public LiveStatusPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7730, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, defStyleAttr});
            return;
        }
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7730, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.player_module_live_player_status_view, this, true);
        liveStatusTv = findViewById(R.id.live_status_tv);
        liveStatusTipsTv = findViewById(R.id.live_status_tips_tv);
        reviewView = findViewById(R.id.review);
    }

    /**
     *  直播的上报
     */
    private void reportLive(String url){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7730, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, url);
            return;
        }
        // For example, with a URL whose query holds vid=abc, data is abc and the review view is
        // tagged with element id review and params {vid: abc}. Without a vid, nothing is tagged.
        String data = UriUtils2.getQueryValue(url,"vid");
        if(!TextUtils.isEmpty(data)){
            ReportCenter.getReportProvider().setElementId(reviewView,"review");
            Map<String,Object> map = new HashMap<>();
            map.put("vid",data);
            ReportCenter.getReportProvider().setElementParams(reviewView, map);
        }
    }

    public void setLiveStatus(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7730, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, text);
            return;
        }
        liveStatusTv.setText(text);
    }

    public void setLiveStatusTips(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7730, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, text);
            return;
        }
        // Empty or null text hides the tips line entirely instead of leaving a blank line.
        if(TextUtils.isEmpty(text)){
            liveStatusTipsTv.setVisibility(GONE);
        }else {
            liveStatusTipsTv.setVisibility(VISIBLE);
            liveStatusTipsTv.setText(text);
        }
    }

    /**
     * This only stores the URL, and nothing is reported until setShowReviewBtn(true) reads it.
     */
    public void setUrl(String reviewUrl){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7730, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, reviewUrl);
            return;
        }
        this.reviewUrl = reviewUrl;
    }

    public void setReviewOnClickListener(OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7730, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, onClickListener);
            return;
        }
        reviewView.setOnClickListener(onClickListener);
    }

    public void setShowReviewBtn(boolean show) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7730, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, show);
            return;
        }
        // Reporting happens on every call with true and never on hide, so calling this twice with
        // true tags the view twice with the same values.
        reviewView.setVisibility(show ? View.VISIBLE : View.GONE);
        if(show){
            reportLive(reviewUrl);
        }
    }
}
