/*
 * Ad icon view inflated from view_icon_ad, with an image for the ad material, a close button and a
 * logo text. setIconData stores the AdBean and reporter, loads the image through CMGADManager and
 * wires up the click. A click on an ad that has a link reports code "5" and sends an AdEvent of
 * type 3 with a CallbackBean to the listener from setAdListener, which DragSuctionContainer sets
 * to itself. The close button removes the icon's parent from the grandparent, posted to the main
 * thread.
 */
package com.dalvofen.ads.icon;

import ad.report.AdReportSender;

import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.loader.AdBean;
import app.ad.loader.AdReporter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvofen.R;
import com.dalvofen.ads.CMGADManager;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.comm.plugin.AdActivity;

public class DragSuctionView extends FrameLayout {

    public static final String TAG = "DragSuctionView";
    public Context mcontext;
    public ImageView drag_suction_close_btn;

    public TextView tv_logo;
    public ImageView drag_suction_basc;//广告
    public AdReporter reportI;
    public ResolutionUtil mPixelUtil;

    public AdEventListener adListener;

    public Handler mUIHandler;


    public AdBean mAdBean;

    public DragSuctionView(Context context) {
        super(context);
        mcontext = context;
        init();
    }

    public void init() {
        mPixelUtil = new ResolutionUtil(getContext());
        setFilterTouchesWhenObscured(false);
        LayoutInflater.from(mcontext).inflate(R.layout.view_icon_ad, this, true);
        drag_suction_close_btn = (ImageView) findViewById(R.id.drag_suction_close_btn);
        drag_suction_basc = (ImageView) findViewById(R.id.drag_suction_basc);

        tv_logo = (TextView) findViewById(R.id.tv_logo);
        drag_suction_close_btn.setOnClickListener(this::onCloseClick);


        // Main-looper handler, so removal runs as a later UI message instead of inside the click
        // dispatch.
        mUIHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setClickable(true);
        }
    }

    public void setAdListener(AdEventListener listener) {
        adListener = listener;
    }

    public void setLoadingImage(int loading_img) {
        drag_suction_basc.setImageResource(loading_img);
    }


    public void setIconData(AdBean adBean, AdReporter reporterI) {
        mAdBean = adBean;
        reportI = reporterI;
        // matUrl is trimmed before loading, so it must be non-null.
        CMGADManager.getInstance().initImage(getContext(), drag_suction_basc, adBean.matUrl.trim());
        // Each call replaces the click handler, binding it to the latest AdBean and reporter.
        drag_suction_basc.setOnClickListener(view -> handleAdClick(adBean, reporterI, view));
    }

    private void handleAdClick(AdBean adBean, AdReporter reporterI, View view) {
        // A click on an ad with a null or empty link does nothing: no report and no event.
        if (!TextUtils.isEmpty(adBean.getLinkUrl())) {
            ((AdReportSender) reporterI).reportEventAsync("5", adBean.adPositionId);
            // 3: 广告点击
            if (adBean.isAppLinkUrl) {
                CallbackBean bean = new CallbackBean();
                bean.setLinkUrl(adBean.getLinkUrl());
                adListener.onADEvent(new AdEvent(3, new Object[]{bean}));
            } else {
                CallbackBean bean = new CallbackBean();
                bean.setLinkUrl("");
                adListener.onADEvent(new AdEvent(3, new Object[]{bean}));
                AdActivity.launch(getContext(), "广告", adBean.getLinkUrl());
            }
        }
    }

    private void onCloseClick(View view) {
        removeSelf();

    }

    private void removeSelf() {
        mUIHandler.post(() -> removeFromParent());
    }

    private void removeFromParent() {
        // Removes the parent, which is the DragSuctionContainer when hosted there, from its own
        // parent, so the whole draggable layer goes, not just the icon.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            ViewGroup grandParent = (ViewGroup) parent.getParent();
            if (grandParent != null) {
                grandParent.removeView(parent);
            }
        }
    }

    public void hideClose() {
        // Only hides the close button; the icon and its click keep working.
        drag_suction_close_btn.setVisibility(GONE);
    }
}
