/*
 * A thumbnail unit in the controller layer. It is bound to its view in initView and starts hidden.
 * Each ShowCutImageSmallPanelEvent with a bitmap makes it visible, and a tap shows the CUT_IMAGE
 * layer and hides the thumbnail. It subscribes to the global bus in the constructor and
 * unsubscribes in release. Events that arrive before initView are ignored because smallPanel is
 * still null.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.DismissCutImagePanelEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowCutImageSmallPanelEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.Subscribe;

/**
 * Thumbnail of a just-captured frame (ShowCutImageSmallPanelEvent); a tap opens the cut-image
 * layer, DismissCutImagePanelEvent hides it.
 */
public class CutImageSmallPanelUnit extends BaseUnit {

    /**
     * Null until initView runs; every handler checks it first.
     */
    public View smallPanel;
    public ImageView ivSmallImg;

    public CutImageSmallPanelUnit(@NonNull PlayerContext playerContext, int... viewIds) {
        super(playerContext, viewIds);
        mPlayerContext.getGlobalEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... viewId) {
        // The first view id is the thumbnail container; the image view is looked up inside it.
        smallPanel = panel.getUnitView(viewId[0]);
        ivSmallImg = smallPanel.findViewById(R.id.iv_cut_image_small_img);
        // Starts hidden, so nothing shows until a frame arrives.
        smallPanel.setVisibility(View.GONE);
        smallPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layer is looked up on each tap. If there is none, the thumbnail is still
                // hidden.
                Layer layer = mPlayerContext.getPlayerHierarchy().getLayer(LayerType.CUT_IMAGE);
                if (layer != null) {
                    layer.show();
                }
                hide();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Subscribe
    public void onShowCutImageSmallPanelEvent(ShowCutImageSmallPanelEvent event) {
        // Nothing changes before initView or without a bitmap. Otherwise the container shows even
        // if its image view is missing.
        if (smallPanel == null || event.getBitmap() == null) {
            return;
        }
        if (ivSmallImg != null) {
            ivSmallImg.setImageBitmap(event.getBitmap());
        }
        smallPanel.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onDismissCutImagePanelEvent(DismissCutImagePanelEvent event) {
        hide();
    }

    /**
     * Resetting hides the thumbnail, so it does not carry over to the next playback.
     */
    @Override
    public void reset() {
        hide();
    }

    @Override
    public void hide() {
        super.hide();
        // Guarded because hide can run from reset or DismissCutImagePanelEvent before initView.
        if (smallPanel != null) {
            smallPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        super.release();
        mPlayerContext.getGlobalEventBus().unregister(this);
    }
}
