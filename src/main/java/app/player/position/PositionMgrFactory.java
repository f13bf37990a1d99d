/*
 * Chooses a PlayableCardManager for the view that playback binds to: a RecyclerView gets a
 * RecyclerViewPositionMgr that also receives the container and tab pager, while any other view
 * gets the inert DefaultPositionMgr. A redirector registered under class id 8861 replaces either
 * method.
 */
package app.player.position;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.feedplayerimpl.positionmgr.RecyclerViewPositionMgr;

import app.player.playable.PlayViewFactory;
import app.player.playable.PlayableCardManager;

public class PositionMgrFactory implements PlayViewFactory {
    @Override
    public PlayableCardManager createCardManager(View bindView, ViewGroup container, ViewPager tabPager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8861, (short) 2);
        if (redirector != null) {
            return (PlayableCardManager) redirector.redirect((short) 2, this, bindView, container, tabPager);
        }
        // instanceof is false for null, so a null bindView falls through to DefaultPositionMgr,
        // which also drops tabPager.
        if (bindView instanceof RecyclerView) {
            return new RecyclerViewPositionMgr((RecyclerView) bindView, container, tabPager);
        } else {
            return new DefaultPositionMgr(bindView, container);
        }
    }

    public PositionMgrFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8861, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
