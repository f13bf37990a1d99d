/*
 * Pre-draw listener owned by an orientation callback. On the first pre-draw that has a feed API,
 * it removes itself and refreshes the player view. On the Detail page type it only shows the
 * cover. Otherwise it tells the attach layer about the current card and scrolls the feed to it,
 * waiting 32 ms through ZalreZoApiImpl$ZalreZoApiOrientationCallback$1$1 when the layer is a
 * DetailSmoothAttachLayerImpl. Each step reads the feed API from the callback again, so if the API
 * is gone the work stops.
 */
package com.tencent.videolite.android.feedplayerapi;

import android.view.ViewTreeObserver;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.feedplayerapi.attachlogic.DetailSmoothAttachLayerImpl;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;

public class ZalreZoApiImpl$ZalreZoApiOrientationCallback$1 implements ViewTreeObserver.OnPreDrawListener {
    public final ZalreZoApiImpl.ZalreZoApiOrientationCallback this$0;
    
    public ZalreZoApiImpl$ZalreZoApiOrientationCallback$1(ZalreZoApiImpl.ZalreZoApiOrientationCallback paramZalreZoApiOrientationCallback) {
        this.this$0 = paramZalreZoApiOrientationCallback;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8763, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, paramZalreZoApiOrientationCallback);
        }
    }

    /**
     * Static entry point that lets the delayed task reach the private applyPlayerUpdate. It uses
     * its own redirector index, 6.
     */
    public static void runApplyPlayerUpdate(ZalreZoApiImpl$ZalreZoApiOrientationCallback$1 listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8763, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, listener);
            return;
        }
        listener.applyPlayerUpdate();
    }
    
    private void handleDetailPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8763, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // onPreDraw has already checked that the attach layer exists, so only the feed API is
        // checked again here.
        if (ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0) == null) {
            return;
        }
        ZalreZoApiImpl.getAttachLayer(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)).showCover();
    }
    
    private void scheduleDetailUpdate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8763, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        if (ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0) == null) {
            return;
        }
        // Only a DetailSmoothAttachLayerImpl takes the delayed path. Visibility 4 is
        // View.INVISIBLE, so the cover keeps its layout space while hidden.
        if (ZalreZoApiImpl.getAttachLayer(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)) instanceof DetailSmoothAttachLayerImpl) {
            UIHelper.setViewVisibility(ZalreZoApiImpl.getAttachLayer(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)).getCoverView(), 4);
            // Hide the cover first, then update once it has been laid out
            HandlerUtils.postDelayed(new ZalreZoApiImpl$ZalreZoApiOrientationCallback$1$1(this), 32L);
        } else {
            // Any other attach layer is updated right away, inside this pre-draw.
            this.applyPlayerUpdate();
        }
    }
    
    private void applyPlayerUpdate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8763, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // This may run 32 ms after the pre-draw, so the feed API, controller, attach layer and
        // current card are all checked again. If any of them is null, nothing changes.
        if (ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0) == null) {
            return;
        }
        if (ZalreZoApiImpl.getPlaybackController(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)) != null
                && ZalreZoApiImpl.getAttachLayer(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)) != null
                && ZalreZoApiImpl.getCurrentItem(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)) != null) {
            // The attach layer is told about the current card before the feed is asked to scroll
            // to it.
            ZalreZoApiImpl.getAttachLayer(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0))
                    .onVideoSwitched(ZalreZoApiImpl.getCurrentItem(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)));
            ZalreZoApiImpl.getPlaybackController(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0))
                    .scrollToPlayable(ZalreZoApiImpl.getCurrentItem(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)), null);
        }
    }
    
    @Override
    public boolean onPreDraw() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8763, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // With no feed API this returns true and stays registered, so it tries again on the next
        // pre-draw.
        if (ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0) == null) {
            return true;
        }
        // Removal comes before the work, so the work runs once. If the feed view is null, the
        // listener stays registered and runs again on the next pre-draw.
        if (ZalreZoApiImpl.getFeedView(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)) != null) {
            ZalreZoApiImpl.getFeedView(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)).getViewTreeObserver()
                    .removeOnPreDrawListener(this);
        }
        if (ZalreZoApiImpl.getAttachLayer(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)) != null
                && ZalreZoApiImpl.getZalreZo(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)) != null) {
            if (ZalreZoApiImpl.getZalreZo(ZalreZoApiImpl.ZalreZoApiOrientationCallback.getZalreZoApi(this.this$0)).getPageType()
                    == SmoothPlayerPageType.Detail) {
                this.handleDetailPage();
            } else {
                this.scheduleDetailUpdate();
            }
        }
        // Returns true, so this draw pass goes ahead, unlike PreDrawRefresher, which cancels it.
        return true;
    }
}
