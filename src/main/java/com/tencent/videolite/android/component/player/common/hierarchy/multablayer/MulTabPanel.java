/*
 * Shows and hides the player's multi-tab view in response to event-bus events. An
 * UpdateMulTabEvent caches the fragment, live detail response and pid and marks the tabs stale. A
 * later visible LWMulTabPanelEvent rebuilds the view from that cache if needed, shows the panel
 * and selects the requested tab. A hidden LWMulTabPanelEvent or a LiveCallBackToPositionEvent
 * hides it. The constructor registers with the player's event bus and release unregisters it.
 * Every panel method defers wholly to a redirector from PatchRedirectCenter under class id 6956
 * when one is returned.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.multablayer;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.liveplayer.event.LWMulTabPanelEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveCallBackToPositionEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateMulTabEvent;
import com.tencent.videolite.android.component.player.liveplayer.ui.PlayerMulTabView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;

import org.greenrobot.eventbus.Subscribe;

/** 播放器中的多标签页面板 */
public class MulTabPanel extends BasePanel {

    /**
     * Set by each accepted update and cleared once the view has been rebuilt, so repeated show
     * events reuse the tabs already built.
     */
    public boolean                 needUpdateTabs;
    /**
     * Starts true, so the panel cannot appear before an update arrives. Each accepted update
     * recomputes it from tabList.isEmpty(). An empty list does not hide a panel already shown, but
     * it blocks later shows.
     */
    public boolean                 isEmptyMulTabs;
    public Fragment                fragment;
    public PlayerMulTabView        mulTabView;
    public LiveDetailResponse      liveDetailResponse;
    public String                  pid;
    public View.OnTouchListener    mulTabPanelViewOnTouchListener;

    public MulTabPanel(PlayerContext playerContext, int layerType, Layer layer) {
        super(playerContext, layerType, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, playerContext, Integer.valueOf(layerType), layer});
            // Returning here skips the view lookup, the touch listener and event-bus registration,
            // so no events reach this panel.
            return;
        }
        this.needUpdateTabs = false;
        this.isEmptyMulTabs = true;
        // consumes touches so they do not reach the player below
        this.mulTabPanelViewOnTouchListener = new View.OnTouchListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6955, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, MulTabPanel.this);
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6955, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this, v, event);
                }
                return true;
            }
        };
        this.mulTabView = (PlayerMulTabView) mPanelView.findViewById(R.id.lw_mul_tab_view);
        this.mPanelView.setOnTouchListener(mulTabPanelViewOnTouchListener);
        getEventBus().register(this);
    }

    private void ensureMulTabInitialized() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Rebuilds when fresh data has arrived or when the view has never been initialized. For
        // example, the first visible event after one update rebuilds once, and a second visible
        // event with no new update rebuilds nothing.
        if (needUpdateTabs || (mulTabView!=null && !mulTabView.hasInitialized())) {
            mulTabView.setDataAndInitView(this.fragment, this.liveDetailResponse, this.pid, mPlayerContext);
            needUpdateTabs = false;
        }
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        } else {
            super.hide();
            // Besides the base hide, the root view is forced GONE and the tab view is told to hide
            // as well.
            UIHelper.setViewVisibility(mPanelView, View.GONE);
            this.mulTabView.hide();
        }
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        } else {
            // The check comes before super.show(), so an empty tab list leaves both the base panel
            // state and the view untouched.
            if (isEmptyMulTabs) {
                return;
            }
            super.show();
            UIHelper.setViewVisibility(mPanelView, View.VISIBLE);
            mulTabView.show();
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        } else {
            super.release();
            getEventBus().unregister(this);
        }
    }


    @Subscribe
    public void onLWMulTabPanelEvent(LWMulTabPanelEvent lwMulTabPanelEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, lwMulTabPanelEvent);
        } else {
            // A null event is treated like a hidden one. Initialization runs before show() so the
            // view holds current tabs when it appears. setCurrentTab is still called when show()
            // returned early on an empty list.
            if (lwMulTabPanelEvent != null && lwMulTabPanelEvent.isVisible()) {
                ensureMulTabInitialized();
                show();
                this.mulTabView.setCurrentTab(lwMulTabPanelEvent.getTabPosition());
            } else {
                hide();
            }
        }
    }

    @Subscribe
    public void onLiveCallBackToPositionEvent(LiveCallBackToPositionEvent liveCallBackToPositionEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, liveCallBackToPositionEvent);
        } else {
            // Any position callback hides the panel, whatever the event carries.
            hide();
        }
    }

    @Subscribe
    public void onUpdateMulTabEvent(UpdateMulTabEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6956, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, event);
        } else {
            // All five values must be non-null; otherwise the update is dropped and the previously
            // cached data and flags stay as they were. The cached values reach the view only
            // through ensureMulTabInitialized on the next visible event.
            if (event != null && event.getLiveDetailResponse() != null && event.getFragment() != null && event.getPid() != null && event.getLiveDetailResponse().tabList != null) {
                this.needUpdateTabs = true;
                this.isEmptyMulTabs = event.getLiveDetailResponse().tabList.isEmpty();
                this.fragment = event.getFragment();
                this.liveDetailResponse = event.getLiveDetailResponse();
                this.pid = event.getPid();
            }
        }
    }
}
