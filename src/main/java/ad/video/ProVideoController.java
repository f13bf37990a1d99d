/*
 * Runs the player controls for a pro video ad, reporting the same quartile milestones as the plain
 * controller while also driving the ad's overlay. The listener must be an
 * AdOverlay.ProVideoAdListener, whose overlay setPlayState updates. On first start it reveals the
 * skip, mute and content views; on completion it finishes the ad once. On state 2 it resets views
 * and timers, and on states 6 and 7 it schedules or cancels the overlay timer message.
 * onProgressUpdate refreshes the overlay countdown for non-vertical containers, then computes the
 * milestone bucket and sends codes 6 to 9 through the reporter. Each method first defers to a
 * registered patch redirector.
 */
package ad.video;

import ad.report.AdReportSender;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvofen.R;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.dalvofen.comm.player.controller.BaseVideoController;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import ad.util2.AbstractCountdown;
import ad.video.controls.AdCountdownTimer;
import ad.video.controls.AdOverlay;
import ad.video.controls.AdOverlay.ProVideoAdListener;

import app.ad.loader.AdReporter;
import app.ads.event.AdEvent;

public class ProVideoController extends BaseVideoController {

    /**
     * Last milestone reported (0, 25, 50, 75 or 100); quartile reports advance only one step at a
     * time from this value.
     */
    public int reportedPercent = 0;
    public View fullscreenView;
    public AdReporter reporter;
    /**
     * Declared as the empty ProPlayStateListener but cast to AdOverlay.ProVideoAdListener wherever
     * used, so any other implementation fails with ClassCastException.
     */
    public ProPlayStateListener listener;
    public String posId;
    /**
     * Limits the first-start overlay setup to once per playback; cleared on state 2.
     */
    public boolean startReported = false;

