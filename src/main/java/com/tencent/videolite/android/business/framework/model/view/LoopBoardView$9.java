/*
 * Decides, for a LoopBoardView, between starting muted board playback and the non-playing path.
 * With no value from access$2600, or when access$2700 rejects it, it calls access$1200(false) and
 * runs access$2300 only when access$2100 is 1 and access$1100 is true. The rejected case also
 * posts LoopBoardView$9$1 to resume ads. Otherwise, once the activity and all required pieces are
 * present, playback is posted to the handler.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import app.videoplayer.VideoPlayer;

public class LoopBoardView$9 implements Runnable {

    public final LoopBoardView this$0;

    public LoopBoardView$9(LoopBoardView this$0) {
        this.this$0 = this$0;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3593, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3593, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        boolean autoPlay = true;
        if (LoopBoardView.access$2600(this.this$0) == null) {
            LoopBoardView.access$1200(this.this$0, false);
            // This is the final branch's condition written inverted: an access$2100 of 2, for
            // example, clears autoPlay whatever access$1100 returns.
            if (LoopBoardView.access$2100(this.this$0) != 1 || !LoopBoardView.access$1100(this.this$0)) {
                autoPlay = false;
            }
            if (autoPlay) {
                LoopBoardView.access$2300(this.this$0);
            }
        } else if (LoopBoardView.access$2700(this.this$0, LoopBoardView.access$2600(this.this$0))) {
            Activity activity = (Activity) this.this$0.getContext();
            // getContext() is cast to Activity, so this path requires the view's context to be
            // one; a finishing activity or a missing pager stops here.
            if (activity == null || activity.isFinishing() || LoopBoardView.access$2800(this.this$0) == null) {
                return;
            }
            VideoPlayer purePlayerApi = this.this$0.mPurePlayerApi;
            if (purePlayerApi != null && !purePlayerApi.isEnabled()) {
                // Player is busy: try again later
                LoopBoardView.access$1000(this.this$0, false, 2500L);
                return;
            }
            // Playback is scheduled only when all five values are non-null; if any is missing,
            // nothing is posted and no retry is set.
            if (!(LoopBoardView.access$1500(this.this$0) == null || LoopBoardView.access$1600(this.this$0) == null || LoopBoardView.access$1900(this.this$0) == null || LoopBoardView.access$1700(this.this$0) == null || this.this$0.mPurePlayerApi == null)) {
                HandlerUtils.post(() -> {
                    IPatchRedirector lambdaRedirector = PatchRedirectCenter.getRedirector(3593, (short) 3);
                    if (lambdaRedirector != null) {
                        lambdaRedirector.redirect((short) 3, this);
                        return;
                    }
                    // This runs on the posted turn, so mPurePlayerApi and the accessor values are
                    // read at that time rather than when run() checked them; muting comes before
                    // the start call.
                    this.this$0.mPurePlayerApi.setMuted(true);
                    LoopBoardView loopBoardView = this.this$0;
                    LoopBoardView.access$1400(loopBoardView, LoopBoardView.access$1600(loopBoardView), LoopBoardView.access$1900(this.this$0), true, this.this$0.new PlayListener(LoopBoardView.access$1700(this.this$0), LoopBoardView.access$1900(this.this$0), LoopBoardView.access$1800(this.this$0)));
                });
            }
        } else {
            LoopBoardView.access$1200(this.this$0, false);
            if (LoopBoardView.access$2100(this.this$0) == 1 && LoopBoardView.access$1100(this.this$0)) {
                LoopBoardView.access$2300(this.this$0);
            }
            HandlerUtils.post(new LoopBoardView$9$1(this));
        }
    }
}
