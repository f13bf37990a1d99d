/*
 * Panel of the cut-video layer. Its close and back buttons share one listener that hides the
 * parent and reports the click. show and hide also switch the panel view's visibility.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.cutvideolayer;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * Panel of the cut-video layer; its close and back buttons close the layer.
 */
public class CutVideoPanel extends BasePanel {

    public CutVideoPanel(PlayerContext playerContext, int panelViewId, Layer layer) {
        super(playerContext, panelViewId, layer);
        // A single listener instance serves both buttons.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentPanel.hide();
                EventCollector.getInstance().onViewClicked(v);
            }
        };
        // An id missing from the layout is skipped, so a layout with only one of the two buttons
        // still works.
        for (int id : new int[]{R.id.iv_cut_video_close, R.id.iv_cut_video_back}) {
            View button = mPanelView.findViewById(id);
            if (button != null) {
                button.setOnClickListener(closeListener);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Visibility follows the base state change on show; hide below does the same with false.
        AppUIUtils.setVisibility(mPanelView, true);
    }

    @Override
    public void hide() {
        super.hide();
        AppUIUtils.setVisibility(mPanelView, false);
    }
}
