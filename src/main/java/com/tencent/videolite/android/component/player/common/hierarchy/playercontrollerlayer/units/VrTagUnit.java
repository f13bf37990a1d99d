/*
 * Shows the VR tag image whenever the player context reports VR mode, checking only when playback
 * reaches VIDEO_PREPARED or PLAYING. Reset hides it until the next such state. The unit registers
 * on the event bus in its constructor and unregisters in release.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.greenrobot.eventbus.Subscribe;

public class VrTagUnit extends BaseUnit {
    public ImageView vrTagIv;

    public VrTagUnit(@NonNull PlayerContext playerContext, int... layer) {
        super(playerContext, layer);
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... unitId) {
        vrTagIv = panel.getUnitView(unitId[0]);
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event){
        PlayerState state = event.getPlayerState();
        if(state == PlayerState.VIDEO_PREPARED || state == PlayerState.PLAYING){
             // Visibility follows isVrMode at these two states only; other states leave the tag as
             // it was.
             AppUIUtils.setVisibility(vrTagIv,mPlayerContext.isVrMode());
        }
    }


    @Override
    public void reset() {
          AppUIUtils.setVisibility(vrTagIv,false);
    }



    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
    }
}
