/*
 * Collects the settings for one player instance (list position, card type, an untyped extra
 * payload, the parent and container views, and a full-screen flag) and turns them into a Player2
 * through the factory returned by ZalreZoRegistry.getAttachFactory. Each setter returns the same
 * object, so a config can be built in one chain starting from create() and ending with build().
 * Each method first checks PatchRedirectCenter for a redirector under this class's id and its own
 * index. If one exists, the method returns whatever the redirector produces instead of running its
 * body.
 */
package app.player.core;

import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.feed.player.detail.ZalreZoRegistry;

/**
 * 播放器配置
 */
public class PlayerConfig {

    /**
     * Returns a new config with fullScreen false and every other field at its Java default (0 or
     * null); there is no shared instance.
     */
    public static PlayerConfig create() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 1);
        if (redirector != null) {
            return (PlayerConfig) redirector.redirect((short) 1);
        }
        return new PlayerConfig();
    }

    /**
     * The fields are public, so code may set them directly instead of through the setters. The
     * setters store values unchecked, so a negative position or a null view is kept as given.
     */
    public int position;
    public int cardType;
    public Object extraData;
    /**
     * 播放器组件的Parent
     */
    public ViewGroup parentView;

    /**
     * 播放器的容器
     */
    public ViewGroup containerView;
    /**
     * 是否全屏
     */
    public boolean fullScreen;

    /**
     * This assignment only restates the default of false, and it is skipped when a redirector
     * takes over construction.
     */
    public PlayerConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        this.fullScreen = false;
    }

    /**
     * Each setter overwrites its one field and returns this. For example,
     * create().setPosition(3).setCardType(2).setFullScreen(true) yields a single object with
     * position 3, card type 2 and full screen on.
     */
    public PlayerConfig setCardType(int cardType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 8);
        if (redirector != null) {
            return (PlayerConfig) redirector.redirect((short) 8, this, cardType);
        }
        this.cardType = cardType;
        return this;
    }

    public PlayerConfig setExtraData(Object extraData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 4);
        if (redirector != null) {
            return (PlayerConfig) redirector.redirect((short) 4, this, extraData);
        }
        this.extraData = extraData;
        return this;
    }

    public PlayerConfig setParentView(ViewGroup parentView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 6);
        if (redirector != null) {
            return (PlayerConfig) redirector.redirect((short) 6, this, parentView);
        }
        this.parentView = parentView;
        return this;
    }

    public PlayerConfig setContainerView(ViewGroup containerView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 7);
        if (redirector != null) {
            return (PlayerConfig) redirector.redirect((short) 7, this, containerView);
        }
        this.containerView = containerView;
        return this;
    }

    public PlayerConfig setPosition(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 3);
        if (redirector != null) {
            return (PlayerConfig) redirector.redirect((short) 3, this, position);
        }
        this.position = position;
        return this;
    }

    /**
     * The getters return the stored field unchanged, so a view that was never set reads back as
     * null, and an unset position or card type reads back as 0.
     */
    public int getPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this);
        }
        return position;
    }

    public ViewGroup getContainerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 13);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 13, this);
        }
        return containerView;
    }

    public ViewGroup getParentView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 12);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 12, this);
        }
        return parentView;
    }

    public int getCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, this);
        }
        return cardType;
    }

    public Object getExtraData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 11);
        if (redirector != null) {
            return redirector.redirect((short) 11, this);
        }
        return extraData;
    }

    public boolean isFullScreen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this);
        }
        return fullScreen;
    }

    public PlayerConfig setFullScreen(boolean fullScreen) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 5);
        if (redirector != null) {
            return (PlayerConfig) redirector.redirect((short) 5, this, fullScreen);
        }
        this.fullScreen = fullScreen;
        return this;
    }

    /**
     * This config object itself goes to the attach factory from ZalreZoRegistry. build performs
     * no checks, so parentView or containerView may still be null here.
     */
    public Player2 build() {
        // Each build call asks the factory again, so calling it twice on one config makes two
        // createPlayer calls. If the factory keeps this reference, later setter calls change what
        // it sees.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8819, (short) 9);
        if (redirector != null) {
            return (Player2) redirector.redirect((short) 9, this);
        }
        return ZalreZoRegistry.getAttachFactory().createPlayer(this);
    }
}
