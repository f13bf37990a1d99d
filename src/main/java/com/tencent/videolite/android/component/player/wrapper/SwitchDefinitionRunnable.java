/*
 * Finishes a seamless definition switch on the UI thread. The pending wanted definition becomes
 * the current one, and the audio-playing flag is updated. A success toast may be shown, the choice
 * is saved in PlayerConfigMgr, and finish and audio events are posted. The wanted definition is
 * cleared last, so a second switch-done callback with nothing pending does nothing.
 */
package com.tencent.videolite.android.component.player.wrapper;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchAudioEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefFinishEvent;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

public class SwitchDefinitionRunnable implements Runnable {

    public final PlayerInfoListener listener;

    public SwitchDefinitionRunnable(PlayerInfoListener listener) {
        this.listener = listener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8167, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.listener);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8167, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        VideoInfo videoInfo = this.listener.wrapper.mPlayerContext.getVideoInfo();
        // A null wanted definition means no switch is pending, so the whole method is skipped.
        if (videoInfo != null && videoInfo.getWantedDefinition() != null) {
            videoInfo.setCurrentDefinition(videoInfo.getWantedDefinition());
            // Audio playing is true only when the new current definition equals
            // DefinitionBean.AUDIO.
            this.listener.wrapper.mPlayerContext.getPlayerInfo().setAudioPlaying(DefinitionBean.AUDIO.equals(videoInfo.getCurrentDefinition()));
            // The toast shows only when every exclusion is false. Neither definition may be audio,
            // close-audio playing must be off, and the wanted definition may not be HDR,
            // AudioVivid or either HDR AudioVivid variant. isShowToast must also be true.
            if (!(DefinitionBean.isAudio(videoInfo.getWantedDefinition()) || this.listener.wrapper.mPlayerContext.getPlayerInfo().isCloseAudioPlaying() || videoInfo.getWantedDefinition().isHDRAudioVivid() || videoInfo.getWantedDefinition().isHDRFakeAudioVivid() || videoInfo.getWantedDefinition().isHDR() || videoInfo.getWantedDefinition().isAudioVivid() || DefinitionBean.isAudio(videoInfo.getCurrentDefinition()) || !videoInfo.isShowToast())) {
                ToastHelper.showShortToast(this.listener.wrapper.mPlayerContext.getContext(), this.listener.wrapper.mPlayerContext.getContext().getString(R.string.player_module_switch_definition_success, videoInfo.getWantedDefinition().getEntryName()));
            }
            PlayerConfigMgr.INSTANCE.setDefinition(videoInfo.getCurrentDefinition());
            if (this.listener.wrapper.mPlayerContext.getGlobalEventBus() != null) {
                // Both events read the wanted definition, so they must be posted before it is set
                // to null below. They are skipped when there is no global event bus.
                this.listener.wrapper.mPlayerContext.getGlobalEventBus().post(new SwitchDefFinishEvent(videoInfo.getWantedDefinition(), true));
                this.listener.wrapper.mPlayerContext.getGlobalEventBus().post(new SwitchAudioEvent(DefinitionBean.AUDIO.equals(videoInfo.getWantedDefinition())));
            }
            videoInfo.setWantedDefinition(null);
        }
    }
}
