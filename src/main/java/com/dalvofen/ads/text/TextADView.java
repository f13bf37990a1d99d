/*
 * Shows a text-link ad inside a FrameLayout. loadAd creates a loader with this view as its
 * listener, plus a report sender for the position, and starts loading. On success it reports an
 * event, sets fixed text and binds a click that opens the ad link in an in-app page. On failure it
 * reports a different event. reportTools exists only after loadAd, so the load callbacks must
 * follow it.
 */
package com.dalvofen.ads.text;

import ad.report.AdReportSender;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvofen.R;
import com.dalvofen.comm.plugin.AdActivity;

import app.ad.loader.AdBean;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoader;

public class TextADView extends FrameLayout implements AdLoadListener {
    public RelativeLayout mRlAdText;
    public TextView tvDesc;

    public AdLoader tools;
    public AdReportSender reportTools;

    public TextADView(Context context) {
        this(context, null);
    }

    public TextADView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextADView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, the layout becomes a child of this FrameLayout, so findViewById
        // can find its views straight away.
        LayoutInflater.from(context).inflate(R.layout.view_text_ad, this, true);
        mRlAdText = findViewById(R.id.rl_ad_text);
        tvDesc = findViewById(R.id.tv_desc);
    }

    private void openAdPage(AdBean info, View v) {
        // TextUtils.isEmpty treats null and "" alike, so with no link a click does nothing.
        if (!TextUtils.isEmpty(info.getLinkUrl())) {
            AdActivity.launch(getContext(), "广告", info.getLinkUrl());
        }
    }

    /**
     * Each call replaces the loader and the report sender, so the callbacks that follow report
     * against the latest position.
     */
    public void loadAd(String adPositionId) {
        tools = new AdLoader(this);
        reportTools = new AdReportSender(adPositionId);

        tools.loadAd(adPositionId);
    }

    @Override
    public void onAdLoaded(AdBean adBean) {
        // The position reported here comes from the bean, not from the id passed to loadAd.
        reportTools.reportEventAsync("1", adBean.adPositionId);

        // The text is a fixed string and is not read from the bean.
        tvDesc.setText("需要展示的文字链广告");
        // The lambda captures this bean, so each successful load rebinds the click to the newest
        // ad.
        mRlAdText.setOnClickListener(v -> openAdPage(adBean, v));
    }

    @Override
    public void onAdResLoadFail(int errCode, String errorMsg) {

    }

    @Override
    public void onAdResLoaded() {

    }

    @Override
    public void onAdLoadFail(int errCode, String msg) {
        // The failure report carries an empty position argument.
        reportTools.reportEventAsync("2", "");
    }
}
