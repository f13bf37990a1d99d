package ad.sdk.base.view.splash;

import android.view.View;

import com.dalvofen.comm.plugin.splash.SplashAdCoverView;

/**
 * Close button of the splash cover: dismisses the cover.
 */
public class SplashCloseListener implements View.OnClickListener {
    public final SplashAdCoverView coverView;

    public SplashCloseListener(SplashAdCoverView coverView) {
        this.coverView = coverView;
    }

    @Override
    public void onClick(View v) {
        coverView.dismiss();
    }
}
