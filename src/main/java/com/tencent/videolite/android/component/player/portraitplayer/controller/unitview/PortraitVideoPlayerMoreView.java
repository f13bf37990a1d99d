/*
 * Builds the portrait player's "more" button, a single image that posts a
 * ShowPortraitMoreDialogEvent on the default EventBus when tapped and reports a "more" user event.
 * getLayoutInflate names the layout, findView fills ivMore from it, and initClick must run after
 * findView because it attaches the listener straight to ivMore. setPlayerContext hands the context
 * to the superclass and then sends a separate report under the same "more" key. Outside the
 * constructors, a redirector found in PatchRedirectCenter replaces the rest of each method body.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitMoreDialogEvent;

import org.greenrobot.eventbus.EventBus;
import app.ui.util.DebounceClickListener;

import java.util.HashMap;

public class PortraitVideoPlayerMoreView extends PortraitVideoPlayerBaseUnitView {

    /**
     * Filled only by findView and null before then; initClick dereferences it without a check.
     */
    public ImageView ivMore;

    public PortraitVideoPlayerMoreView(Context context) {
        super(context);
        // Hotfix hook: an installed patch may take over each method through its redirector
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8883, (short) 1);
        if (redirector != null) {
            // No return follows here: super(context) has already run, so the redirector can only
            // add to construction, not skip it.
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitVideoPlayerMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8883, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitVideoPlayerMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8883, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }


    @Override
    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8883, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        ivMore = findViewById(R.id.iv_portrait_player_more);
    }

    @Override
    public int getLayoutInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8883, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // The layout must contain iv_portrait_player_more, or findViewById returns null and
        // initClick fails on ivMore.
        return R.layout.video_portrait_more_view;
    }

    @Override
    public void initClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8883, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Passes an interval of 500 to DebounceClickListener, whereas the search, share and news
        // entry views use its one-argument form.
        ivMore.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            {
                // Instance initializer of the anonymous listener; its redirector gets the listener
                // and the enclosing view, and construction goes on either way.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8882, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitVideoPlayerMoreView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8882, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // With no player context, neither the dialog event nor the user event is sent, but
                // the click still reaches EventCollector below.
                if (getPlayerContext() != null) {
                    // The true flag separates this request from the share button, which posts the
                    // same event type with false.
                    EventBus.getDefault().post(new ShowPortraitMoreDialogEvent(true));

                    reportUserEvent(false, "more", new HashMap<>());
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        }, 500));
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8883, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerContext);
            return;
        }
        super.setPlayerContext(playerContext);

        // This call passes true and the click passes false, so the two reports stay apart under
        // the one "more" key, and this one is sent again on every new context.
        reportUserEvent(true, "more", new HashMap<>());
    }
}
