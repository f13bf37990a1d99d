/*
 * Shows a captured frame inside the cut-image layer. The constructor subscribes the panel to the
 * player's global bus. Each ShowCutImageSmallPanelEvent with a bitmap fills the image view, and
 * the close button or DismissCutImagePanelEvent hides the parent. release must run to undo the
 * subscription.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.cutimagelayer;

import android.view.View;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.liveplayer.event.DismissCutImagePanelEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowCutImageSmallPanelEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

/**
 * Panel of the cut-image layer: shows the last captured frame (ShowCutImageSmallPanelEvent) and
 * closes on its close button or on DismissCutImagePanelEvent.
 */
public class CutImagePanel extends BasePanel {

    public ImageView ivImage;

    public CutImagePanel(PlayerContext playerContext, int panelViewId, Layer layer) {
        super(playerContext, panelViewId, layer);
        // May be null if the layout lacks the view; the event handler checks for that.
        ivImage = mPanelView.findViewById(R.id.iv_cut_image_panel_img);
        View close = mPanelView.findViewById(R.id.iv_cut_image_panel_close);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the parent rather than only this panel, then reports the click to
                    // EventCollector.
                    mParentPanel.hide();
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }
        // Subscribed here and unsubscribed only in release, so a panel that is never released
        // keeps receiving events.
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Subscribe
    public void onShowCutImageSmallPanelEvent(ShowCutImageSmallPanelEvent event) {
        // A null bitmap leaves the previously shown image in place.
        if (ivImage != null && event.getBitmap() != null) {
            ivImage.setImageBitmap(event.getBitmap());
        }
    }

    @Subscribe
    public void onDismissCutImagePanelEvent(DismissCutImagePanelEvent event) {
        mParentPanel.hide();
    }

    @Override
    public void show() {
        super.show();
        // After the base state changes, the panel view's own visibility is switched to match.
        AppUIUtils.setVisibility(mPanelView, true);
    }

    @Override
    public void hide() {
        super.hide();
        AppUIUtils.setVisibility(mPanelView, false);
    }

    @Override
    public void release() {
        super.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
    }
}