    public ProVideoController(Context context, AdReporter reporter, String posId) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13184, (short) 1);
        if (null != redirector) {
            redirector.redirect((short) 1, this, context, reporter, posId);
            return;
        }
        this.reporter = reporter;
        this.posId = posId;
        fullscreenView = this.findViewById(R.id.iv_full);
    }

    public void setListener(ProPlayStateListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13184, (short) 2);
        if (null != redirector) {
            redirector.redirect((short) 2, this, listener);
            return;
        }
        this.listener = listener;
    }

    public void setReportI(AdReporter reporter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13184, (short) 3);
        if (null != redirector) {
            redirector.redirect((short) 3, this, reporter);
            return;
        }
        // A new reporter gets quartile events from the beginning again.
        reportedPercent = 0;
        this.reporter = reporter;
    }

    public void setPosId(String posId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13184, (short) 4);
        if (null != redirector) {
            redirector.redirect((short) 4, this, posId);
            return;
        }
        // Changing the position id also restarts milestone tracking.
        reportedPercent = 0;
        this.posId = posId;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(13184, (short) 5);
        if (null != redirector) {
            return (int) redirector.redirect((short) 5, (Object) this);
        }
        return R.layout.ad_video_controller;
    }

    @Override
    public void setPlayState(int playState) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(13184, (short) 6);
        if (null != redirector) {
            redirector.redirect((short) 6, (Object) this, (int) playState);
            return;
        }
        super.setPlayState(playState);
        // State 3 is playback start, 5 completion, 2 reset, and 6 and 7 schedule or cancel the
        // overlay timer message.
        if (playState == 3) {
            fullscreenView.setVisibility(View.GONE);
            startProgress();
            if((null!=listener) && !startReported){
                startReported = true;
                AdOverlay overlay = ((ProVideoAdListener) listener).overlay;
                // The overlay is marked as tracking position, then the splash image gives way to
                // the skip bar, mute button and content view.
                AdOverlay.setPositionTracked(overlay, true);
                ImageView coverImage = overlay.splashImage;
                if (coverImage != null) {
                    coverImage.setVisibility(View.GONE);
                }
                LinearLayout bottomBar = overlay.skipLayout;
                if (bottomBar != null) {
                    bottomBar.setVisibility(View.VISIBLE);
                }
                ImageView iconButton = overlay.muteButton;
                if (iconButton != null) {
                    // The mute button takes the visibility the overlay stored rather than a fixed
                    // value.
                    iconButton.setVisibility(overlay.muteVisibility);
                }
                View infoView = overlay.adContentView;
                if (infoView != null) {
                    infoView.setVisibility(View.VISIBLE);
                }
                // When resume is disabled the video is paused right after it first starts and the
                // overlay is marked paused.
                if (!overlay.resumeEnabled) {
                    overlay.paused = true;
                    overlay.videoView.pause();
                }
            }
        } else if (playState == 5) {
            if (null != listener) {
                AdOverlay overlay = ((ProVideoAdListener) listener).overlay;
                // Completion is applied only while the overlay is not yet finished: it is marked
                // finished, its remaining seconds are zeroed and AdEvent(1) goes to the ad
                // listener.
                if (!overlay.finished) {
                    AdOverlay.setFinished(overlay, true);
                    overlay.remainSeconds = 0;
                    overlay.adListener.onADEvent(new AdEvent(1));
                }
            }
            // Completion (code 9) is reported here if the 95 percent milestone never fired.
            if (reportedPercent != 100) {
                ((AdReportSender) reporter).reportProgressAsync("9",
                        posId, getWidth(), getHeight());
            }
        } else if(playState == 2){
            // State 2 returns the overlay to its pre-play look: views reset, total seconds
            // cleared, pending timer messages dropped, container shown and splash hidden.
            startReported = false;
            if (null != listener) {
                AdOverlay overlay = ((ProVideoAdListener) listener).overlay;
                overlay.resetViews();
                overlay.totalSeconds = 0;
                overlay.timerHandler.removeCallbacksAndMessages(null);
                overlay.container.setVisibility(View.VISIBLE);
                ImageView coverImage = overlay.splashImage;
                if (coverImage != null) {
                    coverImage.setVisibility(View.GONE);
                }
                // Vertical ads get a fresh countdown: any running one is cancelled first so it
                // does not tick alongside the new 3000 ms timer with 1000 ms ticks.
                if (overlay.container instanceof ProVerticalVideoAd) {
                    AbstractCountdown countdown = overlay.adCallback;
                    if (countdown != null) {
                        countdown.cancelTimer();
                    }
                    (overlay.adCallback = new AdCountdownTimer(overlay, 3000L, 1000L)).timer.start();
                }
            }
        } else if (playState == 6) {
            // Posts message 0 to the overlay timer handler after 3000 ms; state 7 below removes
            // all pending messages, cancelling such a post.
            if (null != listener) {
                ((ProVideoAdListener) listener).overlay.timerHandler.sendEmptyMessageDelayed(0, 3000L);
            }
        } else if (playState == 7) {
            if (null != listener) {
                ((ProVideoAdListener) listener).overlay.timerHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onProgressUpdate(int duration, int position) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(13184, (short) 7);
        if (null != redirector) {
            redirector.redirect((short) 7, new Object[]{
                    this, Integer.valueOf(duration), Integer.valueOf(position)});
            return;
        }
        int percent = 0;
        String text = ":duration:" + 0.9f * duration + ";position:" + position;
        // The countdown refresh runs before the position checks, so it happens even at position 0;
        // remaining time is the video view's duration minus the position, e.g. 15000 - 4000 =
        // 11000.
        if (listener != null) {
            AdOverlay overlay = ((ProVideoAdListener) listener).overlay;
            if (!(overlay.container instanceof ProVerticalVideoAd)) {
                long remaining = overlay.videoView.getDuration() - (long) position;
                AdOverlay.updateCountdown(overlay, remaining);
            }
        }
        // Buckets as in the plain controller: 25 to 50, 50 to 75, 75 to 90 and 95 percent or more;
        // the 90 to 95 range and positions of zero or less return without reporting.
        if(position > 0) {
            if (position >= 0.25f * duration && position < 0.5f * duration) {
                percent = 1;
            } else if (position >= 0.5f * duration && position < 0.75f * duration) {
                percent = 2;
            } else if (position >= 0.75f * duration && position < 0.9f * duration) {
                percent = 3;
            } else if (position >= 0.95f * duration) {
                percent = 4;
            } else {
                return;
            }
        }else{
            return;
        }
        // Example: at 80 percent with reportedPercent 50, bucket 3 sets 75 and sends code 8; a
        // later update in the same bucket returns because reportedPercent is no longer 50.
        switch (percent) {
            case 1:
                if (reportedPercent != 0) {
                    return;
                }
                reportedPercent = 25;
                ((AdReportSender) reporter).reportProgressAsync("6",
                        posId, getWidth(), getHeight());
                break;
            case 2:
                if (reportedPercent != 25) {
                    return;
                }
                reportedPercent = 50;
                ((AdReportSender) reporter).reportProgressAsync("7",
                        posId, getWidth(), getHeight());
                break;
            case 3:
                if (reportedPercent != 50) {
                    return;
                }
                reportedPercent = 75;
                ((AdReportSender) reporter).reportProgressAsync("8",
                        posId, getWidth(), getHeight());
                break;
            case 4:
                if (reportedPercent != 75) {
                    return;
                }
                reportedPercent = 100;
                ((AdReportSender) reporter).reportProgressAsync("9",
                        posId, getWidth(), getHeight());
                break;
            default:
                break;
        }

    }

    /**
     * Has no methods; setListener accepts it, but the controller relies on the object being an
     * AdOverlay.ProVideoAdListener to reach its overlay.
     */
    public interface ProPlayStateListener {

    }
}
