/*
 * Shows a muted-feed overlay. It inflates its own layout into itself, and a tap on its close
 * button asks the listener to turn the sound on. setTitle writes the text into the video_title_tv
 * inside the embedded title view, and hides that title view when the title is null.
 */
package com.tencent.videolite.android.component.player.feedplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class FeedMutePanelView extends FrameLayout {

    public interface OnListener {
        void onOpenSoundClick();
    }

    private OnListener mListener;
    private FeedPortraitSWPlayerTitleView mTitleView;

    public FeedMutePanelView(Context context) {
        this(context, null);
    }

    public FeedMutePanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedMutePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.player_module_feed_mute_view, this);
        mTitleView = findViewById(R.id.title_view);
        View closeButton = findViewById(R.id.close_button);
        // Without this button in the layout the panel simply has no click action instead of
        // crashing.
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onOpenSoundClick();
                }
            });
        }
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        if (mTitleView == null) {
            return;
        }
        TextView titleTv = mTitleView.findViewById(R.id.video_title_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
        // A null title hides the whole title view, while an empty string still shows it with no
        // text.
        mTitleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }
}
