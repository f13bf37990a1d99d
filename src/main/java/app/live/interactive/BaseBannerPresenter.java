/*
 * Holds the shared state behind the banner contract and leaves only the banner kind to subclasses;
 * each piece can be replaced after construction. Every method first asks PatchRedirectCenter for a
 * redirector under class id 6267 and its own method index. When one is returned, the call is
 * forwarded to it with this and the arguments, and the plain body is skipped. The bundle bean,
 * lifecycle owner and bridge come from the constructor. The detail subject, poll subject and panel
 * reporter start as null and are filled only through setters or the public fields. Several getters
 * and setters come in pairs that read or write the same field, so a value stored through one is
 * seen by the other.
 */
package app.live.interactive;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import live.detail.report.unfold.UnfoldViewCallback;
import app.live.subject.LiveDetailSubject;
import app.live.subject.LivePollSubject;
import app.impression.report.PlayerReporter2;

/**
 * Abstract because getBannerType is left to subclasses; the public fields can also be read or
 * written directly, which bypasses the redirect checks in the accessors.
 */
public abstract class BaseBannerPresenter implements BannerContract {

    @NotNull
    public VideoLiveBundleBean mBundleBean;
    @NotNull
    public LifecycleOwner mLifecycleOwner;
    @NotNull
    public UnfoldViewCallback mBridge;

    /**
     * Starts null; written by setDetailObserver or setCurrentDetailObserver and read by both
     * getDetailObserver and getCurrentDetailObserver.
     */
    @Nullable
    public LiveDetailSubject detailObserver;

    /**
     * Starts null; written by setPollObserver or setCurrentPollObserver and read by both poll
     * getters.
     */
    @Nullable
    public LivePollSubject pollObserver;

    /**
     * Starts null; written by setPanelListener or setCurrentPanelListener and read by both panel
     * getters.
     */
    @Nullable
    public PlayerReporter2 panelListener;

    public BaseBannerPresenter(@NotNull VideoLiveBundleBean mBundleBean, @NotNull LifecycleOwner mLifecycleOwner, @NotNull UnfoldViewCallback mBridge) {
        // Index 1 is the constructor's slot; across this class the indexes 1 to 22 are each used
        // by exactly one method.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 1);
        if (redirector != null) {
            // The redirector receives this and all three arguments, and the assignments below are
            // skipped.
            redirector.redirect((short) 1, this, mBundleBean, mLifecycleOwner, mBridge);
            return;
        }
        this.mBundleBean = mBundleBean;
        this.mLifecycleOwner = mLifecycleOwner;
        this.mBridge = mBridge;
    }

    @Override
    @NotNull
    public UnfoldViewCallback getBridge() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 19);
        if (redirector != null) {
            // The redirector's result is cast to the declared type, so a result of another type
            // throws ClassCastException here.
            return (UnfoldViewCallback) redirector.redirect((short) 19, this);
        }
        return mBridge;
    }

    @Override
    @NotNull
    public LifecycleOwner getLifecycleOwner() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 17);
        if (redirector != null) {
            return (LifecycleOwner) redirector.redirect((short) 17, this);
        }
        return mLifecycleOwner;
    }

    @Nullable
    @Override
    public LiveDetailSubject getDetailObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 18);
        if (redirector != null) {
            return (LiveDetailSubject) redirector.redirect((short) 18, this);
        }
        return detailObserver;
    }

    @Nullable
    @Override
    public LivePollSubject getPollObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 20);
        if (redirector != null) {
            return (LivePollSubject) redirector.redirect((short) 20, this);
        }
        return pollObserver;
    }

    @Nullable
    @Override
    public PlayerReporter2 getPanelListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 22);
        if (redirector != null) {
            return (PlayerReporter2) redirector.redirect((short) 22, this);
        }
        return panelListener;
    }

    @NotNull
    @Override
    public String getPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 21);
        if (redirector != null) {
            return (String) redirector.redirect((short) 21, this);
        }
        // Read through the bundle bean at each call, so a bean replaced with setBundleBean changes
        // the pid returned afterwards.
        return mBundleBean.pid;
    }

    /**
     * Returns the same field as getBridge but under its own redirect index, so the two can differ
     * only when one of them is redirected.
     */
    @NotNull
    public final UnfoldViewCallback getMBridge() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 6);
        if (redirector != null) {
            return (UnfoldViewCallback) redirector.redirect((short) 6, this);
        }
        return mBridge;
    }

    @NotNull
    public final VideoLiveBundleBean getBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 2);
        if (redirector != null) {
            return (VideoLiveBundleBean) redirector.redirect((short) 2, this);
        }
        return mBundleBean;
    }

    /**
     * Same field as getDetailObserver, reached through index 8 instead of 18.
     */
    @Nullable
    public final LiveDetailSubject getCurrentDetailObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 8);
        if (redirector != null) {
            return (LiveDetailSubject) redirector.redirect((short) 8, this);
        }
        return detailObserver;
    }

    /**
     * Same field as getLifecycleOwner, reached through index 4 instead of 17.
     */
    @NotNull
    public final LifecycleOwner getMLifecycleOwner() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 4);
        if (redirector != null) {
            return (LifecycleOwner) redirector.redirect((short) 4, this);
        }
        return mLifecycleOwner;
    }

    @Nullable
    public final PlayerReporter2 getCurrentPanelListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 12);
        if (redirector != null) {
            return (PlayerReporter2) redirector.redirect((short) 12, this);
        }
        return panelListener;
    }

    @Nullable
    public final LivePollSubject getCurrentPollObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 10);
        if (redirector != null) {
            return (LivePollSubject) redirector.redirect((short) 10, this);
        }
        return pollObserver;
    }

    /**
     * Writes the same field as setCurrentDetailObserver; this one marks its argument non-null,
     * while the other accepts null and so is the one to use for clearing it.
     */
    public final void setDetailObserver(@NotNull LiveDetailSubject detailObserver) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, detailObserver);
            return;
        }
        this.detailObserver = detailObserver;
    }

    public final void setMBridge(@NotNull UnfoldViewCallback mBridge) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, mBridge);
            return;
        }
        this.mBridge = mBridge;
    }

    public final void setBundleBean(@NotNull VideoLiveBundleBean mBundleBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, mBundleBean);
            return;
        }
        this.mBundleBean = mBundleBean;
    }

    public final void setCurrentDetailObserver(@Nullable LiveDetailSubject detailObserver) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, detailObserver);
            return;
        }
        this.detailObserver = detailObserver;
    }

    public final void setMLifecycleOwner(@NotNull LifecycleOwner mLifecycleOwner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, mLifecycleOwner);
            return;
        }
        this.mLifecycleOwner = mLifecycleOwner;
    }

    public final void setCurrentPanelListener(@Nullable PlayerReporter2 panelListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, panelListener);
            return;
        }
        this.panelListener = panelListener;
    }

    public final void setCurrentPollObserver(@Nullable LivePollSubject pollObserver) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, pollObserver);
            return;
        }
        this.pollObserver = pollObserver;
    }

    /**
     * Same field and same nullable argument as setCurrentPanelListener; only the redirect index
     * differs.
     */
    public final void setPanelListener(@Nullable PlayerReporter2 panelListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, panelListener);
            return;
        }
        this.panelListener = panelListener;
    }

    /**
     * Non-null counterpart of setCurrentPollObserver, which is the one that accepts null to clear
     * the field.
     */
    public final void setPollObserver(@NotNull LivePollSubject pollObserver) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6267, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, pollObserver);
            return;
        }
        this.pollObserver = pollObserver;
    }
}
