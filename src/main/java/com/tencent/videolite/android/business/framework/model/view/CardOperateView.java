/*
 * A clickable row that shows a poster's icon and first-line text, opens the poster's action when
 * tapped, and sends impression and click reports that carry the card status as a "state"
 * parameter. setData stores the poster and status, binds the image and text, sizes the text by
 * screen width, then schedules the impression report one second later through the shared runnable,
 * which removeReport can cancel. Every method first asks PatchRedirectCenter for a redirector
 * under its own id; if one is returned, the call is handed to it and the method's own body is
 * skipped.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.PageIdProvider;
import app.route2.ActionUtils;

public class CardOperateView extends LinearLayout implements View.OnClickListener {

    public static final String TAG = "CardOperateView";

    public LiteImageView leftIcon;
    public TextView title;

    /**
     * Set only by setData with a non-null poster; until then, clicks dispatch nothing and no
     * report is sent.
     */
    public PosterInfo posterInfo;
    /**
     * Turned into the "state" report parameter through CardView.getStateStr for both impression
     * and click reports.
     */
    public int cardStatus;

    /**
     * One instance per view, so removeCallbacks can find and cancel the exact task that
     * postDelayed queued.
     */
    public Runnable runnable;

    public CardOperateView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3438, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // Built before init so that the delayed report always posts and cancels this same
        // instance.
        runnable = () -> report();
        init(context);
    }

    public CardOperateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3438, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        runnable = () -> report();
        init(context);
    }

    public CardOperateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3438, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        runnable = () -> report();
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3438, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Attaching to this layout makes the returned view the layout itself, so the children are
        // looked up beneath it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_operate, this, true);
        leftIcon = view.findViewById(R.id.left_icon);
        title = view.findViewById(R.id.title);
        // The whole row is the click target, not just the icon or title.
        setOnClickListener(this);
    }

    public void setData(PosterInfo posterInfo, int cardStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3438, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, posterInfo, cardStatus);
            return;
        }
        // A null poster keeps any earlier data and schedules no new report.
        if (posterInfo == null) {
            return;
        }
        this.posterInfo = posterInfo;
        this.cardStatus = cardStatus;
        ImageRequestBuilder2.create()
                .loadString(leftIcon, posterInfo.imageUrl)
                .execute();

        ONAViewHelper.bindTextInfo(title, posterInfo.firstLine);
        // setTextSize with a bare float uses sp units, so getSize's 10, 12 or 13 are sp values.
        title.setTextSize(getSize());
        reportViewShow();
    }

    private void report() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3438, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (posterInfo != null && posterInfo.impression != null) {
            // The impression's report params are parsed into a map and "state" is added before the
            // report is sent.
            Map<String, Object> map = ImpressionHelper.parseReportParamsAsObjects(posterInfo.impression.reportParams);
            map.put("state", CardView.getStateStr(cardStatus));
            PageReporter2.reportImpressionWithParams(posterInfo.impression.reportKey, PageIdProvider.getPageId(), map);
        }
    }

    public float getSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3438, (short) 6);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 6, this);
        }
        // Smaller text on narrow screens, larger on wide ones
        float size = 12f;
        // The short side is compared with pixel thresholds converted from dp; for example, a short
        // side of 360dp lies between 320dp and 400dp, so the size stays 12.
        int screenWidth = UIHelper.getActivityShortSide((Activity) getContext());
        if (screenWidth <= AppUIUtils.dip2px(320f)) {
            size = 10f;
        } else if (screenWidth >= AppUIUtils.dip2px(400f)) {
            size = 13f;
        }
        return size;
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3438, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, v);
            return;
        }
        if (posterInfo != null && posterInfo.action != null) {
            ActionUtils.dispatchAction(getContext(), posterInfo.action);
            reportViewClck();
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    private void reportViewClck() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3438, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        if (posterInfo != null && posterInfo.impression != null) {
            // Builds the same parameters as the impression report but sends them as a click.
            Map<String, Object> map = ImpressionHelper.parseReportParamsAsObjects(posterInfo.impression.reportParams);
            map.put("state", CardView.getStateStr(cardStatus));
            PageReporter2.reportClickWithParams(posterInfo.impression.reportKey, PageIdProvider.getPageId(), map);
        }
    }

    private void reportViewShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3438, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Report the impression once the card has stayed visible for a second
        HandlerUtils.removeCallbacks(runnable);
        HandlerUtils.postDelayed(runnable, 1000L);
    }

    public void removeReport() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3438, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Cancels an impression that has not fired yet; a report that has already been sent is not
        // affected.
        HandlerUtils.removeCallbacks(runnable);
    }
}
