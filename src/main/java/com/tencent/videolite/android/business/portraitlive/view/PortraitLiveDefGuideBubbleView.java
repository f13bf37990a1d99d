/*
 * Controls the one-time definition (picture quality) guide bubble for portrait live, built on
 * BaseDefinitionGuideBubbleView, whose mPlayerContext, show, hide and setBubbleType it uses.
 * setDataAndInitView must run first to supply the player context, the clear-screen model and
 * compact layout params. When the player reaches VIDEO_PREPARED, showBubbleIfNeeded reads the
 * current definition, then either posts an EmptyEvent to hold back other bubbles or marks the
 * guide as done. It then routes into onShowPortraitLiveDefinitionBubbleEvent. The
 * hasGuideDefinitionBubble flag makes the bubble appear at most once per instance; it is set on
 * show, on forced hides, in clear-screen mode and on entering PiP.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.DefinitionGuideBubbleLayoutParams;
import com.tencent.videolite.android.business.framework.ui.BaseDefinitionGuideBubbleView;
import com.tencent.videolite.android.component.player.common.event.playerevents.HDRToastDismissEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.definition.HDRAVMode;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import app.ai.digest.markdown.DefinitionGuideBubbleFactory;
import app.ai.digest.markdown.DefinitionHelper2;
import player.event.DefinitionGuideEvent;
import player.event.EmptyEvent;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;

import org.greenrobot.eventbus.Subscribe;

/**
 * 直播：清晰度气泡显示
 */
public class PortraitLiveDefGuideBubbleView extends BaseDefinitionGuideBubbleView {

    /**
     * Guards setDataAndInitView so only the first call takes effect.
     */
    public boolean hasInit;
    /**
     * Once true, the show path returns early; no code here sets it back to false.
     */
    public boolean hasGuideDefinitionBubble;

    public ClearScreenModel clearScreenModel;

    public PortraitLiveDefGuideBubbleView(@NonNull Context context) {
        super(context);
        hasGuideDefinitionBubble = false;
    }

    public PortraitLiveDefGuideBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        hasGuideDefinitionBubble = false;
    }

    public PortraitLiveDefGuideBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hasGuideDefinitionBubble = false;
    }

    public PortraitLiveDefGuideBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        hasGuideDefinitionBubble = false;
    }

    @Override
    public void show() {
        super.show();
        // Set after the base show, so later events and prepared states return early.
        hasGuideDefinitionBubble = true;
    }

    private boolean needIntercepted(int curBubbleType) {
        // Only type 1 can be intercepted, when the privilege bubble is not allowed for the
        // context's pid; type 2 always passes.
        if (curBubbleType == 1 && !DefinitionHelper2.isPrivilegeBubbleAllowed(mPlayerContext.getPid())) {
            return true;
        }
        return false;
    }

    private void showBubbleIfNeeded() {
        DefinitionBean definitionBean = DefinitionHelper2.getCurrentDefinition(mPlayerContext);
        // With no current definition nothing happens and the flag stays false, so a later
        // VIDEO_PREPARED retries.
        if (definitionBean == null) {
            return;
        }
        HDRAVMode hdravMode = HDRAVMode.convertMode(definitionBean);
        // Runs before the HDR check below, so an EmptyEvent may be posted even when this method
        // then returns early.
        tryInterceptOtherBubbles(definitionBean, hdravMode);

        // An HDR mode with privilege enabled stops here; every other combination tries to show.
        if (hdravMode != HDRAVMode.NONE && DefinitionHelper2.isPrivilegeEnabled(mPlayerContext)) {
            return;
        }

        // A synthetic visible event with a null payload, sent through the same checks as a real
        // one.
        onShowPortraitLiveDefinitionBubbleEvent(new DefinitionGuideEvent(true, null));
    }

    // 清晰度气泡将要展示时通知拦截其它气泡，否则标记为已引导
    private void tryInterceptOtherBubbles(DefinitionBean definitionBean, HDRAVMode hdravMode) {
        if (willShowDefBubble(definitionBean, hdravMode)) {
            // Without a bus the other bubbles are not notified, and the guide is not marked done
            // either.
            if (mPlayerContext == null || mPlayerContext.getGlobalEventBus() == null) {
                return;
            }
            mPlayerContext.getGlobalEventBus().post(new EmptyEvent());
        } else {
            // Marking done when no bubble would appear stops later prepared states from running
            // this again.
            hasGuideDefinitionBubble = true;
        }

    }

    private boolean willShowDefBubble(DefinitionBean definitionBean, HDRAVMode hdravMode) {
        // Checked in order: privilege decides alone when enabled; otherwise any HDR mode, then
        // needDefinitionGuide, makes it true.
        if (DefinitionHelper2.isPrivilegeEnabled(mPlayerContext)) {
            return DefinitionHelper2.willShowPrivilegeBubble(mPlayerContext.getPid());
        }

        if (hdravMode != HDRAVMode.NONE) {
            return true;
        }

        if (DefinitionHelper2.needDefinitionGuide(definitionBean)) {
            return true;
        }
        return false;
    }

    /**
     * 竖屏清晰度切换引导气泡显示时机
     *
     * @param event
     */
    @Subscribe
    public void onShowPortraitLiveDefinitionBubbleEvent(DefinitionGuideEvent event) {
        boolean pipVisible = DefinitionHelper2.isPipShowing(mPlayerContext);
        // Any of PiP showing, a hidden event, or a style other than PORTRAIT_SW hides the bubble
        // and ends the guide. For example, a landscape player here means the bubble never appears
        // for this instance.
        if (pipVisible || !event.isVisible() || mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_SW) {
            hide();
            hasGuideDefinitionBubble = true;
            return;
        }

        //如果已经出现过，则不显示
        if (hasGuideDefinitionBubble || DefinitionHelper2.isGuideFinished(mPlayerContext)) {
            // The flag is left unchanged; either condition alone blocks showing.
            return;
        }

        // 清屏状态下不显示
        if (isClearMode()) {
            // Clear-screen mode counts as guided, so leaving clear mode does not bring the bubble
            // back.
            hasGuideDefinitionBubble = true;
            return;
        }

        // Type 1 when privilege is enabled, type 2 otherwise.
        int bubbleType = 1;
        if (!DefinitionHelper2.isPrivilegeEnabled(mPlayerContext)) {
            bubbleType = 2;
        }

        if (needIntercepted(bubbleType)) {
            // An intercepted bubble leaves the flag false, so a later event can still show one.
            return;
        }

        setBubbleType(bubbleType);
        show();
    }


    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Only the prepared state triggers a check, and only until the guide is done.
        if (event.getPlayerState() == PlayerState.VIDEO_PREPARED && !hasGuideDefinitionBubble) {
            showBubbleIfNeeded();
        }
    }

    @Override
    public void setBubbleLayoutParams(DefinitionGuideBubbleLayoutParams layoutParams) {
        super.setBubbleLayoutParams(layoutParams);
        // The base class receives even null params; only the gravity step below is skipped.
        if (layoutParams == null) {
            return;
        }
        // The cast expects the view's current params to be FrameLayout.LayoutParams; gravity is
        // applied on top of what the base call set.
        FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) getLayoutParams();
        DefinitionGuideBubbleFactory.applyBubbleGravity(layoutParams, marginParams);
        setLayoutParams(marginParams);
    }

    public void setDataAndInitView(@NonNull PlayerContext mPlayerContext,
                                   ClearScreenModel clearScreenModel) {
        // A second call is ignored even with a different context or model.
        if (hasInit) {
            return;
        }
        setPlayerContext(mPlayerContext);
        this.clearScreenModel = clearScreenModel;
        // Goes through the override above, so the compact params also get their gravity.
        setBubbleLayoutParams(DefinitionGuideBubbleFactory.createCompactBubbleParams());
        hasInit = true;
    }

    public boolean hasInit() {
        return hasInit;
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Every style change hides the bubble without marking it done; the show path itself
        // rejects non-portrait styles.
        hide();
    }

    public void entryPipMode() {
        // Hides directly instead of through hide() and marks the guide done so it does not
        // reappear after PiP.
        hasGuideDefinitionBubble = true;
        UIHelper.setViewVisibility(this, GONE);
    }

    @Subscribe
    public void onHDRToastDismissEvent(HDRToastDismissEvent event) {
        // Retries once the HDR toast dismisses, subject to every check in the show path.
        onShowPortraitLiveDefinitionBubbleEvent(new DefinitionGuideEvent(true, null));
    }

    private boolean isClearMode() {
        // A missing clear-screen model counts as not in clear mode.
        return null != clearScreenModel && clearScreenModel.isClearScreen();
    }
}
