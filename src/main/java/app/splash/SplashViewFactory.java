/*
 * Creates the splash view for a numeric splash type, passing the given context to the matching
 * view class. The types are 100 for CMS, 101 for ZD, 102 for animation and 103 for ZD pro. Any
 * other value returns null, so callers must check the result before using it. Each class created
 * here is assignable to SplashView2.
 */
package app.splash;

import android.content.Context;

import com.tencent.videolite.android.ui.fragment.splash.animation.SplashAnimationView;
import com.tencent.videolite.android.ui.fragment.splash.cms.CMSSplashView;
import com.tencent.videolite.android.ui.fragment.splash.zd.ZDSplashProView;
import com.tencent.videolite.android.ui.fragment.splash.zd.ZDSplashView;

public class SplashViewFactory {

    public static final int SPLASH_TYPE_CMS = 100;
    public static final int SPLASH_TYPE_ZD = 101;
    public static final int SPLASH_TYPE_ANIMATION = 102;
    public static final int SPLASH_TYPE_ZD_PRO = 103;

    public static SplashView2 createSplashView(int type, Context context) {
        SplashView2 v = null;
        switch (type) {
            case SPLASH_TYPE_CMS:
                v = new CMSSplashView(context);
                break;
            case SPLASH_TYPE_ZD:
                v = new ZDSplashView(context);
                break;
            case SPLASH_TYPE_ANIMATION:
                v = new SplashAnimationView(context);
                break;
            case SPLASH_TYPE_ZD_PRO:
                v = new ZDSplashProView(context);
                break;
        }
        return v;
    }
}
