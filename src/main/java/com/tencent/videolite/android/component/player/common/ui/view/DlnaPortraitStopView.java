/*
 * Shows a close control for a cast session in portrait layout and keeps its label in step with the
 * cast state. The constructor inflates the layout and caches the container and text view before
 * wiring the click, so the container field is set when the listener is attached. A tap posts
 * QuitCastVideoEvent on the player context's bus when a context is set. It always posts
 * QuitToResetEvent on the default EventBus before notifying the click collector.
 */
package com.tencent.videolite.android.component.player.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitToResetEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.EventBus;

public class DlnaPortraitStopView extends LinearLayout {

    public static final String TAG = "DlnaPortraitStopView";

    public PlayerContext mPlayerContext;
    public LinearLayout closeContainerLl;
    public TextView closeTv;

    public DlnaPortraitStopView(Context context) {
        this(context, null);
    }

    public DlnaPortraitStopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DlnaPortraitStopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initClick();
    }

    private void initClick() {
        closeContainerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerContext != null) {
                    mPlayerContext.getGlobalEventBus().post(new QuitCastVideoEvent());
                }
                // Posted on the default bus even without a player context, so subscribers to that
                // bus receive it in every case.
                EventBus.getDefault().post(new QuitToResetEvent());
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dlna_portrait_stop_view, this, true);
        closeContainerLl = findViewById(R.id.text_view_close_container);
        closeTv = findViewById(R.id.text_view_close_text);
    }

    public void setPlayerContext(PlayerContext playerContext) {
        this.mPlayerContext = playerContext;
    }

    /**
     * Chooses the label by checking connect state before play state. A state matching neither
     * leaves the current text unchanged, and nothing happens if the text view was not found.
     */
    public void updateDlnaState(int dlnaState) {
        if (closeTv == null) {
            return;
        }

        if (DlnaPlayMgr.isConnectState(dlnaState)) {
            closeTv.setText("退出连接");
        } else if (DlnaPlayMgr.isPlayState(dlnaState)) {
            closeTv.setText("结束投屏");
        }
    }

}
