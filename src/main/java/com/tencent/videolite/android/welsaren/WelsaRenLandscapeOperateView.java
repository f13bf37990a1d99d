package com.tencent.videolite.android.welsaren;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;

/**
 * Landscape holder of the sync-listen controls: it inflates sync_listen_landscape_operate_view_layout,
 * whose collapse_iv and sync_listen_operate_view (a WelsaRenPlayerView) WelsaRenUnit looks up and drives.
 */
public class WelsaRenLandscapeOperateView extends FrameLayout {

    public WelsaRenLandscapeOperateView(Context context) {
        this(context, null);
    }

    public WelsaRenLandscapeOperateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WelsaRenLandscapeOperateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.sync_listen_landscape_operate_view_layout, this, true);
    }
}
