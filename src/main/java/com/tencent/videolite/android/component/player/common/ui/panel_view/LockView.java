/*
 * Implements the lock button image, an EasyImageView that starts on the unlock icon with CENTER
 * scaling. showLockIcon and showUnlockIcon swap between two drawable resources. LockPanelView
 * calls them from lock() and unlock().
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.videolite.android.basiccomponent.ui.EasyImageView;
import com.tencent.videolite.android.component.player.PlayerResources;

public class LockView extends EasyImageView {

    private static final int LOCK_ICON = PlayerResources.DrawableRes.player_module_icon_lock;
    private static final int UNLOCK_ICON = PlayerResources.DrawableRes.player_module_icon_unlock;

    public LockView(Context context) {
        this(context, null);
    }

    public LockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        // CENTER draws the icon at its natural size, without scaling it to the view bounds.
        setScaleType(ImageView.ScaleType.CENTER);
    }

    private void initView(Context context) {
        // New instances always begin unlocked, which matches LockPanelView's locked flag
        // defaulting to false.
        showUnlockIcon();
    }

    public void showLockIcon() {
        // Each call loads the drawable again from resources instead of reusing a cached instance.
        setImageDrawable(getResources().getDrawable(LOCK_ICON));
    }

    public void showUnlockIcon() {
        setImageDrawable(getResources().getDrawable(UNLOCK_ICON));
    }
}
