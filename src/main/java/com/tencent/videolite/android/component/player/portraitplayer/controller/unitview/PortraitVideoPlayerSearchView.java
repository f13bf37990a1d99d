/*
 * Provides the portrait player's search button, a single image whose tap dispatches an Action
 * through ActionUtils and reports a "search_enter" user event. findView fills ivPlayerSearch from
 * the layout that getLayoutInflate names, and initClick needs that view before it can attach the
 * listener. setPlayerContext forwards the context to the superclass and then sends a separate
 * report under the same key. Outside the constructors, a redirector found in PatchRedirectCenter
 * replaces the rest of each method body.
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
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.HashMap;

import app.ui.util.DebounceClickListener;
import app.route2.ActionUtils;

public class PortraitVideoPlayerSearchView extends PortraitVideoPlayerBaseUnitView {

    /**
     * Filled only by findView and null before then; initClick dereferences it without a check.
     */
    public ImageView ivPlayerSearch;

    public PortraitVideoPlayerSearchView(Context context) {
        super(context);
        // Hotfix hook: an installed patch may take over each method through its redirector
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8887, (short) 1);
        if (redirector != null) {
            // No return follows here: super(context) has already run, so the redirector can only
            // add to construction, not skip it.
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitVideoPlayerSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8887, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitVideoPlayerSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8887, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }


    @Override
    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8887, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        ivPlayerSearch = findViewById(R.id.iv_portrait_search);
    }

    @Override
    public int getLayoutInflate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8887, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // The layout must contain iv_portrait_search, or findView leaves ivPlayerSearch null and
        // initClick fails.
        return R.layout.portrait_player_search_view;
    }

    @Override
    public void initClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8887, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Uses the one-argument DebounceClickListener, unlike the more button, which passes an
        // interval of 500.
        ivPlayerSearch.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            {
                // Instance initializer of the anonymous listener; its redirector gets the listener
                // and the enclosing view, and construction goes on either way.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8886, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitVideoPlayerSearchView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8886, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Each click builds a fresh Action with only url set, and ActionUtils receives the
                // view's getContext(), so the navigation does not depend on the player context.
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/SearchActivity";
                ActionUtils.dispatchAction(getContext(), action);

                // Unlike the more button, this report is sent even with no player context. The
                // click passes false and setPlayerContext passes true, which keeps the two reports
                // apart under one key.
                reportUserEvent(false, "search_enter", new HashMap<>());

                EventCollector.getInstance().onViewClicked(v);
            }
        }));
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8887, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerContext);
            return;
        }
        super.setPlayerContext(playerContext);

        // Sent on every context change, so a view that receives several contexts reports once for
        // each.
        reportUserEvent(true, "search_enter", new HashMap<>());
    }
}
