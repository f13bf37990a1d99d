/*
 * Shows playback progress as a seek bar between current-time and total-time labels, kept in step
 * with player events on the default EventBus and with the user's drags. Setup inflates the layout,
 * binds the views, sets the 0..1000 scale and registers for events. A duration event sets the
 * total and starts ticking. Each tick event reads the player position and moves the bar, while a
 * drag pauses that sync through isSeeking and then seeks through the TickListener. Every method
 * and the listener's initializer first ask PatchRedirectCenter for a redirector and, when one
 * exists, hand their arguments to it.
 */
package com.tencent.videolite.android.component.player.simpleplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.simpleplayer.api.SimplePlayerApi;
import com.tencent.videolite.android.component.player.simpleplayer.event.VideoTickEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayerSeekView extends LinearLayout {
    /**
     * Progress is a ratio of position to duration scaled to 0..1000, giving one step per 0.1% of
     * the video whatever its length.
     */
    public static final int PROGRESS_MAX_LENGTH = 1000;

    public SeekBar mSeekBar;
    /**
     * True only between the start and end of a touch drag, so onVideoTickEvent leaves the thumb
     * and label alone under the user's finger.
     */
    public boolean isSeeking = false;
    public TimeTextView mCurrentTime;
    public TimeTextView mTotalTime;
    public SimplePlayerApi simplePlayerApi;

    public EventBus eventBus;

    /**
     * Implemented by the host to drive tick events and perform seeks. This view only calls it, and
     * every call is null-guarded because it stays null until setTickListener.
     */
    public interface TickListener {
        void startTick();

        void stopTick();

        void seekTo(long ms);
    }

    public TickListener tickListener;
    public SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        {
            // Unlike the methods, this initializer has no return, so the listener is still built
            // after the redirect.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8046, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, PlayerSeekView.this);
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8046, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, seekBar, Integer.valueOf(progress), Boolean.valueOf(fromUser)});
                return;
            }
            // Only drags update the label here, since the tick handler sets the label itself
            // before calling setProgress. Example: progress 250 with a total of 120000 ms shows
            // 30000 ms.
            if (fromUser) {
                long progressTime = (long) ((progress / (float) PROGRESS_MAX_LENGTH) * mTotalTime.getTimeMs());
                mCurrentTime.setTime(progressTime);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8046, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, seekBar);
                return;
            }
            // Stopping ticks during the drag keeps position updates from fighting the user's
            // input.
            isSeeking = true;
            if (tickListener != null) {
                tickListener.stopTick();
            }

            // Lets other subscribers react to the drag beginning; onStopTrackingTouch posts the
            // same event type with a different value.
            eventBus.post(new MainControllerVisibilityEvent(4));
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8046, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, seekBar);
                return;
            }
            isSeeking = false;
            // Same conversion as in onProgressChanged, done on the final thumb position. The seek
            // is requested before ticks resume.
            long position = (long) (mTotalTime.getTimeMs() * (seekBar.getProgress() / (float) PROGRESS_MAX_LENGTH));
            if (tickListener != null) {
                tickListener.seekTo(position);

                tickListener.startTick();
            }

            eventBus.post(new MainControllerVisibilityEvent(3));

            // Forwards the touch end to the reporting collector after this view's own handling.
            EventCollector.getInstance().onStopTrackingTouch(seekBar);
        }
    };

    public PlayerSeekView(Context context) {
        super(context);
        // hot-patch hook: when a patch is registered it replaces the body below
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public PlayerSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public PlayerSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    /**
     * While this is null, tick events are ignored.
     */
    public void setSimplePlayerApi(SimplePlayerApi simplePlayerApi) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, simplePlayerApi);
            return;
        }
        this.simplePlayerApi = simplePlayerApi;
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // With attachToRoot set to true, the inflated children become children of this view, so
        // iniView's lookups find them. iniView must run before the seek bar is configured because
        // it assigns the fields.
        LayoutInflater.from(context).inflate(R.layout.view_player_seek, this, true);
        iniView();

        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        // Matches the bar to the ratio scale. Both labels read zero until a duration event
        // arrives.
        mSeekBar.setMax(PROGRESS_MAX_LENGTH);
        mCurrentTime.setTime(0);
        mTotalTime.setTime(0);

        // The default bus keeps a reference to this view until release unregisters it.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    private void iniView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        mSeekBar = findViewById(R.id.play_seek_bar);
        mCurrentTime = findViewById(R.id.current_time);
        mTotalTime = findViewById(R.id.total_time);
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread, and the view updates
     * run there.
     */
    @Subscribe
    public void onVideoTickEvent(VideoTickEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event);
            return;
        }
        if (simplePlayerApi != null && !isSeeking) {
            long position = simplePlayerApi.getCurrentPosition();
            // Positions beyond the known total are dropped, which keeps the bar within its
            // maximum.
            if (position > mTotalTime.getTimeMs()) {
                return;
            }
            mCurrentTime.setTime(simplePlayerApi.getCurrentPosition());
            // Example: position 30000 with a total of 120000 gives 0.25 × 1000 = 250. The label
            // uses a second getCurrentPosition read, not the checked value.
            mSeekBar.setProgress((int) (position / (float) mTotalTime.getTimeMs() * PROGRESS_MAX_LENGTH));
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
            return;
        }
        // An error stops ticking but leaves the bar where it was, while completion also pins the
        // display to the end.
        if (PlayerState.isErrorState(event.getPlayerState())) {
            if (tickListener != null) {
                tickListener.stopTick();
            }
        } else if (event.getPlayerState() == PlayerState.PLAY_COMPLETION) {
            // Sets both the label and the bar to the full duration regardless of where the last
            // tick left them.
            mCurrentTime.setTime(mTotalTime.getTimeMs());
            mSeekBar.setProgress(PROGRESS_MAX_LENGTH);
            if (tickListener != null) {
                tickListener.stopTick();
            }
        }
    }

    @Subscribe
    public void onGetVideoDurationEvent(GetVideoDurationEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        // min and current are fixed at 0, so the check only rejects a negative duration. Otherwise
        // the bar resets to 0. The total label is set even when the duration is negative.
        long min = 0;
        long max = event.getDuration();
        long current = 0;
        boolean isValidParam = true;
        if (min > max) {
            isValidParam = false;
        }
        if (isValidParam) {
            mSeekBar.setProgress((int) (current / (float) max * PROGRESS_MAX_LENGTH));
            mCurrentTime.setTime(0);
        }
        mTotalTime.setTime(max);

        // The duration's arrival is where this view starts ticking.
        if (tickListener != null) {
            tickListener.startTick();
        }
    }

    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // The registration check lets release run more than once without unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (tickListener != null) {
            tickListener.stopTick();
        }
        // Clears the host and player references. From here on, taps on the seek bar reach the
        // listener instance the seek bar already holds.
        tickListener = null;
        mOnSeekBarChangeListener = null;
        simplePlayerApi = null;
    }

    /**
     * A null listener turns off tick control and seeking from drags.
     */
    public void setTickListener(TickListener tickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, tickListener);
            return;
        }
        this.tickListener = tickListener;
    }
}
