/*
 * An AdView variant whose controller, SuperAdImpl, shows an ad only for material type 305000. It
 * also adds the ad label in the container's top-end corner with 8 dp margins. setLogo is
 * overridden to do nothing, so any logo a caller sets is ignored.
 */
package com.dalvofen.ads.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ad.sdk.core.api.AdController;
import ad.banner.AdViewController;
import app.ad.loader.AdBean;
import ad.sdk.core.util.ClearScreenModel;

public class SuperAdView extends AdView {

    public SuperAdView(Context context) {
        this(context, null);
    }

    public SuperAdView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SuperAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AdController createAdI(FrameLayout adContainer) {
        // Called from AdView's constructor, so SuperAdImpl is in place before any fetch or show
        // call.
        return new SuperAdImpl(adContainer);
    }

    @Deprecated
    @Override
    public void setLogo(int logoRes, int gravity) {
        // 不设置Logo
    }

    public static class SuperAdImpl extends  AdViewController {

        public SuperAdImpl(FrameLayout adContainer) {
            super(adContainer);
        }

        @Override
        public void showAd() {
            // For any other matType nothing is shown, although SuperAdView.showAd has already made
            // the outer view VISIBLE.
            if (adBean.matType == 305000) {// 仅此素材类型显示广告
                super.showAd();
            }
        }

        @Override
        public void setAdLog(FrameLayout adContainer, AdBean adBean) {
            Context context = adContainer.getContext();
            String source = adBean.getAdSource();
            // What the label contains depends on the bean's flag and source validity and on its
            // source string.
            LinearLayout logoView = ClearScreenModel.createAdLabelLayout(context, false, adBean.isShowFlagValid(), adBean.isShowSourceValid(), source);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | Gravity.END ;
            lp.rightMargin = ClearScreenModel.dpToPx(context, 8);
            lp.topMargin = ClearScreenModel.dpToPx(context, 8);
            // addView with no index appends the label as the last child, so FrameLayout draws it
            // above the ad content already in the container.
            adContainer.addView(logoView, lp);
        }
    }
}
