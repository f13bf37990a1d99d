/*
 * Shows corner labels on the live room player from a list of Decor items. The labels are drawn by
 * a MarkLabelView found in the inflated layout. setDecor converts the Decor list into MarkLabel
 * objects through ONAViewHelper.buildDecorList and hands them to that view.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;

import java.util.ArrayList;

import app.ui.mark.MarkLabel;

/**
 * 类描述：直播间角标展示
 */
public class LiveDecorPanelView extends FrameLayout {

    /**
     * Label view from the inflated layout; it is assigned in init, which every constructor calls,
     * so setDecor can use it after construction.
     */
    public MarkLabelView poster_marklabel;

    public LiveDecorPanelView(Context context) {
        super(context);
        init(context);
    }

    public LiveDecorPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveDecorPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_module_live_player_decor_view, this, true);
        poster_marklabel = findViewById(R.id.poster_marklabel);
    }


    /**
     * Each call replaces the labels with ones built from the given list; how a null or empty list
     * is handled is left to buildDecorList and setLabelAttr.
     */
    public void setDecor(ArrayList<Decor> decor) {
        ArrayList<MarkLabel> labels = ONAViewHelper.buildDecorList(decor);
        poster_marklabel.setLabelAttr(labels);
    }


}
