/*
 * Creates the right-side interactive layer for the landscape live player by inflating a layout
 * into this FrameLayout. When PlayerScreenUtils reports a full-screen device, it applies
 * adjustFullScreen to the layer as a whole. The one- and two-argument constructors chain into the
 * three-argument one, which is the only path to initView. Each constructor and initView first
 * queries PatchRedirectCenter with its own index and hands the call to the redirector if one is
 * returned.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

/**
 * 右侧互动按钮层
 */
public class LiveLargeRightInteractiveView extends FrameLayout {

    /**
     * The chained constructors run first, so the redirector check below happens after the layout
     * is inflated and does not replace it.
     */
    public LiveLargeRightInteractiveView(@NonNull Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7720, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LiveLargeRightInteractiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7720, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LiveLargeRightInteractiveView(@NonNull Context context, @Nullable AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7720, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, defStyleAttr});
            // Returning here skips initView, so a redirected construction leaves the layer without
            // inflated children.
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7720, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context)
                .inflate(R.layout.player_module_live_player_landscape_lw_lottery_view, this, true);

        if (PlayerScreenUtils.isFullScreenMobile()) {
            PlayerScreenUtils.adjustFullScreen(this);
        }
    }

}
