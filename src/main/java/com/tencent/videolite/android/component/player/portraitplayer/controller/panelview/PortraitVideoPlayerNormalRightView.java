/*
 * Builds the portrait player's right-hand column, which holds a news entry view and a cast view
 * taken from its layout. setPlayerContext stores the context through the base and then hands it to
 * both views, and release calls the base before releasing both.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.panelview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerDetailCastView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerNews724Entry;

public class PortraitVideoPlayerNormalRightView extends PortraitVideoPlayerBasePanelView {

    public static final String TAG = "PortraitVideoPlayerNormalRightView";

    /**
     * Found in findView and used without null checks by setPlayerContext and release, so findView
     * must run before either call.
     */
    public PortraitVideoPlayerNews724Entry portraitVideoNews724Entry;

    /**
     * Looked up with the news entry in findView and carries the same ordering requirement.
     */
    public PortraitVideoPlayerDetailCastView portraitDetailCastView;

    /**
     * All three constructors defer wholly to the base constructor; the redirector call after super
     * has nothing left to skip.
     */
    public PortraitVideoPlayerNormalRightView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8839, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitVideoPlayerNormalRightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8839, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitVideoPlayerNormalRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8839, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public int getLayoutInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8839, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // Layout resource for this panel; findView expects the news and cast view ids it contains.
        return R.layout.portrait_video_player_normal_right_view;
    }

    @Override
    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8839, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        portraitVideoNews724Entry = findViewById(R.id.portrait_detail_news_view);
        // The generic findViewById infers each field's type, so a mismatched view class in the
        // layout fails with a ClassCastException.
        portraitDetailCastView = findViewById(R.id.portrait_detail_cast_view);
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8839, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, playerContext);
            return;
        }
        // The base handles the context first; both children then receive the same instance passed
        // in.
        super.setPlayerContext(playerContext);
        portraitVideoNews724Entry.setPlayerContext(playerContext);
        portraitDetailCastView.setPlayerContext(playerContext);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8839, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // The base releases before the children, matching the order in setPlayerContext.
        super.release();
        portraitVideoNews724Entry.release();
        portraitDetailCastView.release();
    }
}
