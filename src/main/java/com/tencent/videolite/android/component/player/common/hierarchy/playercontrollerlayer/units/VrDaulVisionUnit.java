/*
 * Shows a VR dual-vision toggle button only while the player context is in VR mode, with its
 * background showing whether dual vision is on. A click flips the dual-vision flag kept on the
 * shared PlayerContext. If the player is in small screen, the click first asks for the
 * LANDSCAPE_LW style. Event bus handlers keep the flag and the button in step with controller
 * visibility, screen style and playback state. The unit registers on the bus in its constructor
 * and unregisters in release.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import org.greenrobot.eventbus.Subscribe;

public class VrDaulVisionUnit extends BaseUnit {
    /**
     * Set in initView; refreshView and reset use it without a null check, so they rely on initView
     * having run first.
     */
    public ImageView daulView;

    public VrDaulVisionUnit(@NonNull PlayerContext playerContext, int... layer) {
        super(playerContext, layer);
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... unitId) {
        // Only the first id is used; any further ids are ignored.
        daulView = panel.getUnitView(unitId[0]);
        daulView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In small screen the landscape request is posted, and the flag is then flipped
                // whether or not the style change happens.
                if(mPlayerContext.getPlayerInfo().isSmallScreen()){
                    getEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));
                }
                 // For example, false becomes true, and the refreshView call below then shows the
                 // "select" drawable.
                 mPlayerContext.setVrDualVision(!mPlayerContext.isVrDualVision());
                refreshView();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }



    /**
     * The button is visible only in VR mode, and its background mirrors the current flag; outside
     * VR mode it is hidden whatever the flag holds.
     */
    private void refreshView(){
        if(mPlayerContext.isVrMode()){
            AppUIUtils.setVisibility(daulView, true);
            if(mPlayerContext.isVrDualVision()){
                daulView.setBackgroundResource(R.drawable.player_vr_binocular_select);
            }else{
                daulView.setBackgroundResource(R.drawable.player_vr_binocular_normal);
            }
        }else{
            AppUIUtils.setVisibility(daulView, false);
        }
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event){
        // Only show or keep-show events refresh the button; hide events leave it as it is.
        if(event.needShow() || event.needKeepShow()){
            refreshView();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event){
        // Switching to PORTRAIT_SW turns dual vision off, but the button is not redrawn here; its
        // drawable changes on the next refreshView.
        if(event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW){
            mPlayerContext.setVrDualVision(false);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event){
        PlayerState state = event.getPlayerState();
        if(state == PlayerState.VIDEO_PREPARED || state == PlayerState.PLAYING){
            // The flag stays on only when it was on and the player is not in small screen, so true
            // with small screen becomes false.
            mPlayerContext.setVrDualVision(mPlayerContext.isVrDualVision() && !mPlayerContext.getPlayerInfo().isSmallScreen());
            refreshView();
        }
    }

    @Override
    public void reset() {
        // Hides the button but leaves the dual-vision flag on the context untouched.
        AppUIUtils.setVisibility(daulView, false);
    }


    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
    }
}
