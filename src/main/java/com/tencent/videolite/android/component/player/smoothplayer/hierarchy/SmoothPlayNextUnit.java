/*
 * Controls a play-next button. A click posts PlayNextVideoEvent on the global event bus, and the
 * button is visible only while the context's video info reports a next video. The unit registers
 * itself on the player event bus in its constructor. updateBtnState recomputes visibility on video
 * load, on a detail-page response and on reset. The Feed environment hides the button, and leaving
 * Feed recomputes it instead of forcing it visible.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.longvideo_player.event.PlayNextVideoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.smoothplayer.event.DetailPageNetResponseEvent;

import org.greenrobot.eventbus.Subscribe;

public class SmoothPlayNextUnit extends BaseUnit {

    public static final String TAG = "SmoothPlayNextUnit";

    /**
     * Assigned in initView from the first unit id, and null before that.
     */
    public View mNextView;

    public SmoothPlayNextUnit(@NonNull PlayerContext playerContext, int... layerIds) {
        super(playerContext, layerIds);
        // When a redirector is returned, no listener is built and the unit is never registered, so
        // the @Subscribe handlers below will not fire.
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8054, (short) 1);
        if (redirect != null) {
            redirect.redirect((short) 1, this, playerContext, layerIds);
            return;
        }
        mOnClickListener = new View.OnClickListener() {
            {
                IPatchRedirector innerRedirect = PatchRedirectCenter.getRedirector(8053, (short) 1);
                if (innerRedirect != null) {
                    innerRedirect.redirect((short) 1, this, SmoothPlayNextUnit.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8053, (short) 2);
                if (redirect != null) {
                    redirect.redirect((short) 2, this, view);
                    return;
                }
                // The click goes to the global event bus rather than the unit's own bus that it
                // registered on, and is then reported to EventCollector.
                mPlayerContext.getGlobalEventBus().post(new PlayNextVideoEvent());
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... unitIds) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8054, (short) 2);
        if (redirect != null) {
            redirect.redirect((short) 2, this, panel, unitIds);
            return;
        }
        // Only the first unit id is used; an empty id array throws ArrayIndexOutOfBoundsException.
        mNextView = panel.getUnitView(unitIds[0]);
        mNextView.setOnClickListener(mOnClickListener);
    }

    public View.OnClickListener mOnClickListener;


    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8054, (short) 6);
        if (redirect != null) {
            redirect.redirect((short) 6, this, event);
            return;
        }
        updateBtnState();
    }


    /**
     * 详情页请求返回，更新按钮状态
     */
    @Subscribe
    public void onDetailPageNetResponseEvent(DetailPageNetResponseEvent event) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8054, (short) 7);
        if (redirect != null) {
            redirect.redirect((short) 7, this, event);
            return;
        }
        updateBtnState();
    }


    private void updateBtnState() {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8054, (short) 4);
        if (redirect != null) {
            redirect.redirect((short) 4, this);
            return;
        }
        // The single visibility rule shared by load, detail-page response, reset and leaving Feed:
        // a missing video hides the button, and otherwise hasNextVideo decides.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            AppUIUtils.setVisibility(mNextView, false);
            return;
        }
        AppUIUtils.setVisibility(mNextView, videoInfo.hasNextVideo());
    }

    @Override
    public void reset() {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8054, (short) 3);
        if (redirect != null) {
            redirect.redirect((short) 3, this);
            return;
        }
        updateBtnState();
    }

    @Override
    public void release() {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8054, (short) 5);
        if (redirect != null) {
            redirect.redirect((short) 5, this);
            return;
        }
        // Here the parent is released before the unit leaves the bus, the reverse of the order in
        // SmoothEpisodeUnit.
        super.release();
        getEventBus().unregister(this);
    }

    @Subscribe
    public void onSmoothPageEnvChangedEvent(SmoothPageEnvChangedEvent event) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8054, (short) 8);
        if (redirect != null) {
            redirect.redirect((short) 8, this, event);
            return;
        }
        // Unlike SmoothEpisodeUnit, leaving Feed rechecks hasNextVideo rather than making the
        // button visible unconditionally.
        if(event.newSmoothPageEnvType == SmoothPageEnvType.Feed){
            AppUIUtils.setVisibility(mNextView, false);
        }else{
            updateBtnState();
        }
    }
}
