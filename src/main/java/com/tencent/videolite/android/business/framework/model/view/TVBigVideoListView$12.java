/*
 * One-shot screen-style listener bound to one list view and one video item view. When the player
 * switches to portrait it passes the item view to access$2300, queues a TVBigVideoListView$12$1
 * task to check later whether playback finished, and then unregisters itself.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;

public class TVBigVideoListView$12 extends PlayerScreenStyleObserver.PlayerScreenStyleListener {
    /**
     * List view that the delayed task reads through this field.
     */
    public final TVBigVideoListView listView;
    /**
     * Item view handed to access$2300 on the portrait switch.
     */
    public final TVBigVideoListView.VideoItemView videoItemView;
    
    public TVBigVideoListView$12(final TVBigVideoListView listView, final TVBigVideoListView.VideoItemView videoItemView) {
        this.listView = listView;
        this.videoItemView = videoItemView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3693, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.listView, this.videoItemView);
        }
    }
    
    @Override
    public void enterPortraitSW(final Context context) {
        // When a redirector takes the call, removeListener below is skipped, so the listener stays
        // registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3693, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        TVBigVideoListView.access$2300(this.listView, this.videoItemView);
        // The task is posted with a delay of 800 instead of running inline, so its playComplete
        // check runs later, after access$2300 has already been called.
        HandlerUtils.postDelayed((Runnable)new TVBigVideoListView$12$1(this), 800L);
        // Removing itself makes the listener fire once; without this, every later portrait switch
        // would call access$2300 again and queue another task.
        PlayerScreenStyleObserver.getInstance().removeListener(this);
    }
}
