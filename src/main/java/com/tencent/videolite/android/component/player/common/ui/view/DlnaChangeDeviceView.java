/*
 * Shows a tappable change-device label inflated from a layout. A tap posts a
 * ChangeCastDeviceClickEvent to the player context's global event bus; the event carries whether
 * the player is showing TV live. The tap then reports the action with the cast manager's current
 * device and video info and notifies the click collector. The player context is supplied through
 * setPlayerContext after construction, and until then a tap only reports and notifies.
 */
package com.tencent.videolite.android.component.player.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.ChangeCastDeviceClickEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class DlnaChangeDeviceView extends LinearLayout {

    /**
     * Stays null until setPlayerContext is called, and the click handler checks it before posting.
     */
    public PlayerContext mPlayerContext;

    public DlnaChangeDeviceView(Context context) {
        this(context, null);
    }

    public DlnaChangeDeviceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DlnaChangeDeviceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dlna_change_device_view, this, true);

        findViewById(R.id.text_change_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayerContext != null) {
                    mPlayerContext.getGlobalEventBus().post(new ChangeCastDeviceClickEvent(mPlayerContext.isTvLive()));
                }
                // Reported whether or not a player context is set, unlike the event post above.
                DLNAReport.reportOperation("SET_CHANGE",
                        DlnaPlayMgr.getInstance().getPlayDevice(), DlnaPlayMgr.getInstance().getCurrentVideoInfo());
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public void setPlayerContext(PlayerContext playerContext) {
        this.mPlayerContext = playerContext;
    }

}
