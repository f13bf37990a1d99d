/*
 * Drives the ad video player's controls and reports viewing milestones. setPlayState reacts to
 * player state codes: 3 hides the fullscreen view, starts progress updates and notifies the
 * listener of the first start. State 5 notifies the end and reports completion if the 100 percent
 * milestone was not sent, and state 2 re-arms the start notification. onProgressUpdate maps the
 * position to quartiles and sends event codes 6, 7, 8 and 9 through the reporter in that order,
 * tracked by reportedPercent. Each method first defers to a registered patch redirector when one
 * exists.
 */
package ad.video;

import ad.report.AdReportSender;

import android.content.Context;
import android.view.View;

import com.dalvofen.R;
import com.dalvofen.comm.player.controller.BaseVideoController;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ad.loader.AdReporter;

public class AdVideoController extends BaseVideoController {

    /**
     * Last milestone reported: 0, 25, 50, 75 or 100; each quartile step requires the previous
     * value, which keeps reports in order and sends each at most once until reset.
     */
    public int reportedPercent = 0;
    public View fullscreenView;
    public AdReporter reporter;
    public PlayStateListener listener;
    public String posId;
    /**
     * Keeps onStart to one call per playback; cleared when the player enters state 2.
     */
    public boolean startReported = false;

    public AdVideoController(Context context, AdReporter reporter, String posId) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13182, (short) 1);
        if (null != redirector) {
            redirector.redirect((short) 1, this, context, reporter, posId);
            return;
        }
        this.reporter = reporter;
        this.posId = posId;
        fullscreenView = this.findViewById(R.id.iv_full);
    }

    public void setListener(PlayStateListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13182, (short) 2);
        if (null != redirector) {
            redirector.redirect((short) 2, this, listener);
            return;
        }
        this.listener = listener;
    }

    public void setReportI(AdReporter reporter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13182, (short) 3);
        if (null != redirector) {
            redirector.redirect((short) 3, this, reporter);
            return;
        }
        // Resetting the milestone lets a new reporter receive quartile events from the start;
        // startReported is not reset here.
        reportedPercent = 0;
        this.reporter = reporter;
    }

    public void setPosId(String posId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13182, (short) 4);
        if (null != redirector) {
            redirector.redirect((short) 4, this, posId);
            return;
        }
        // A new position id starts milestone tracking over.
        reportedPercent = 0;
        this.posId = posId;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(13182, (short) 5);
        if (null != redirector) {
            return (int) redirector.redirect((short) 5, (Object) this);
        }
        return R.layout.ad_video_controller;
    }

    @Override
    public void setPlayState(int playState) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(13182, (short) 6);
        if (null != redirector) {
            redirector.redirect((short) 6, (Object) this, (int) playState);
            return;
        }
        super.setPlayState(playState);
        // State 3 starts playback handling, state 5 is completion and state 2 re-arms the one-time
        // start callback.
        if (playState == 3) {
            fullscreenView.setVisibility(View.GONE);
            startProgress();
            if((null!=listener) && !startReported){
                startReported = true;
                listener.onStart();
            }
        } else if (playState == 5) {
            if (null != listener) {
                listener.onEnd();
            }
            // If playback ends before the 95 percent milestone was sent, completion (code 9) is
            // still reported here; the cast requires reporter to be an AdReportSender.
            if (reportedPercent != 100) {
                ((AdReportSender) reporter).reportProgressAsync("9",
                        posId, getWidth(), getHeight());
            }
        } else if(playState == 2){
            startReported = false;
        }
    }

    @Override
    public void onProgressUpdate(int duration, int position) {
        IPatchRedirector redirector = PatchRedirectCenter
                .getRedirector(13182, (short) 7);
        if (null != redirector) {
            redirector.redirect((short) 7, new Object[]{
                    this, Integer.valueOf(duration), Integer.valueOf(position)});
            return;
        }
        int percent = 0;
        // A position of zero or less reports nothing.
        if (position <= 0) {
            return;
        }
        // Example: duration 20000 and position 6000 is 0.3 of the way, bucket 1 (25 percent);
        // positions from 90 to just under 95 percent match no bucket and return.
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
        // Each case sends only when the previous milestone is recorded: seeking from 20 to 60
        // percent leaves reportedPercent at 0, so buckets 2 to 4 all return and only the state-5
        // completion report goes out.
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
     * Callbacks for the first start of playback and for completion, both fired from setPlayState.
     */
    public interface PlayStateListener {
        /**
         * 播放开始
         */
        void onStart();

        /**
         * 播放完成
         */
        void onEnd();
    }
}
