/*
 * Holds the public fields a caller fills in before building a ListDialog. The constructor sets
 * only the activity, the rows and the callback; every other field keeps its default until changed.
 * Sizes are converted from dp to pixels when the config is created, so they follow the screen
 * density at that moment.
 */
package com.tencent.videolite.android.offlinevideo.choose.dialog;

import android.app.Activity;

import java.util.List;

import app.gesture.ScreenUtils;

/**
 * Settings of a ListDialog: its rows, callback, click behaviour and the look every row shares
 * (colors are ARGB values, sizes pixels).
 */
public class ListDialogConfig {

    public Activity context;
    public List<ListDialogModel> listDialogModels;
    public ListDialog.ItemSelectCallback itemSelectCallback;
    public boolean dismissWhenClick = true;
    public boolean showCancelItem = true;

    public int normalTextColor = 0xFF222222;
    public int selectedTextColor = 0xFF00D7C8;
    /**
     * Stored in pixels: on a screen with density 3, 17 dp becomes 51 px. ListDialogItem applies
     * this value with COMPLEX_UNIT_PX, so it is not scaled a second time.
     */
    public int textSize = ScreenUtils.dipToPx(17.0f);
    /**
     * Text is bold when either boldText is true or textStyle is BOLD.
     */
    public boolean boldText;
    public int normalPadding = ScreenUtils.dipToPx(16.0f);
    public int selectedPadding = ScreenUtils.dipToPx(16.0f);
    public int itemHeight = ScreenUtils.dipToPx(56.0f);
    public int iconSize = ScreenUtils.dipToPx(16.0f);
    public int iconMarginStart = ScreenUtils.dipToPx(8.0f);
    public int iconMarginEnd = ScreenUtils.dipToPx(8.0f);
    public int dividerHeight = ScreenUtils.dipToPx(0.5f);
    public TextStyle textStyle = TextStyle.NORMAL;

    public ListDialogConfig(Activity context, List<ListDialogModel> listDialogModels,
            ListDialog.ItemSelectCallback itemSelectCallback) {
        this.context = context;
        this.listDialogModels = listDialogModels;
        this.itemSelectCallback = itemSelectCallback;
    }
}
