/*
 * Holds the shared load state, banner data and label of an ad controller, and answers isLoading,
 * isReady and isEnded from that state. Subclasses write the volatile state field as a request
 * moves on and supply onKeyDown and onVisibilityChanged. Each method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands the call and its arguments
 * to it instead of running the body below.
 */
package ads.impl;

import android.view.KeyEvent;

import com.dalvofen.ads.banner.BannerAdData;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class AbstractAdController implements LifecycleCallbacks {
    /* 正在加载的状态. */
    public static final int STATE_LOADING = 1;

    /* 广告加载成功的状态*/
    public static final int STATE_READY = 2;

    /* 广告加载失败的状态*/
    public static final int STATE_FAILED = 3;

    /* 广告结束的状态*/
    public static final int STATE_ENDED = 4;

    /* 广告关闭状态*/
    public static final int STATE_CLOSED = 5;

    /**
     * Starts at 0, which matches none of the STATE_ constants, so a new controller reports false
     * from isLoading, isReady and isEnded until a subclass sets it; volatile, so a value written
     * on one thread is visible to reads on any other.
     */
    public volatile int state;

    public BannerAdData bannerAdData;

    public String label;

    public int getState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(937, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return state;
    }

    public boolean isEnded() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(937, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        // Failed, ended and closed all count as ended; for example state 3 makes this true while
        // isReady is false.
        return (state == STATE_CLOSED) || (state == STATE_ENDED) || (state == STATE_FAILED);
    }

    public boolean isLoading() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(937, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        return state == STATE_LOADING;
    }

    public boolean isReady() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(937, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return (state == STATE_READY);
    }

    public AbstractAdController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(937, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // When a redirector handles the constructor, the early return skips this line and label
        // stays null.
        label = "";
    }

    public void onPrepare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(937, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract void onVisibilityChanged(boolean visible);

    public boolean isBackHandled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(937, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // Without a redirector the answer is always false.
        return false;
    }

    public void onRelease() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(937, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }
}
