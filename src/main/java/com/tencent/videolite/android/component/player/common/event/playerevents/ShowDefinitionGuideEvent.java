/*
 * Asks for the definition guide bubble to be shown or hidden, optionally with a screen style as
 * the frame of reference and fully custom bubble layout params. The one- and two-argument
 * constructors chain to the three-argument one, passing null for whatever they omit, so the fields
 * are only ever set in that constructor.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.DefinitionGuideBubbleLayoutParams;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

/**
 * 展示/隐藏 清晰度引导事件;
 *
 * @see PlayerScreenStyle 指定参照系
 * @see DefinitionGuideBubbleLayoutParams bubble布局参数
 */
public class ShowDefinitionGuideEvent {
    /**
     * playerScreenStyle and params may be null, because the shorter constructors pass null for
     * them, so receivers need a fallback for both.
     */
    public boolean isVisible;
    public PlayerScreenStyle playerScreenStyle;
    public DefinitionGuideBubbleLayoutParams params;

    public ShowDefinitionGuideEvent(boolean isVisible) {
        // this(...) has to be the first statement, so the fields are already set, or the
        // three-argument redirector has already run, before this constructor looks up its own
        // redirector. If both redirectors are registered, both receive the same object.
        this(isVisible, null, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6756, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isVisible);
        }
    }

    /**
     * @param isVisible 是否显示清晰度引导
     * @param playerScreenStyle 指定显示的参照系
     */
    public ShowDefinitionGuideEvent(boolean isVisible, PlayerScreenStyle playerScreenStyle) {
        // The order is the same as above: params is already null by the time this constructor's
        // redirector, index 2, is consulted.
        this(isVisible, playerScreenStyle, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6756, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(isVisible), playerScreenStyle});
        }
    }

    /**
     * @param isVisible       是否显示清晰度引导
     * @param playerScreenStyle 指定显示的参照系
     * @param params          提供一个完全自定义的布局参数
     */
    public ShowDefinitionGuideEvent(boolean isVisible, PlayerScreenStyle playerScreenStyle,
            DefinitionGuideBubbleLayoutParams params) {
        // Only this constructor returns early after redirecting, which skips the assignments; the
        // shorter constructors have nothing left to skip.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6756, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, Boolean.valueOf(isVisible), playerScreenStyle, params});
            return;
        }
        this.isVisible = isVisible;
        this.playerScreenStyle = playerScreenStyle;
        this.params = params;
    }

    public DefinitionGuideBubbleLayoutParams getParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6756, (short) 6);
        if (redirector != null) {
            return (DefinitionGuideBubbleLayoutParams) redirector.redirect((short) 6, this);
        }
        return params;
    }

    public PlayerScreenStyle getPlayerScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6756, (short) 5);
        if (redirector != null) {
            return (PlayerScreenStyle) redirector.redirect((short) 5, this);
        }
        return playerScreenStyle;
    }

    public boolean isVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6756, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return isVisible;
    }
}
