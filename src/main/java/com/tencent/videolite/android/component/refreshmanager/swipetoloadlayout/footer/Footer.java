/*
 * Text-only footer for a swipe-to-load list that relabels itself at each stage reported through
 * the pull listener and stop callback: a load-more label when preparing and stopping, a release
 * prompt once pulled far enough, then loading and finished labels. Every constructor and callback
 * first asks PatchRedirectCenter for a redirector under id 10920 and a per-method index. The
 * callbacks that have a body of their own skip it whenever a redirector is returned.
 */
package com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.pulltorefresh.listener.PullEventListener;
import app.pulltorefresh.listener.StopCallback;

public class Footer extends TextView implements PullEventListener, StopCallback  {

    /**
     * Each constructor runs the matching TextView constructor before the redirector lookup, so a
     * redirector receives a fully built view. With no redirector, nothing beyond the TextView
     * setup happens.
     */
    public Footer(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10920, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public Footer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10920, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public Footer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10920, (short) 3);
        if (redirector != null) {
            // The three-argument form passes its arguments as an Object array, with defStyleAttr
            // boxed.
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * Has no default behaviour: without a redirector the current label is left as it is.
     */
    @Override
    public void onReset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10920, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }

    @Override
    public void onMove(int pulledToY, boolean isComplete, boolean automatic) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10920, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5,
                    new Object[]{this, Integer.valueOf(pulledToY), Boolean.valueOf(isComplete), Boolean.valueOf(automatic)});
            return;
        }
        // Only a pull past -300 changes the label. A pulledToY of -301 shows the release prompt,
        // while -300 or any larger value leaves whatever text is already set. Nothing here
        // restores the earlier label if the pull shrinks back.
        if(pulledToY < -300){
            this.setText("松手刷新");
        }
    }

    @Override
    public void onPrepare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10920, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Same text that onStop sets, so the footer shows the load-more label both before a pull
        // and after loading stops.
        this.setText("加载更多");
    }

    @Override
    public void onRelease() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10920, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        this.setText("加载数据");
    }

    @Override
    public void onComplete() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10920, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        this.setText("加载完成");
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10920, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        this.setText("加载更多");
    }
}
